package com.talrevo.luck.listener;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.talrevo.base.mode.LuckTypeId;

/**
 * One ad load of one placement, filled in by LuckSource: where it shows (activity, viewGroup), which
 * placement (luckId, luckTypeId), the layout choices (type, status) and who is told (yPostListener).
 * yatAdInfo holds the ad network's info of the latest ad source seen.
 */
public abstract class YBaseParams {
    public YPostListener yPostListener;
    public String luckId;
    public LuckTypeId luckTypeId;
    public Activity activity;
    public ViewGroup viewGroup;
    public int type;
    public int status;
    public boolean isPreload;
    public boolean isFinishing;
    public ATAdInfo yatAdInfo;

    /**
     * Starts the request; activity, luckId and yPostListener must be set first, or the loaders
     * throw.
     */
    public abstract void onLoad();

    public abstract void onShow();

    /**
     * Ends this load: a fill that arrives later is not shown.
     */
    public void onRecycle() {
        // This gates only the show on fill; later show, click or close events still reach
        // yPostListener.
        isFinishing = true;
    }
}
