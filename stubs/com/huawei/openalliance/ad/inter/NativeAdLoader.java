/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * app's Huawei ad code calls; it holds and returns what it is given and does nothing else.
 */
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

public class NativeAdLoader {

    public NativeAdListener ꉿ;

    public long ꏇ;

    public LoadRecord ꎹ = new LoadRecord();

    public Context ꔞ;

    public String ꑿ;

    public int ꌲ;

    public long ꓝ;

    /** The loader's timing record. */
    public static class LoadRecord {

        public final LoadTimes times = new LoadTimes();

        public long duration;

        public LoadTimes ꔚ() {
            return times;
        }

        public void ꌲ(long duration) {
            this.duration = duration;
        }
    }

    public static class LoadTimes {

        public long adLoadEndTS;
    }
}
