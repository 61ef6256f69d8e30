/*
 * At the end of the animation this writes endNumber itself rather than the last animated frame, so
 * formatting during the animation cannot leave a rounded final value. It then calls the view's end
 * listener only when one is set.
 */
package app.ui.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.jy.wifi.optimization.expert.view.NumberAnimTextView;

/**
 * 数字动画结束回调，在动画完成时显示最终目标数字
 *
 * 显示格式：前缀 + 目标数字 + 后缀
 *
 */
public class NumberAnimEndListener extends AnimatorListenerAdapter {

    public final NumberAnimTextView view;

    public NumberAnimEndListener(NumberAnimTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 动画结束，显示目标数字，格式为：前缀 + 目标数字 + 后缀
        view.setText(view.prefix + view.endNumber + view.suffix);
        // A null endListener is allowed, and the final text is still shown.
        if (view.endListener != null) {
            // 回调到宿主，通知数字动画播放完毕
            view.endListener.onEnd();
        }
    }
}
