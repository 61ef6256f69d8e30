/*
 * Measures ad latencies by keeping wall-clock stamps in static fields and returning the
 * differences. A start stamp is set through setPreloadTime or setReqLoadTime; the matching count
 * method then subtracts it and clears it, so each start is counted once. Fill, show and click form
 * a chain: countFillTime stores the fill stamp that countShowTime measures from, and countShowTime
 * stores the show stamp that countClickTime measures from. A missing start stamp yields 0.
 */
package com.talrevo.luck.utils;

import android.util.Log;

import com.talrevo.base.mode.LuckTypeId;

public final class CountTime {
    /**
     * Every stamp is static, so this instance and any other access share one set of values.
     */
    public static final CountTime INSTANCE = new CountTime();

    private static final String TAG = "CountTime";

    /**
     * 预加载请求时间
     */
    private static long preloadTime = 0;
    /**
     * Per-type preload completion stamps, written by countAllPreloadTime and read by
     * countPreloadTime.
     */
    private static long insertPreloadFillTime = 0;
    private static long splashPreloadFillTime = 0;
    private static long nativePreloadFillTime = 0;
    private static long rewardPreloadFillTime = 0;

    /**
     * Request start stamp; zero means no request is pending.
     */
    private static long reqLoadTime = 0;
    /**
     * Kept after use, so each show is measured from the latest fill.
     */
    private static long fillDoneTime = 0;
    private static long clickDoneTime = 0;
    private static long showDoneTime = 0;

    /**
     * 预加载填充耗时
     */
    private static long preloadFillTime = 0;
    /**
     * 广告填充耗时、广告展示耗时与广告点击耗时
     */
    private static long adFillTime = 0, adShowTime = 0, adClickTime = 0;

    private CountTime() {}

    public final void countAllPreloadTime(LuckTypeId luckTypeId) {
        Log.e(TAG, "countAllPreloadTime");
        // VIDEOS and OTHER have no case here, so no stamp is stored for them.
        switch (luckTypeId) {
            case SPLASH:
                splashPreloadFillTime = System.currentTimeMillis();
                break;
            case INSERT:
                insertPreloadFillTime = System.currentTimeMillis();
                break;
            case REWARD:
                rewardPreloadFillTime = System.currentTimeMillis();
                break;
            case NATIVE:
                nativePreloadFillTime = System.currentTimeMillis();
                break;
        }
        Log.e(TAG, "splashPreloadFillTime: " + splashPreloadFillTime);
    }

    /**
     * 计算预加载耗时
     * <p>
     * countPreloadTime：数据请求时间到数据下发时间
     *
     * @param luckTypeId 广告请求类型
     * @return 预加载耗时
     */
    public final long countPreloadTime(LuckTypeId luckTypeId) {
        // Shadows the static field of the same name, which this method leaves untouched.
        long preloadFillTime = 0;
        switch (luckTypeId) {
            case SPLASH:
                preloadFillTime = splashPreloadFillTime;
                break;
            case INSERT:
                preloadFillTime = insertPreloadFillTime;
                break;
            case REWARD:
                preloadFillTime = rewardPreloadFillTime;
                break;
            case NATIVE:
                preloadFillTime = nativePreloadFillTime;
                break;
            // For these types the fill stamp stays 0.
            case VIDEOS:
            case OTHER:
                break;
        }
        // this.preloadTime reads the static request stamp; for example, a request at 1000 and an
        // insert fill at 1300 give 300.
        long preloadTime = preloadFillTime - this.preloadTime;
        if (this.preloadTime == 0) {
            preloadTime = 0;
        }
        Log.e(TAG, "luckTypeId: " + luckTypeId + ", preloadFillTime: " + preloadFillTime + ", this.preloadTime: " + this.preloadTime + ", preloadTime: " + preloadTime);
        // Clearing the request stamp means a second call without a new setPreloadTime returns 0.
        this.preloadTime = 0;
        return preloadTime;
    }

    /**
     * 计算广告填充耗时
     * <p>
     * countFillTime：广告请求时间到广告填充完成时间
     *
     * @return 广告填充耗时
     */
    public final long countFillTime() {
        fillDoneTime = System.currentTimeMillis();
        // A request at 1000 and a fill at 1450 give 450; no request stamp, or a clock that went
        // backwards, gives 0.
        adFillTime = fillDoneTime >= reqLoadTime && reqLoadTime != 0L ? fillDoneTime - reqLoadTime : 0;
        // Cleared so that a later fill is not measured against an old request.
        reqLoadTime = 0;
        Log.e(TAG, "填充完成时间: " + fillDoneTime + ", 填充耗时：" + adFillTime);
        return adFillTime;
    }

    /**
     * 计算广告展示耗时
     * <p>
     * countShowTime: 广告填充完成时间到广告展示时间
     *
     * @return 广告展示耗时
     */
    public final long countShowTime() {
        showDoneTime = System.currentTimeMillis();
        Log.e(TAG, "preloadFillTime: " + preloadFillTime);
        // With no fill stamp, the difference equals showDoneTime and the result is 0; a fill at
        // 1450 and a show at 2000 give 550.
        adShowTime = Math.abs(fillDoneTime - showDoneTime) == showDoneTime ? 0 : Math.abs(fillDoneTime - showDoneTime);
        Log.e(TAG, "广告展示时间：" + showDoneTime + ", 广告展示耗时：" + adShowTime);
        return adShowTime;
    }

    /**
     * 计算广告点击耗时
     * <p>
     * countClickTime: 广告展示完成时间到广告点击时间
     *
     * @return 广告点击耗时
     */
    public final long countClickTime() {
        // The show stamp is not cleared, so each repeated click measures from the same show.
        clickDoneTime = System.currentTimeMillis();
        // Measured from the last show stamp; a click before any show (a zero stamp) reports zero,
        // as countFillTime does without a request stamp.
        adClickTime = clickDoneTime >= showDoneTime && showDoneTime != 0L ? clickDoneTime - showDoneTime : 0;
        Log.e(TAG, "点击广告时间： " + clickDoneTime + ", 广告点击耗时：" + adClickTime);
        return adClickTime;
    }

    public final long getInsertPreloadFillTime() {
        return insertPreloadFillTime;
    }

    public final long getNativePreloadFillTime() {
        return nativePreloadFillTime;
    }

    public final long getPreloadFillTime() {
        // Within this class, this value is only logged by countShowTime.
        return preloadFillTime;
    }

    public final long getPreloadTime() {
        return preloadTime;
    }

    public final long getReqLoadTime() {
        return reqLoadTime;
    }

    public final long getRewardPreloadFillTime() {
        return rewardPreloadFillTime;
    }

    public final long getSplashPreloadFillTime() {
        return splashPreloadFillTime;
    }

    public final void setInsertPreloadFillTime(long insertPreloadFillTime) {
        CountTime.insertPreloadFillTime = insertPreloadFillTime;
    }

    public final void setNativePreloadFillTime(long nativePreloadFillTime) {
        CountTime.nativePreloadFillTime = nativePreloadFillTime;
    }

    public final void setPreloadFillTime(long preloadFillTime) {
        CountTime.preloadFillTime = preloadFillTime;
    }

    /**
     * Stores the start stamp that countPreloadTime subtracts; 0 makes the next count return 0.
     */
    public final void setPreloadTime(long preloadTime) {
        CountTime.preloadTime = preloadTime;
    }

    /**
     * Must be called before countFillTime; otherwise that fill reports 0.
     */
    public final void setReqLoadTime(long reqLoadTime) {
        CountTime.reqLoadTime = reqLoadTime;
    }

    public final void setRewardPreloadFillTime(long rewardPreloadFillTime) {
        CountTime.rewardPreloadFillTime = rewardPreloadFillTime;
    }

    public final void setSplashPreloadFillTime(long splashPreloadFillTime) {
        CountTime.splashPreloadFillTime = splashPreloadFillTime;
    }
}
