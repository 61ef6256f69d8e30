/*
 * Stand-in for an internal of Huawei's ads kit that the app's Huawei ad code calls (the kit is not
 * rebuilt here).
 */
package app.sdk.market.country.source.market.info;

import android.content.Context;

import java.util.Collections;

/**
 * The app market whose home country is read (AdHelper.queryHomeCountry). Its signing fingerprints
 * come with the ads SDK, which is not here, so none is trusted and the lookup ends unverified.
 */
public final class MarketInfoProvider {

    public static MarketInfo get(Context context) {
        return new MarketInfo("com.huawei.appmarket", Collections.<String>emptyList());
    }
}
