/*
 * Forwards a click to the owner's clickListener, read at click time, passing the owner's clickView
 * rather than the clicked view; nothing happens while that listener is null.
 */
package ad.view.video;

import android.view.View;

public class DefaultClickForwarder implements View.OnClickListener {
    public final ClickHost owner;

    public DefaultClickForwarder(ClickHost clickHost) {
        this.owner = clickHost;
    }

    @Override
    public void onClick(View view) {
        View.OnClickListener onClickListener = this.owner.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(this.owner.clickView);
        }
    }
}
