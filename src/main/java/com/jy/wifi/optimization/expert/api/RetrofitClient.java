package com.jy.wifi.optimization.expert.api;

import okhttp3.OkHttpClient;

import app.aaid.preload.CoroutineUtils;
import app.cookie.CookieHolder;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RetrofitClient extends BaseRetrofitClient {
    private final Lazy serviceDelegate;

    public RetrofitClient(final int hostType) {
        final class ServiceInitializer extends Lambda<ApiService> implements Function0<ApiService> {
            @Override
            public final ApiService invoke() {
                return RetrofitClient.this.getService(ApiService.class, hostType);
            }

            
            public final int hostType;

            public ServiceInitializer(int hostType) {
                
                super(0);
                this.hostType = hostType;
                
            }
            
        }
        // service is created lazily on first access
        this.serviceDelegate = CoroutineUtils.lazy(new ServiceInitializer(hostType));
    }

    public final ApiService getService() {
        return (ApiService) this.serviceDelegate.getValue();
    }

    @Override
    public void handleBuilder(OkHttpClient.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        builder.cookieJar(CookieHolder.cookieJar);
    }
}
