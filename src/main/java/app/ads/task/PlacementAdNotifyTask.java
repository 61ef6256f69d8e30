/*
 * Reports a finished placement ad load. It records the current time in ꗓ and calls the listener's
 * onAdsLoaded if one is set. It then passes code 200, the fixed value 60, the ads map and other
 * loader fields to de.Code.
 */
package app.ads.task;

import com.huawei.hms.ads.de;
import com.huawei.openalliance.ad.inter.PlacementAdLoader;
import com.huawei.openalliance.ad.inter.listeners.PlacementAdListener;

import java.util.Map;

public class PlacementAdNotifyTask implements Runnable{
    public final PlacementAdLoader placementLoader;
    public final Map adsMap;
    @Override
    public void run() {
        final PlacementAdListener placementAdListener = placementLoader.ꐶ;
        placementLoader.ꗓ = System.currentTimeMillis();
        // de.Code still runs when no listener is set.
        if (placementAdListener != null) {
            placementAdListener.onAdsLoaded(adsMap);
        }
        de.Code(placementLoader.ꓹ, 200, placementLoader.ꔞ, 60, adsMap, placementLoader.ꌲ, placementLoader.ꗓ, placementLoader.ꗷ);
    }

    public PlacementAdNotifyTask(PlacementAdLoader placementLoader, Map adsMap) {
        this.placementLoader = placementLoader;
        this.adsMap = adsMap;
    }
}
