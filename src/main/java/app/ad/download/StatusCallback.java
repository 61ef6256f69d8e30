/*
 * Callback reporting a package's status change as a numeric status code.
 */
package app.ad.download;

public interface StatusCallback {
    void onStatusChanged(String packageName, int status);
}
