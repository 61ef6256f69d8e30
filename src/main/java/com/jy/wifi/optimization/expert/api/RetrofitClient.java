/*
 * Retrofit client for ApiService bound to one host type, whose connections share CookieHolder's
 * cookie jar.
 */
package com.jy.wifi.optimization.expert.api;

import okhttp3.OkHttpClient;

import app.aaid.preload.CoroutineUtils;
import app.cookie.CookieHolder;

import kotlin.Lazy;

public final class RetrofitClient extends BaseRetrofitClient {
    private final Lazy<ApiService> serviceDelegate;

    public RetrofitClient(final int hostType) {
        // service is created lazily on first access
        this.serviceDelegate = CoroutineUtils.lazy(() -> getService(ApiService.class, hostType));
    }

    /**
     * Returns the Lazy's value, so the client and service are only built through getService(Class,
     * int) when first needed.
     */
    public final ApiService getService() {
        return this.serviceDelegate.getValue();
    }

    @Override
    public void handleBuilder(OkHttpClient.Builder builder) {
        builder.cookieJar(CookieHolder.cookieJar);
    }
}
