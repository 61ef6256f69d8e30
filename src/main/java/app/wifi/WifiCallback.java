package app.wifi;

/**
 * Base type registered in the Wi-Fi receiver's callback list; told when the connection changes.
 */
public class WifiCallback{
    public void onConnectChange() {
    }
}
