/*
 * WEP, WPA and no-password values, plus an invalid marker.
 */
package app.wifi;

public enum  WifiCipherKind {
    WIFICIPHER_WEP,WIFICIPHER_WPA,WIFICIPHER_NOPASS,WIFICIPHER_INVALID
}
