/*
 * Creates a Retrofit ApiService2 for one host type, held in a kotlin Lazy so that the client is
 * built only when getApi first needs it. ServiceCreator assembles an OkHttp client with header,
 * logging, error and body-copy interceptors, the shared cookie jar and 15-second timeouts. It then
 * points Retrofit at the URL that BaseUrls gives for the host type.
 */
package app.net;

import com.google.gson.Gson;
import com.talrevo.base.YSky;
import com.talrevo.base.yapi.ErrorzInterceptor;
import com.talrevo.base.ybuts.ObjectUtils;
import com.talrevo.base.yuts.YMmkvUtils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.aaid.preload.CoroutineUtils;
import app.cookie.CookieHolder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient extends BaseApiClient {
    private final Lazy api;

    /**
     * hostType is passed straight to BaseUrls.baseUrl, where only 2 and 7 select a host.
     */
    public ApiClient(int hostType) {
        this.api = CoroutineUtils.lazy(new ServiceCreator(this, hostType));
    }

    public final ApiService2 getApi() {
        return (ApiService2) this.api.getValue();
    }

    public static final class ServiceCreator extends Lambda implements Function0 {
        public final int hostType;
        public final ApiClient outer;

        public ServiceCreator(ApiClient outer, int hostType) {
            super(0);
            this.outer = outer;
            this.hostType = hostType;
        }

        @Override
        public Object invoke() {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // The token header's value is masked in log output, because HeaderInterceptor adds
            // that header before logging runs.
            httpLoggingInterceptor.redactHeader("token");
            // BODY logs full requests and responses when the stored debug flag is true; otherwise
            // BASIC logs only request and response lines.
            if (YMmkvUtils.getBoolean("app_is_log_debug", false)) {
                httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
            } else {
                httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BASIC);
            }
            HashMap commonHeadMap = new HashMap();
            // The user id is read once, when the service is built, so a later change does not
            // reach this client's token header.
            if (!ObjectUtils.isEmpty(YSky.getUserId())) {
                String userId = YSky.getUserId();
                commonHeadMap.put("token", userId);
            }
            // OkHttp runs application interceptors in the order they are added on the way out, so
            // headers are set before logging sees the request.
            builder.addInterceptor(new HeaderInterceptor(commonHeadMap)).addInterceptor(httpLoggingInterceptor).addInterceptor(new ErrorzInterceptor()).addInterceptor(this.outer.interceptor).connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS);
            builder.cookieJar(CookieHolder.cookieJar);
            OkHttpClient client = builder.build();
            retrofitBuilder.client(client);
            Gson gson = new Gson();
            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
            retrofitBuilder.addConverterFactory(converterFactory);
            String baseUrl = BaseUrls.baseUrl(this.hostType);
            retrofitBuilder.baseUrl(baseUrl);
            return retrofitBuilder.build().create(ApiService2.class);
        }
    }
}
