package com.jy.wifi.optimization.expert.api;

import okhttp3.OkHttpClient;

import app.aaid.preload.ua3c7;

import ua522.ua338.ua32b.ua3e1_2;
import ua522.ua338.ua32b.ua53c_2;
import ua522.ua338.ua4f9.ua258;
import ua522.ua436_2;

public final class RetrofitClient extends BaseRetrofitClient {
    private final ua436_2 serviceDelegate;

    public RetrofitClient(final int hostType) {
        final class ServiceInitializer extends ua53c_2<ApiService> implements ua258<ApiService> {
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
        this.serviceDelegate = ua3c7.ꔧ(new ServiceInitializer(hostType));
    }

    public final ApiService getService() {
        return (ApiService) this.serviceDelegate.getValue();
    }

    @Override
    public void handleBuilder(OkHttpClient.Builder builder) {
        ua3e1_2.ꔱ(builder, "builder");
        builder.cookieJar(ua436.ua377.ua258.ua258.ua258.ua27f.ua258.ꌫ);
    }
}
