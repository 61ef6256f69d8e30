/*
 * Passes a click on any view on to the host's clickListener with the host's clickTarget, not the
 * clicked view, and does nothing while the video view or the listener is null.
 */
package ad.view.video;

import android.view.View;

public class ForwardClickListener implements View.OnClickListener {
    public final ClickHost controller;

    public ForwardClickListener(ClickHost plViewClickController) {
        controller = plViewClickController;
    }

    @Override
    public void onClick(View view) {
        if (controller.videoView == null || controller.clickListener == null) {
            return;
        }
        controller.clickListener.onClick(controller.clickTarget);

    }
}
