package app.device.identity.core.provider

import android.os.Build
import java.io.File

class DeviceSecurityInfoProvider {
    /** Whether an su binary is on one of the usual paths. */
    fun getRootState(): Boolean =
        listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su").any { File(it).exists() }

    /**
     * SECURITY_PATCH exists from API 23 on; a null value comes back as an empty string.
     */
    fun getSecurityPatch(): String = Build.VERSION.SECURITY_PATCH ?: ""
}
