/*
 * Process-wide singleton client that binds to a service named ExPPSApiServiceManager in a package
 * chosen by AppMatcher.
 */
package ads.service;

import android.content.ComponentName;
import android.content.Context;

import app.aaid.preload.AppMatcher;

public class ApiServiceManager extends BoundServiceApiClient {
    public static ApiServiceManager instance;
    public static final byte[] LOCK = new byte[0];

    public ApiServiceManager(Context context) {
        super(context);
    }

    public static ApiServiceManager getInstance(Context context) {
        // Locking on LOCK makes the null check and the creation atomic, so concurrent first calls
        // share one instance; the first caller's context is kept and later contexts are ignored.
        synchronized (LOCK) {
            if (instance == null) {
                instance = new ApiServiceManager(context);
            }
            return instance;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    @Override
    public String getServiceName() {
        return "ExPPSApiServiceManager";
    }

    @Override
    public String getServicePackageName() {
        // The target package is resolved from the stored context on each call rather than fixed.
        return AppMatcher.getPackageName(context);
    }
}
