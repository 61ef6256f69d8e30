/*
 * Stand-in for an internal of Huawei's ads kit that the app's Huawei ad code calls (the kit is not
 * rebuilt here).
 */
package app.sdk.market.verify.codec;

import android.util.Base64;

/**
 * Bytes of a Base64 text; text that is not Base64 gives no bytes.
 */
public final class EncodingUtil {

    public static byte[] decode(String base64) {
        try {
            return Base64.decode(base64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }
}
