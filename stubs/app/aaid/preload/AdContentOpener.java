/*
 * Stand-in for an internal of Huawei's ads kit that the app's Huawei ad code calls (the kit is not
 * rebuilt here).
 */
package app.aaid.preload;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.AdContentData;

/**
 * Opens an ad's content for the Huawei ad code. Opening needs the SDK's ad data, which is not
 * here, so nothing is opened.
 */
public final class AdContentOpener {

    public static boolean open(Context context, AdContentData adContentData) {
        return false;
    }

    public static boolean isRestricted(Context context) {
        return false;
    }
}
