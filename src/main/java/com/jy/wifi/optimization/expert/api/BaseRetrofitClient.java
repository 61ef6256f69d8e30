/*
 * Builds Retrofit service proxies, each over a freshly configured OkHttp client. Every getService
 * call builds a new client with three interceptors in order: common headers, a basic HTTP logger,
 * then the body-rebuilding LoggingInterceptor. The client also gets 5-second connect and read
 * timeouts. Subclasses then adjust the builder through handleBuilder, and the base URL comes from
 * ApiConstants.getHost.
 */
package com.jy.wifi.optimization.expert.api;

import android.annotation.SuppressLint;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.core.AppHolder;

import lib.prefs.core.util.PreferenceHelper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseRetrofitClient  {
    @SuppressLint("BinaryOperationInTimber")
    private final Interceptor mLoggingInterceptor = new LoggingInterceptor();

    private static final int TIME_OUT = 5;
    public static final Companion Companion = new Companion();

    private final OkHttpClient getClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(new HttpCommonInterceptor(getCommonHeadParams())).addInterceptor(httpLoggingInterceptor).addInterceptor(this.mLoggingInterceptor);
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS).readTimeout(TIME_OUT, TimeUnit.SECONDS);
        // Runs after the defaults are set, so a subclass can replace the timeouts or add
        // interceptors of its own.
        handleBuilder(builder);
        return builder.build();
    }

    /**
     * Called once per client build, so every request on one client carries the same reqtime, the
     * moment the client was built.
     */
    public Map<String, Object> getCommonHeadParams() {
        HashMap<String, Object> hashMap = new HashMap<>();
        long currentTimeMillis = System.currentTimeMillis();
        String appVersionName = AppHolder.getAppVersionName();
        hashMap.put("reqtime", currentTimeMillis);
        hashMap.put("reqAppSource", "cnwf");
        // version name without dots, e.g. "1.2.3" -> 123
        hashMap.put("appver", Integer.parseInt(appVersionName.replace(".", "")));
        String channel = PreferenceHelper.getInstance().prefs.getString("channel", "");
        hashMap.put("channel", channel);
        return hashMap;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public abstract void handleBuilder(OkHttpClient.Builder builder);

    public final <S> S getService(Class<S> serviceClass, int hostType) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(getClient());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        retrofitBuilder.baseUrl(ApiConstants.getHost(hostType));
        return retrofitBuilder.build().create(serviceClass);
    }
}
