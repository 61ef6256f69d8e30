package com.talrevo.base.ybuts;

public final class SizeUtils {
    private SizeUtils() {
    }

    /**
     * Converts dp to pixels with utilcode's screen density.
     */
    public static int dp2px(float dpValue) {
        return com.blankj.utilcode.util.SizeUtils.dp2px(dpValue);
    }
}
