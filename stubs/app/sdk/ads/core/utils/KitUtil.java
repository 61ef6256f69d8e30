/*
 * Stand-in for an internal of Huawei's ads kit that the app's Huawei ad code calls (the kit is not
 * rebuilt here).
 */
package app.sdk.ads.core.utils;

import android.content.Context;

/**
 * Whether the ads kit (HMS Core) can be called; it is not installed here.
 */
public final class KitUtil {

    public static boolean isKitAvailable(Context context) {
        return false;
    }

    public static boolean shouldReportLocally() {
        return false;
    }
}
