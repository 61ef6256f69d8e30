package ads.sdk.core.ui.reward.impl;

import com.huawei.openalliance.ad.inter.data.INativeAd;

/**
 * The native reward ad a banner can show.
 */
public class NativeRewardAd extends NativeRewardAdBase implements INativeAd {
}
