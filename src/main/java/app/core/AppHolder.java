package app.core;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.jy.wifi.optimization.expert.app.MyApplication;

/**
 * The application context, its version name, and small checks built on them.
 */
public class AppHolder {

    public static Context getContext() {
        return MyApplication.getContext();
    }

    public static Application getApp() {
        // The cast throws if the stored context is not the Application itself.
        return (Application) MyApplication.getContext();
    }

    public static String getAppVersionName() {
        try {
            Context context = getContext();
            // Flag 0 asks for no extra package details.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the manifest sets none, so callers never get null.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is looked up, so this should not happen in practice.
            return "";
        }
    }

    /**
     * Same value as getAppVersionName. The two methods below are the same.
     */
    public static String getAppVersion() {
        return getAppVersionName();
    }

    public static String getVersionName() {
        return getAppVersionName();
    }

    public static String versionName() {
        return getAppVersionName();
    }

    /**
     * True for any non-null, non-empty text. Whitespace alone counts as valid.
     */
    public static boolean isValid(String value) {
        return !TextUtils.isEmpty(value);
    }

    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    /** True when every one of the permissions is granted. */
    public static boolean hasPermissions(String... permissions) {
        // Passing no permissions gives true.
        for (String permission : permissions) {
            // Stops at the first permission that is not granted.
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same as hasPermissions.
     */
    public static boolean checkPermissions(String... permissions) {
        return hasPermissions(permissions);
    }
}
