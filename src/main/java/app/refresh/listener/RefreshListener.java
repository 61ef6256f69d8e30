/*
 * Callbacks for refresh and load-more events, each given the layout.
 */
package app.refresh.listener;

import app.refresh.api.LayoutProvider;

public interface RefreshListener {


    void onRefresh(LayoutProvider layout);

    void onLoadMore(LayoutProvider layout);

}
