/*
 * On each frame this renders the animator's current value through the view's formatNumber, wrapped
 * in the view's prefix and suffix, so the animator must be set up to produce BigDecimal values.
 */
package app.ui.anim;

import android.animation.ValueAnimator;

import com.jy.wifi.optimization.expert.view.NumberAnimTextView;

import java.math.BigDecimal;

/**
 * 数字动画更新回调，监听每次更新并更新文本内容
 *
 * 显示格式：前缀 + 数字 + 后缀
 *
 */
public class NumberAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final NumberAnimTextView view;

    public NumberAnimUpdateListener(NumberAnimTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast throws ClassCastException if the animator was built with a non-BigDecimal
        // evaluator or values.
        BigDecimal value = (BigDecimal) animation.getAnimatedValue();
        // 更新 TextView 文本，格式为：前缀 + 数字 + 后缀
        view.setText(view.prefix + view.formatNumber(value) + view.suffix);
    }
}
