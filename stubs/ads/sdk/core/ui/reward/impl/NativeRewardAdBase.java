/*
 * Stand-in for an internal of Huawei's ads kit that the app's Huawei ad code calls (the kit is not
 * rebuilt here).
 */
package ads.sdk.core.ui.reward.impl;

import com.huawei.openalliance.ad.inter.data.AdContentData;

/**
 * A native reward ad over its ad record.
 */
public class NativeRewardAdBase {

    public AdContentData adContentData;

    public AdContentData getAdContentData() {
        return adContentData;
    }
}
