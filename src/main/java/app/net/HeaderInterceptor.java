/*
 * OkHttp interceptor that sets each entry of a fixed map as a request header before passing the
 * request on down the chain.
 */
package app.net;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    public final Map<String, Object> headers;

    public HeaderInterceptor(Map<String, ? extends Object> headMap) {
        this.headers = (Map<String, Object>) headMap;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Map<String, Object> map = this.headers;
        Request.Builder newBuilder = request.newBuilder();
        if (map.size() > 0) {
            for (String name : map.keySet()) {
                Object value = map.get(name);
                // A null value throws NullPointerException here, which fails the request.
                Objects.requireNonNull(value);
                // header replaces any existing header of the same name, and each value becomes a
                // string through String.valueOf.
                newBuilder.header(name, String.valueOf(value));
            }
        }
        // The method and body are carried over unchanged.
        newBuilder.method(request.method(), request.body());
        return chain.proceed(newBuilder.build());
    }
}
