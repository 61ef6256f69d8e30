/*
 * Calls ꎘ on the video view with the width and height captured at construction. It then posts a
 * second step through MainThreadExecutor, which passes the view's ꍿ and ꗰ fields to ꔲ.ꉘ.
 */
package ad.view.video;

import app.aaid.preload.MainThreadExecutor;

import com.huawei.hms.ads.fd;
import com.huawei.openalliance.ad.views.BaseGlVideoView;
import com.huawei.openalliance.ad.views.BaseVideoView;

public class SurfaceChangedTask implements Runnable {
    public final BaseGlVideoView videoView;
    public final int width;
    public final int height;

    public SurfaceChangedTask(BaseGlVideoView baseGlVideoView, int width, int height) {
        this.videoView = baseGlVideoView;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        fd.V(videoView.getLogTag(), "onSurfaceChanged");
        videoView.ꎘ(width, height);
        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                // ꍿ and ꗰ are read when this posted runnable executes, not when the task ran, so
                // they hold whatever values have been set by then.
                BaseVideoView baseVideoView = SurfaceChangedTask.this.videoView;
                baseVideoView.ꔲ.ꉘ(baseVideoView.ꍿ, baseVideoView.ꗰ);
            }
        });
    }
}
