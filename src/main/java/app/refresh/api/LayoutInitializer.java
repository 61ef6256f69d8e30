/*
 * Hook that initializes with a context and a layout provider.
 */
package app.refresh.api;

import android.content.Context;

public interface LayoutInitializer {
    void initialize(Context context, LayoutProvider layout);
}
