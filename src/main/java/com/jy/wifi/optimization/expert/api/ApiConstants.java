/*
 * Maps a numeric host type to the base URL that Retrofit services are built against. A non-empty
 * "app.server.url" system property wins over every type. Otherwise 2 gives newUrl, 1 gives oldUrl
 * and 3 gives otherUrl, and any other value throws instead of returning.
 */
package com.jy.wifi.optimization.expert.api;

import kotlin.jvm.internal.Intrinsics;

public final class ApiConstants {
    public static final String debugUrl = "https://t-app-api.example";
    public static final String newUrl = "https://app-api.example";
    public static final String oldUrl = "http://203.0.113.10:8081/";
    public static final String otherUrl = "http://203.0.113.20:10030/";
    public static final int NEW_URL = 2;
    public static final boolean IS_DEBUG = false;
    public static final int OTHER_URL = 3;
    public static final int OLD_URL = 1;

    public static final String getHost(int hostType) {
        // A server named by the "app.server.url" system property (e.g. http://127.0.0.1:18080/)
        // takes the place of every host below.
        String server = System.getProperty("app.server.url");
        if (server != null && !server.isEmpty()) {
            return server;
        }
        String host;
        if (hostType == NEW_URL) {
            host = newUrl;
        } else if (hostType != OLD_URL) {
            if (hostType != OTHER_URL) {
                // Any type other than 1, 2 or 3 lands here, e.g. getHost(0) or getHost(4), so the
                // null check below fails.
                host = null;
            } else {
                host = otherUrl;
            }
        } else {
            host = oldUrl;
        }
        if (host != null) {
            return host;
        }
        // unknown host type: fails like an uninitialized property
        Intrinsics.throwUninitializedPropertyAccessException("host");
        // Never reached, since the call above always throws; it only ends the method without a
        // return value.
        throw null;
    }
}
