package app.device

/**
 * The device's fingerprint fields.
 */
data class DeviceInfo(
    val brand: String,
    val model: String,
    val manufacturer: String,
    val sdkVersion: String,
    val codecs: List<String>,
    val rootState: Boolean,
    val securityPatch: String
)
