/*
 * Closes an activity on click, first clearing every pending callback and message on its
 * mainHandler so that no queued work runs after finish.
 */
package app.click;

import android.view.View;

import com.talrevo.base.dev.AQActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final AQActivity activity;

    public CloseClickListener(AQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.mainHandler.removeCallbacksAndMessages(null);
        activity.finish();
    }
}
