package com.jy.wifi.optimization.expert.api;

import android.annotation.SuppressLint;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import ua27f.ua30f.ua5df;

import ua436.ua436.ua258.ua258.ua53c_2;

import ua486.ua3f9;
import ua486.ua5ea.ua258.ua258;

import ua522.ua338.ua32b.ua3e1_2;
import ua522.ua4dd.ua531_2;

public abstract class BaseRetrofitClient  {
    @SuppressLint("BinaryOperationInTimber")
    private final Interceptor mLoggingInterceptor = new LoggingInterceptor();

    private static final int TIME_OUT = 5;
    public static final Companion Companion = new Companion(null);

    private final OkHttpClient getClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(new HttpCommonInterceptor(getCommonHeadParams())).addInterceptor(httpLoggingInterceptor).addInterceptor(this.mLoggingInterceptor);
        builder.connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS);
        handleBuilder(builder);
        return builder.build();
    }

    public Map<String, Object> getCommonHeadParams() {
        HashMap hashMap = new HashMap();
        long currentTimeMillis = System.currentTimeMillis();
        String appVersionName = ua5df.ꏡ();
        ua3e1_2.ꉿ(appVersionName , "getAppVersionName()");
        hashMap.put("reqtime", Long.valueOf(currentTimeMillis));
        hashMap.put("reqAppSource", "cnwf");
        // version name without dots, e.g. "1.2.3" -> 123
        hashMap.put("appver", Integer.valueOf(Integer.parseInt(ua531_2.ꎶ(appVersionName, ".", "", false, 4))));
        String string = ua53c_2.ꓹ().ꉘ.getString("channel", "");
        ua3e1_2.ꉿ(string, "getInstance().getString(\"channel\", \"\")");
        hashMap.put("channel", string);
        return hashMap;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(ua522.ua338.ua32b.ua531_2 marker) {
            this();
        }
    }

    public abstract void handleBuilder(OkHttpClient.Builder builder);

    public final <S> S getService(Class<S> serviceClass, int hostType) {
        ua3e1_2.ꔱ(serviceClass, "serviceClass");
        ua3f9.ua4f9 retrofitBuilder = new ua3f9.ua4f9();
        OkHttpClient client = getClient();
        Objects.requireNonNull(client, "client == null");
        retrofitBuilder.ꓹ = client;
        Gson gson = new Gson();
        ua258 converterFactory = new ua258(gson);
        retrofitBuilder.ꐶ.add(converterFactory);
        retrofitBuilder.ꉘ(ApiConstantsKt.getHost(hostType));        return (S) retrofitBuilder.ꓹ().ꓹ(serviceClass);
    }
}
