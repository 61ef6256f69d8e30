package com.jy.wifi.optimization.expert.util

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Process
import android.provider.Settings

/**
 * Usage-access checks.
 */
object LockUtil {

    /** True when some screen handles the usage-access settings action. */
    @JvmStatic
    fun isNoOption(context: Context?): Boolean {
        if (context == null) return false
        // MATCH_DEFAULT_ONLY counts only screens that an implicit start of this intent can reach.
        // An empty list means the usage-access settings cannot be opened on this device.
        val list = context.packageManager.queryIntentActivities(
            Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), PackageManager.MATCH_DEFAULT_ONLY
        )
        return list.size > 0
    }

    /** True when this app is allowed to read usage stats. */
    @JvmStatic
    fun isStatAccessPermissionSet(context: Context?): Boolean {
        // A null context and any failure, such as a missing service, both read as not granted.
        if (context == null) return false
        return try {
            val aom = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // Only MODE_ALLOWED counts, so MODE_DEFAULT, which leaves the answer to the
            // permission, reads as false here.
            aom.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName) ==
                AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            false
        }
    }
}
