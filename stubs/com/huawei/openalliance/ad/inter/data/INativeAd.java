/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * app's Huawei ad code calls; it holds and returns what it is given and does nothing else.
 */
package com.huawei.openalliance.ad.inter.data;

public interface INativeAd {
}
