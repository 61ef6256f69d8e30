package app.net;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Applies a fixed set of headers to every request, replacing any existing value of the same name.
 */
public final class HeaderInterceptor implements Interceptor {
    public final Map<String, Object> headers;

    public HeaderInterceptor(Map<String, ? extends Object> headMap) {
        // The map is stored as given, not copied, so changes made to it later show up in later
        // requests.
        this.headers = (Map<String, Object>) headMap;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Map<String, Object> map = this.headers;
        Intrinsics.checkNotNull(map);
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(map, "headMap");
        Request.Builder newBuilder = request.newBuilder();
        if (map.size() > 0) {
            for (String str : map.keySet()) {
                Object obj = map.get(str);
                // A null header value throws instead of being sent as "null".
                Objects.requireNonNull(obj);
                newBuilder.header(str, String.valueOf(obj));
            }
        }
        // Method and body are carried over as they are, so only the headers change.
        newBuilder.method(request.method(), request.body());
        Intrinsics.checkNotNull(newBuilder);
        Response proceed = chain.proceed(newBuilder.build());
        Intrinsics.checkNotNull(proceed);
        return proceed;
    }
}
