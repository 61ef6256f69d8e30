package com.jy.wifi.optimization.expert.view;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.ui.anim.NumberAnimEndListener;
import app.ui.anim.NumberAnimUpdateListener;

/**
 * A TextView that counts from a start number to an end number, shown as prefix + number + suffix.
 */
public class NumberAnimTextView extends AppCompatTextView {
    public String prefix = "";
    public String suffix = "";
    public String startNumber = "0";
    public String endNumber = "0";
    public OnEndListener endListener;
    /**
     * Read when setNumberRange starts, so set it before that call.
     */
    private long duration = 2000;
    private ValueAnimator animator;

    public interface OnEndListener {
        void onEnd();
    }

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPostfixString(String suffix) {
        this.suffix = suffix;
    }

    public void setOnEndLisenter(OnEndListener listener) {
        this.endListener = listener;
    }

    public void setNumber(String start, String end) {
        setNumberRange(start, end);
    }

    /**
     * Starts counting at once with the current duration.
     */
    public void setNumberRange(String start, String end) {
        startNumber = start;
        endNumber = end;
        // new BigDecimal throws NumberFormatException on text that is not a plain decimal number,
        // such as "" or "1,000".
        animator = ValueAnimator.ofObject(new BigDecimalEvaluator(), new BigDecimal(start), new BigDecimal(end));
        animator.setDuration(duration);
        animator.addUpdateListener(new NumberAnimUpdateListener(this));
        animator.addListener(new NumberAnimEndListener(this));
        animator.start();
    }

    /**
     * Shows as many decimals as the start or end number has, e.g. "1.4" gives one, "0.01" two.
     */
    public String formatNumber(BigDecimal value) {
        // scale() is the count of digits after the point: "1.40" has 2 and "12" has 0. A negative
        // scale, as from "1E+3", is clamped to 0.
        int scale = Math.max(new BigDecimal(startNumber).scale(), new BigDecimal(endNumber).scale());
        return value.setScale(Math.max(scale, 0), RoundingMode.HALF_UP).toPlainString();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This stops updates to a detached view. Listeners added with addListener get
        // onAnimationEnd on cancel as well.
        if (animator != null) {
            animator.cancel();
        }
    }

    private static final class BigDecimalEvaluator implements TypeEvaluator<BigDecimal> {
        @Override
        public BigDecimal evaluate(float fraction, BigDecimal startValue, BigDecimal endValue) {
            // new BigDecimal(float) keeps the float's full binary expansion, so rounding happens
            // only in formatNumber.
            return startValue.add(endValue.subtract(startValue).multiply(new BigDecimal(fraction)));
        }
    }
}
