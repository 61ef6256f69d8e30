/*
 * Exposes the ViewGroup that refresh components and listeners are given.
 */
package app.refresh.api;

import android.view.ViewGroup;

public interface LayoutProvider {
    ViewGroup getLayout();
}
