package app.wifi;

/**
 * Empty base type used for registration in the Wi-Fi receiver's callback list.
 */
public class WifiCallback{
}
