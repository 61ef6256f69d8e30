package app.device.identity.core.crypto.hash

import java.security.MessageDigest

/**
 * Each digest byte becomes two lowercase hex digits, so the 32 bytes give 64 characters; text is
 * encoded as UTF-8.
 */
class DeviceHasher {
    /** SHA-256 of the text, in hex. */
    fun hash(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
