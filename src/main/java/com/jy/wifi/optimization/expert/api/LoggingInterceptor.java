/*
 * Passes the request on, reads the whole response body into a string and returns a copy whose body
 * is rebuilt from that string.
 */
package com.jy.wifi.optimization.expert.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        String content = null;
        // The content type is taken before the body is read, so the rebuilt body keeps it.
        MediaType contentType = body != null ? body.contentType() : null;
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            content = responseBody.string();
        }
        // the body was consumed above, so it is rebuilt from the read content
        return response.newBuilder().body(content != null ? ResponseBody.Companion.create(content, contentType) : null).build();
    }
}
