/*
 * Forwards a click to the owner's clickListener, passing the owner's videoView as the clicked
 * view. Both are read at click time, and nothing is sent unless both are non-null.
 */
package ad.view.video;

import android.view.View;

import com.huawei.openalliance.ad.views.VideoView;

public class VideoClickForwarder implements View.OnClickListener {
    public final ClickHost owner;

    public VideoClickForwarder(ClickHost clickHost) {
        this.owner = clickHost;
    }

    @Override
    public void onClick(View view) {
        VideoView videoView = this.owner.videoView;
        if (videoView != null) {
            View.OnClickListener onClickListener = this.owner.clickListener;
            if (onClickListener != null) {
                onClickListener.onClick(videoView);
            }
        }
    }
}
