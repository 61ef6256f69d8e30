/*
 * Turns AppBarLayout scroll offsets into refresh and load-more flags on the OffsetCallbacks it was
 * given. Refresh is enabled only when the bar is fully expanded (offset 0), and load-more only
 * when it is fully collapsed.
 */
package app.refresh.offset;

import com.google.android.material.appbar.AppBarLayout;

import app.refresh.listener.Callbacks;

import app.refresh.layout.OffsetCallbacks;

public final class OffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final Callbacks state;


    public OffsetListener(Callbacks callbacks) {
        this.state = callbacks;
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Callbacks callbacks = this.state;
        boolean atTop = verticalOffset >= 0;
        // With a scroll range of 200, an offset of -200 gives 0, which enables load-more.
        boolean atBottom = appBarLayout.getTotalScrollRange() + verticalOffset <= 0;
        OffsetCallbacks state = (OffsetCallbacks) callbacks;
        state.refreshEnabled = atTop;
        state.loadMoreEnabled = atBottom;

    }
}
