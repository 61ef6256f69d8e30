/*
 * Loops an animation: whenever an animation ends, the stored ValueAnimator is started again, and
 * every start sets WidgetActivity's animating flag.
 */
package app.widget.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.jy.wifi.optimization.expert.appwidget.WidgetActivity;

public final class AnimatorRestartListener implements Animator.AnimatorListener {

    public final ValueAnimator animator;

    public AnimatorRestartListener(ValueAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        WidgetActivity.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // When this listener is attached to that same animator, the restart repeats until the
        // listener is removed.
        animator.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
