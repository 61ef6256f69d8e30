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

import app.core.AppHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import lib.prefs.core.util.PreferenceHelper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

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
        String appVersionName = AppHolder.getAppVersionName();
        Intrinsics.checkNotNullExpressionValue(appVersionName , "getAppVersionName()");
        hashMap.put("reqtime", Long.valueOf(currentTimeMillis));
        hashMap.put("reqAppSource", "cnwf");
        // version name without dots, e.g. "1.2.3" -> 123
        hashMap.put("appver", Integer.valueOf(Integer.parseInt(appVersionName.replace(".", ""))));
        String string = PreferenceHelper.getInstance().prefs.getString("channel", "");
        Intrinsics.checkNotNullExpressionValue(string, "getInstance().getString(\"channel\", \"\")");
        hashMap.put("channel", string);
        return hashMap;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public abstract void handleBuilder(OkHttpClient.Builder builder);

    public final <S> S getService(Class<S> serviceClass, int hostType) {
        Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        OkHttpClient client = getClient();
        Objects.requireNonNull(client, "client == null");
        retrofitBuilder.client(client);
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        retrofitBuilder.baseUrl(ApiConstantsKt.getHost(hostType));        return (S) retrofitBuilder.build().create(serviceClass);
    }
}
