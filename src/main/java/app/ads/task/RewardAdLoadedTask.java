/*
 * Follows the same flow for reward ads. ꔼ gets the current time and the listener is notified if
 * one is set. de.Code then receives code 200, the fixed value 7, the ads map and the loader's
 * other fields.
 */
package app.ads.task;

import com.huawei.hms.ads.de;
import com.huawei.openalliance.ad.inter.RewardAdLoader;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

import java.util.Map;

public class RewardAdLoadedTask implements Runnable{
    public final RewardAdLoader rewardLoader;
    public final Map adsMap;

    @Override
    public void run() {
        // The listener is read once, so the null check and the call use the same reference.
        final RewardAdListener rewardAdListener = rewardLoader.ꐶ;
        rewardLoader.ꔼ = System.currentTimeMillis();
        if (rewardAdListener != null) {
            rewardAdListener.onAdsLoaded(adsMap);
        }
        de.Code(
                rewardLoader.ꉘ,
                200,
                rewardLoader.ꔢ,
                7,
                adsMap,
                rewardLoader.ꏡ,
                rewardLoader.ꔼ,
                rewardLoader.ꒆ);
    }

    public RewardAdLoadedTask(RewardAdLoader rewardLoader, Map adsMap) {
        this.rewardLoader = rewardLoader;
        this.adsMap = adsMap;
    }
}
