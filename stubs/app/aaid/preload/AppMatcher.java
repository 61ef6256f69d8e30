/*
 * Stand-in for an internal of Huawei's ads kit that the app's Huawei ad code calls (the kit is not
 * rebuilt here).
 */
package app.aaid.preload;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Package lookups for the Huawei ad code.
 */
public final class AppMatcher {

    /**
     * The package that hosts the ads service; no ads kit is installed here, so the app's own package.
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static boolean matches(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
