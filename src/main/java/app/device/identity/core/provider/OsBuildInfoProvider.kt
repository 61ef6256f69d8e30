package app.device.identity.core.provider

import android.os.Build

/**
 * Null Build fields come back empty; the SDK level is decimal text, such as "33".
 */
class OsBuildInfoProvider {
    fun getBrand(): String = Build.BRAND ?: ""
    fun getModel(): String = Build.MODEL ?: ""
    fun getManufacturer(): String = Build.MANUFACTURER ?: ""
    fun getSdkVersion(): String = Build.VERSION.SDK_INT.toString()
}
