/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * app's Huawei ad code calls; it holds and returns what it is given and does nothing else.
 */
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

public class RewardAdLoader {

    public RewardAdListener ꐶ;

    public long ꔼ;

    public Context ꉘ;

    public String ꔢ;

    public long ꏡ;

    public Object ꒆ;
}
