/*
 * Delivers a finished native ad load. It stamps the loader's end time into ꏇ and into adLoadEndTS,
 * records and logs the time between startTime and this run, and notifies the listener if one is
 * set. It then passes code 200 and the ads map to de.Code.
 */
package app.ads.task;

import com.huawei.hms.ads.de;
import com.huawei.hms.ads.fd;
import com.huawei.openalliance.ad.inter.NativeAdLoader;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

import java.util.Map;

public class NativeAdLoadedTask implements Runnable{
    public final NativeAdLoader nativeLoader;
    public final long startTime;
    public final Map adsMap;
    public final boolean enabled;

    @Override
    public void run() {
        final NativeAdListener nativeAdListener = nativeLoader.ꉿ;
        nativeLoader.ꏇ = System.currentTimeMillis();
        nativeLoader.ꎹ.ꔚ().adLoadEndTS = nativeLoader.ꏇ;
        // For example, a startTime of 1000 and a run at 1030 give 30 ms, which goes to ꌲ and to
        // the log.
        long switchTime = nativeLoader.ꏇ - startTime;
        nativeLoader.ꎹ.ꌲ(switchTime);
        fd.V("NativeAdLoader", "onAdsLoaded main thread switch: %s ms", switchTime);

        if (nativeAdListener != null) {
            nativeAdListener.onAdsLoaded(adsMap);
        }

        de.Code(nativeLoader.ꔞ, 200, nativeLoader.ꑿ, nativeLoader.ꌲ, adsMap, nativeLoader.ꏇ - nativeLoader.ꓝ, nativeLoader.ꎹ);
    }

    public NativeAdLoadedTask(NativeAdLoader nativeLoader, long startTime, Map adsMap, boolean enabled) {
        this.nativeLoader = nativeLoader;
        this.startTime = startTime;
        this.adsMap = adsMap;
        this.enabled = enabled;
    }
}
