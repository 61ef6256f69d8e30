package com.jy.wifi.optimization.expert.util

import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.provider.Settings

/**
 * Maker-specific permission checks (MIUI AppOps, vivo/iQOO permission providers) and the settings
 * screens that grant them.
 */
object AppRomutils {
    /**
     * 通过反射 checkOpNoThrow 查询后台弹出界面权限（op 10021）
     */
    @JvmStatic
    fun canBackgroundStart(context: Context): Boolean {
        // checkOpNoThrow is reached by reflection with an (int, int, String) signature; if the
        // method is missing or the call fails, the catch returns false, so the warning icon shows.
        val aom = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return try {
            val mOp = 10021
            val method = aom.javaClass.getMethod(
                "checkOpNoThrow",
                *arrayOf<Class<*>?>(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java
                )
            )
            // invoke unboxes mOp and the uid to the int parameters. A non-Int result makes the
            // cast throw, which the catch below handles.
            val result =
                method.invoke(aom, mOp, Process.myUid(), context.packageName) as Int
            // Only MODE_ALLOWED counts as granted; any other mode, such as ignored or default,
            // counts as not granted.
            result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * vivo/iQOO 悬浮窗权限状态
     */
    @JvmStatic
    fun getFloatPermissionStatus(context: Context?): Int {
        // The parameter is nullable, but a null context throws IllegalArgumentException with
        // "context is null".
        requireNotNull(context) { "context is null" }
        // Every branch below assigns result, so -1 is never returned.
        var result = -1
        val packageNameString = context.packageName
        val uri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp")
        // A null cursor, as when no provider answers this URI, sends the lookup to the second
        // provider.
        val cursor = context.contentResolver.query(
            uri,
            null,
            "pkgname = ?",
            arrayOf(packageNameString),
            null
        )
        if (cursor != null) {
            val columnNames = cursor.columnNames
            if (cursor.moveToFirst()) {
                // The column name here differs from the one read in getFloatPermissionStatus2, so
                // each provider is read with its own key; getColumnIndex returns -1 when a column
                // is absent, and getInt then throws.
                result = cursor.getInt(cursor.getColumnIndex("currentlmode"))
                // The cursor is closed before returning on both branches, once it has been read or
                // found empty.
                cursor.close()
            } else {
                cursor.close()
                // An empty result falls through to the second provider, so a missing row is not
                // read as either allowed or denied.
                result = getFloatPermissionStatus2(context)
            }
        } else {
            result = getFloatPermissionStatus2(context)
        }
        return result
    }

    /**
     * vivo 后台启动界面权限状态
     *
     * @return 0为允许，1为拒绝
     */
    @JvmStatic
    fun getvivoBgStartActivityPermissionStatus(context: Context): Int {
        // Starts at 1 (denied), so a missing provider, an empty result or any thrown error counts
        // as denied.
        var currentMode = 1 //默认拒绝，0为允许，1为拒绝
        val packageNameStr = context.packageName
        val uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity")
        val selection = "pkgname = ?"
        val selectionArgs = arrayOf(packageNameStr)
        try {
            // The query is inside the try, so a SecurityException or any other error from the
            // provider leaves currentMode at 1.
            val cursor = context.contentResolver.query(uri, null, selection, selectionArgs, null)
            if (cursor != null) {
                // The loop body always breaks, so only the first row is read; it acts as a single
                // if.
                while (cursor.moveToFirst()) {
                    // A missing "currentstate" column makes getInt throw. The catch then leaves
                    // currentMode at its default of 1.
                    currentMode = cursor.getInt(cursor.getColumnIndex("currentstate"))
                    break
                }
                cursor.close()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return currentMode
    }

    /**
     * 通过反射 checkOpNoThrow 查询锁屏显示权限（op 10020）
     */
    @JvmStatic
    fun canShowLockView(context: Context): Boolean {
        // Starts at false, so a failed reflective lookup or invoke counts as not granted.
        var result = false
        // getSystemService and the cast run outside the try, so only the lookup and the call fall
        // back to false.
        val aom = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        try {
            // This is the same reflective call as in canBackgroundStart. Only MODE_ALLOWED sets
            // result to true.
            val mOp = 10020
            val method = aom.javaClass.getMethod(
                "checkOpNoThrow",
                *arrayOf<Class<*>?>(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java
                )
            )
            result =
                (method.invoke(
                    aom,
                    mOp, Process.myUid(), context.packageName
                ) as Int) == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * vivo手机检测锁屏状态
     *
     * @return currentstate 状态值 0-允许 1-禁止
     */
    @JvmStatic
    fun getVivoLockStatus(context: Context): Int {
        // The same default-deny rule applies: a failed query or a missing row leaves 1, which
        // getWarnStatu treats as not granted.
        var result = 1 //默认拒绝，0为允许，1为拒绝
        val packageNameStr = context.packageName
        val uri =
            Uri.parse("content://com.vivo.permissionmanager.provider.permission/control_locked_screen_action")
        val selection = "pkgname = ?"
        val selectionArgs = arrayOf(packageNameStr)
        try {
            val cursor = context.contentResolver.query(uri, null, selection, selectionArgs, null)
            if (cursor != null) {
                // As in the background-start check, the loop reads only the first row.
                while (cursor.moveToFirst()) {
                    result = cursor.getInt(cursor.getColumnIndex("currentstate"))
                    break
                }
                cursor.close()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 通过 vivo 权限管理查询悬浮窗权限状态
     */
    private fun getFloatPermissionStatus2(context: Context): Int {
        // Starts at 1 (denied), so a null cursor or an empty result counts as denied.
        var result = 1 //默认拒绝，0为允许，1为拒绝
        val packageNameString = context.packageName
        val uri =
            Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps")
        // No try surrounds this query, so an error thrown by the provider reaches
        // getFloatPermissionStatus and its caller.
        val cursor = context.contentResolver.query(
            uri,
            null,
            "pkgname = ?",
            arrayOf(packageNameString),
            null
        )
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                result = cursor.getInt(cursor.getColumnIndex("currentmode"))
                cursor.close()
            } else {
                cursor.close()
            }
        }
        return result
    }

    /**
     * Whether the app may draw over other apps. Settings.canDrawOverlays exists from API 23 on.
     */
    @JvmStatic
    fun checkFloatPermission(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }
    /** Opens the vivo permission manager page of this app, else the app's details screen. */
    @JvmStatic
    fun goVivoMainager(context: Context) {
        // The explicit component exists only where that permission manager is installed. Elsewhere
        // startActivity throws, and startOrDetails opens the app's details screen instead.
        val intent = Intent()
        intent.putExtra("packagename", context.packageName)
        intent.component = ComponentName(
            "com.vivo.permissionmanager",
            "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"
        )
        startOrDetails(context, intent)
    }

    /** Opens the MIUI permission editor of this app, else the app's details screen. */
    @JvmStatic
    fun goMiMainager(context: Context) {
        // Without that security center component, the same fallback opens the app's details
        // screen.
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.putExtra("extra_pkgname", context.packageName)
        intent.component = ComponentName(
            "com.miui.securitycenter",
            "com.miui.permcenter.permissions.PermissionsEditorActivity"
        )
        startOrDetails(context, intent)
    }

    /** Opens the system screen that grants drawing over other apps. */
    @JvmStatic
    fun requestFloatPermission(activity: Activity) {
        // The "package:" URI opens the overlay setting of this app rather than the full list.
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        startOrDetails(activity, intent)
    }

    /**
     * Whether the system exempts this app from battery optimizations.
     */
    @JvmStatic
    fun isIgnoringBatteryOptimizations(context: Context): Boolean {
        // The check does not exist below API 23, so there the app counts as exempt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    private fun startOrDetails(context: Context, intent: Intent) {
        // Starting an activity from a non-activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // so the flag is added there.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A missing or unexported target throws here, such as ActivityNotFoundException or
        // SecurityException, and the fallback below runs.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // The fallback start is not wrapped, so any failure here reaches the caller.
            val details = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
            // details is a new Intent, so the flag has to be added again.
            if (context !is Activity) details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(details)
        }
    }
}
