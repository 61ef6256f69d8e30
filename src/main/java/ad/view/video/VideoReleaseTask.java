/*
 * Calls B on the video view's ꗤ and then clears the field, so running the task again does nothing
 * until ꗤ is set anew.
 */
package ad.view.video;

import com.huawei.hms.ads.ec;
import com.huawei.openalliance.ad.views.BaseGlVideoView;

public class VideoReleaseTask implements Runnable {
    public final BaseGlVideoView videoView;

    public VideoReleaseTask(BaseGlVideoView baseGlVideoView) {
        this.videoView = baseGlVideoView;
    }

    @Override
    public void run() {
        ec releasable = this.videoView.ꗤ;
        if (releasable != null) {
            releasable.B();
            this.videoView.ꗤ = null;
        }
    }
}
