/*
 * Reports a layout's state change, passing both the old and new RefreshState.
 */
package app.refresh.listener;

import app.refresh.api.LayoutProvider;

import app.refresh.constant.RefreshState;

public interface LayoutListener {
    void onLayout(LayoutProvider layout, RefreshState oldState, RefreshState newState);
}
