package ad.view.video;

import android.view.View;

import com.huawei.openalliance.ad.views.VideoView;

/**
 * A video ad view's click controller, as its click listeners see it.
 */
public abstract class ClickHost {

    /**
     * Task waiting on the main thread; a click cancels it.
     */
    public Runnable pendingTask;

    public int mode;

    public VideoView videoView;

    public View.OnClickListener clickListener;

    public View clickTarget;

    public View clickView;

    public abstract void refreshControls();

    public abstract void startPlayback();

    /**
     * True shows the controls and false hides them. Each subclass decides how.
     */
    public abstract void updateControls(boolean show);
}
