/*
 * Three cipher values: WEP, WPA and no password.
 */
package app.wifi;

public enum  WifiCipher {
    WIFI_CIPHER_WEP,WIFI_CIPHER_WPA,WIFI_CIPHER_NO_PASS
}
