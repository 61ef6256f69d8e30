/*
 * Completes a widget optimization animation. On end it saves the index under the key WidgetState
 * reads, clears the animating flag, and shows a completion toast. It then reschedules the activity
 * handler.
 */
package app.widget.anim;

import android.animation.Animator;
import android.widget.Toast;

import com.jy.wifi.optimization.expert.appwidget.WidgetActivity;
import com.jy.wifi.optimization.expert.util.MmkvUtil;

import common.utils.ToastUtil;

public final class WidgetAnimEndListener implements Animator.AnimatorListener {

    public final int index;

    public WidgetAnimEndListener(int index) {
        this.index = index;

    }

    @Override
    public void onAnimationStart(Animator animation) {
        WidgetActivity.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        WidgetState.getInstance();
        MmkvUtil.setInt("widgetCurrent", index);
        WidgetActivity.animating = false;
        ToastUtil.show("优化完成", Toast.LENGTH_LONG);
        WidgetActivity.handler.removeCallbacksAndMessages(null);
        // Message 1 fires after 10 * 60 * 1000 = 600000 ms, ten minutes. Since the removal above
        // clears pending messages, just this one stays queued.
        WidgetActivity.handler.sendEmptyMessageDelayed(1, 10 * 60 * 1000);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
