/*
 * Refresh component that also accepts a no-more-data flag through setNoMoreData.
 */
package app.refresh.api;

public interface RefreshHeader extends RefreshComponent {

    boolean setNoMoreData(boolean noMoreData);
}
