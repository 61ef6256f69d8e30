/*
 * Stand-in for an internal of Huawei's ads kit that the app's Huawei ad code calls (the kit is not
 * rebuilt here).
 */
package ads.sdk.core.ui.reward.impl;

import com.huawei.openalliance.ad.inter.data.INativeAd;

/**
 * The native reward ad a banner can show.
 */
public class NativeRewardAd extends NativeRewardAdBase implements INativeAd {
}
