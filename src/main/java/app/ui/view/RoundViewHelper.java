/*
 * Reads round-background attributes from the RoundTextView styleable into fields, then
 * applyBackground turns them into a background for the host view. The host must call
 * applyBackground after construction, because the constructor only reads attributes.
 * applyBackground picks one of four paths, from whether ripple is enabled and whether both
 * gradient colors are set. setSolidStyle and setGradientStyle fill the shared solidDrawable and
 * pressedDrawable, applying corners and stroke. Several pressed attributes default to
 * Integer.MAX_VALUE, which marks them as unset. setCornerRadiusDp changes the radius and rebuilds
 * the background.
 */
package app.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jy.wifi.optimization.R;

public class RoundViewHelper {
    public Context context;
    /**
     * These two drawables are created once and filled again on each applyBackground call, not
     * reallocated.
     */
    public GradientDrawable solidDrawable = new GradientDrawable();
    public GradientDrawable pressedDrawable = new GradientDrawable();
    public View view;
    public int solidColor, pressedColor;
    public int gradientStartColor, gradientEndColor;           // 颜色渐变
    public int pressedGradientStartColor, pressedGradientEndColor;
    public int pressedStrokeColor;
    public int dashWidth, dashGap;
    public int strokeColor;
    /**
     * One shared buffer of eight values, x and y for each corner, that both style methods
     * overwrite before use.
     */
    public float[] cornerRadii = new float[8];
    public int strokeWidth;
    public int cornerRadius;
    public int textPressedColor;
    public int cornerBottomLeft, cornerBottomRight, cornerTopLeft, cornerTopRight;
    public boolean clickableFlag, checkableFlag, useRipple;

    public RoundViewHelper(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        solidColor = typedArray.getColor(R.styleable.RoundTextView_rv_backgroundColor, 0);
        // Gradient colors default to 0, and a gradient is used only when both are non-zero, so a
        // fully transparent black start or end color falls back to the solid color.
        gradientStartColor = typedArray.getColor(R.styleable.RoundTextView_rv_backgroundStartColor, 0);
        gradientEndColor = typedArray.getColor(R.styleable.RoundTextView_rv_backgroundEndColor, 0);
        // Integer.MAX_VALUE marks "not set" for pressed colors, so an attribute whose value equals
        // 0x7FFFFFFF is treated as absent.
        pressedColor = typedArray.getColor(R.styleable.RoundTextView_rv_backgroundPressColor, Integer.MAX_VALUE);
        pressedGradientStartColor = typedArray.getColor(R.styleable.RoundTextView_rv_backgroundPressStartColor, Integer.MAX_VALUE);
        pressedGradientEndColor = typedArray.getColor(R.styleable.RoundTextView_rv_backgroundPressEndColor, Integer.MAX_VALUE);

        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius, 0);
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rv_strokeWidth, 0);
        strokeColor = typedArray.getColor(R.styleable.RoundTextView_rv_strokeColor, 0);
        pressedStrokeColor = typedArray.getColor(R.styleable.RoundTextView_rv_strokePressColor, Integer.MAX_VALUE);

        dashGap = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rv_strokeDashGap, 0);
        // A dash width of 0 gives a continuous stroke line.
        dashWidth = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rv_strokeDashWidth, 0);
        textPressedColor = typedArray.getColor(R.styleable.RoundTextView_rv_textPressColor, Integer.MAX_VALUE);

        clickableFlag = typedArray.getBoolean(R.styleable.RoundTextView_rv_isClickable, false);
        checkableFlag = typedArray.getBoolean(R.styleable.RoundTextView_rv_isStateCheckable, false);
        // If any of these per-corner radii is positive, the four of them replace cornerRadius
        // entirely.
        cornerTopLeft = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_TL, 0);
        cornerTopRight = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_TR, 0);
        cornerBottomLeft = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_BL, 0);
        cornerBottomRight = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_BR, 0);

        // Ripple is on unless rv_isRippleEnable is set to false.
        useRipple = typedArray.getBoolean(R.styleable.RoundTextView_rv_isRippleEnable, true);
        // recycle comes after the last attribute read, because a recycled TypedArray must not be
        // read.
        typedArray.recycle();
    }

    @SuppressLint("ObsoleteSdkInt")
    public void applyBackground() {
        StateListDrawable mStateListDrawable = new StateListDrawable();
        // With ripple enabled, only the solid-color branch actually builds a RippleDrawable; the
        // gradient branch below sets a plain StateListDrawable.
        if (useRipple) {
            if (gradientStartColor != 0 && gradientEndColor != 0) {
                setGradientStyle(solidDrawable, gradientStartColor, gradientEndColor, strokeColor);
                // -state_pressed matches only when the view is not pressed. If no pressed entry is
                // added, no state matches while pressed and the StateListDrawable shows nothing.
                mStateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, solidDrawable);

                // A pressed gradient needs both pressed colors. If either is missing, the normal
                // gradient is reused for the pressed state, but only when a pressed stroke color
                // is given.
                if (pressedGradientStartColor == Integer.MAX_VALUE || pressedGradientEndColor == Integer.MAX_VALUE) {
                    if (pressedStrokeColor != Integer.MAX_VALUE) {
                        setGradientStyle(pressedDrawable, gradientStartColor, gradientEndColor, pressedStrokeColor);
                        mStateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
                    }
                } else {
                    setGradientStyle(pressedDrawable, pressedGradientStartColor, pressedGradientEndColor,
                            (pressedStrokeColor == Integer.MAX_VALUE) ? strokeColor : pressedStrokeColor);
                    mStateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
                }
                view.setBackground(mStateListDrawable);
            } else {
                setSolidStyle(solidDrawable, solidColor, strokeColor);
                // pressedColor is used here without the MAX_VALUE check, so when
                // rv_backgroundPressColor is absent the ripple color is 0x7FFFFFFF,
                // half-transparent white.
                int color = pressedColor;
                ColorStateList colorList = new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_pressed},
                                new int[]{android.R.attr.state_focused},
                                new int[]{android.R.attr.state_activated},
                                new int[]{}
                        },
                        new int[]{color,
                                color,
                                color,
                                solidColor
                        }
                );
                // With a null mask the ripple is clipped to the content drawable, which here is
                // the rounded solidDrawable.
                RippleDrawable rippleDrawable = new RippleDrawable(colorList, solidDrawable, null);
                view.setBackground(rippleDrawable);
            }

        } else {
            // The non-ripple gradient path follows the same pressed-state rules as the ripple
            // gradient path above.
            if (gradientStartColor != 0 && gradientEndColor != 0) {
                setGradientStyle(solidDrawable, gradientStartColor, gradientEndColor, strokeColor);
                mStateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, solidDrawable);
                if (pressedGradientStartColor == Integer.MAX_VALUE || pressedGradientEndColor == Integer.MAX_VALUE) {
                    if (pressedStrokeColor != Integer.MAX_VALUE) {
                        setGradientStyle(pressedDrawable, gradientStartColor, gradientEndColor, pressedStrokeColor);
                        mStateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
                    }
                } else {
                    setGradientStyle(pressedDrawable, pressedGradientStartColor, pressedGradientEndColor,
                            (pressedStrokeColor == Integer.MAX_VALUE) ? strokeColor : pressedStrokeColor);
                    mStateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
                }
            } else {
                setSolidStyle(solidDrawable, solidColor, strokeColor);
                mStateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, solidDrawable);
                // A pressed drawable is added when either pressed fill or pressed stroke is set.
                // Each unset part falls back to its normal value; for example, a pressed stroke
                // alone keeps the normal fill color.
                if (pressedColor != Integer.MAX_VALUE || pressedStrokeColor != Integer.MAX_VALUE) {
                    setSolidStyle(pressedDrawable,
                            (pressedColor == Integer.MAX_VALUE) ? solidColor : pressedColor,
                            (pressedStrokeColor == Integer.MAX_VALUE) ? strokeColor : pressedStrokeColor);
                    mStateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
                }
            }
            view.setBackground(mStateListDrawable);
        }
        // Only the default text color is kept for the not-pressed state, so any other states in
        // the original list, such as disabled, are dropped.
        if (view instanceof TextView && textPressedColor != Integer.MAX_VALUE) {
            ColorStateList colorList = ((TextView) view).getTextColors();
            ColorStateList newColor = new ColorStateList(
                    new int[][]{{-android.R.attr.state_pressed}, {android.R.attr.state_pressed}},
                    new int[]{colorList.getDefaultColor(), textPressedColor}
            );
            ((TextView) view).setTextColor(newColor);
        }
    }

    /**
     * Fills the drawable with one color, applies corners and applies the stroke from the shared
     * fields.
     */
    public final void setSolidStyle(GradientDrawable drawable, int solidColor, int strokeColor) {
        drawable.setColor(solidColor);
        // Corner pairs follow GradientDrawable order: top-left, top-right, bottom-right,
        // bottom-left. Example: TL=8 with the others 0 gives [8,8,0,0,0,0,0,0] and ignores
        // cornerRadius.
        if (cornerTopLeft > 0 || cornerTopRight > 0 || cornerBottomRight > 0 || cornerBottomLeft > 0) {
            cornerRadii[0] = cornerTopLeft;
            cornerRadii[1] = cornerTopLeft;
            cornerRadii[2] = cornerTopRight;
            cornerRadii[3] = cornerTopRight;
            cornerRadii[4] = cornerBottomRight;
            cornerRadii[5] = cornerBottomRight;
            cornerRadii[6] = cornerBottomLeft;
            cornerRadii[7] = cornerBottomLeft;
            drawable.setCornerRadii(cornerRadii);
        } else {
            drawable.setCornerRadius(cornerRadius);
        }


        // A stroke width of 0 draws no visible border.
        drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
    }

    /**
     * Same as setSolidStyle but with a two-color horizontal gradient running from startColor on
     * the left to endColor on the right.
     */
    public final void setGradientStyle(GradientDrawable drawable, int startColor, int endColor, int strokeColor) {
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;

        int[] colors = new int[]{startColor, endColor};
        drawable.setOrientation(orientation);
        drawable.setColors(colors);

        // The corner logic matches setSolidStyle, so positive per-corner radii override
        // cornerRadius here as well.
        if (cornerTopLeft > 0 || cornerTopRight > 0 || cornerBottomRight > 0 || cornerBottomLeft > 0) {
            cornerRadii[0] = cornerTopLeft;
            cornerRadii[1] = cornerTopLeft;
            cornerRadii[2] = cornerTopRight;
            cornerRadii[3] = cornerTopRight;
            cornerRadii[4] = cornerBottomRight;
            cornerRadii[5] = cornerBottomRight;
            cornerRadii[6] = cornerBottomLeft;
            cornerRadii[7] = cornerBottomLeft;
            drawable.setCornerRadii(cornerRadii);
        } else {
            drawable.setCornerRadius(cornerRadius);
        }


        drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
    }

    public void setCornerRadiusDp(int dp) {
        // Converts dp to pixels, rounding by adding 0.5 before truncating. Example: 5dp at density
        // 1.5 gives 7.5 + 0.5 = 8 px. The new radius shows only when every per-corner radius is 0.
        this.cornerRadius = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        applyBackground();
    }
}
