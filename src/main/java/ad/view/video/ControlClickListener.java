/*
 * Click handler that works only through its ClickHost: it cancels the host's pending main-thread
 * task before refreshing the controls, may forward the click and start playback, then always
 * finishes with updateControls(false).
 */
package ad.view.video;

import android.view.View;

import com.huawei.openalliance.ad.views.BaseVideoView;

import app.aaid.preload.MainThreadExecutor;

public class ControlClickListener implements View.OnClickListener {
    public final ClickHost controller;

    public ControlClickListener(ClickHost plViewClickController) {
        this.controller = plViewClickController;
    }

    @Override
    public void onClick(View v) {
        MainThreadExecutor.cancel(controller.pendingTask);
        controller.refreshControls();
        // The click goes on to clickTarget only in mode 10, and only while both a video view and a
        // listener are set.
        if (controller.mode == 10 && controller.videoView != null && controller.clickListener != null) {
            controller.clickListener.onClick(controller.clickTarget);
        }
        BaseVideoView baseVideoView = controller.videoView;
        if (baseVideoView != null && !baseVideoView.getCurrentState().ꓹ()) {
            controller.startPlayback();
        }
        controller.updateControls(false);
    }
}
