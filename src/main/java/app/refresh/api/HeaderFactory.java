/*
 * Builds a refresh header from a context and a layout provider.
 */
package app.refresh.api;

import android.content.Context;

public interface HeaderFactory {

    RefreshHeader createHeader(Context context, LayoutProvider layoutProvider);

}
