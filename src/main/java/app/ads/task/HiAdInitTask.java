/*
 * Runs three initialisation calls in a fixed order, each given the same hiAd.ꉘ value: df.Code,
 * then v.Code, then AdInitHelper.initialize.
 */
package app.ads.task;

import com.huawei.hms.ads.df;
import com.huawei.hms.ads.v;
import com.huawei.openalliance.ad.inter.HiAd;

import app.aaid.preload.AdInitHelper;

public class HiAdInitTask implements Runnable{
    public final HiAd hiAd;

    @Override
    public void run() {
        df.Code(hiAd.ꉘ);
        v.Code(hiAd.ꉘ);
        AdInitHelper.initialize(hiAd.ꉘ);
    }

    public HiAdInitTask(HiAd hiAd) {
        this.hiAd = hiAd;
    }
}
