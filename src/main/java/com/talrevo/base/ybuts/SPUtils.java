package com.talrevo.base.ybuts;

/**
 * The SDK's name for utilcode's default preferences.
 */
public final class SPUtils {
    private SPUtils() {
    }

    /**
     * Each call returns utilcode's default-file instance; no state is kept here.
     */
    public static com.blankj.utilcode.util.SPUtils getInstance() {
        return com.blankj.utilcode.util.SPUtils.getInstance();
    }
}
