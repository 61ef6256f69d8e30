/*
 * Builds a refresh footer from a context and a layout provider.
 */
package app.refresh.api;

import android.content.Context;

public interface FooterFactory {
    RefreshFooter createFooter(Context context, LayoutProvider layout);
}
