package app.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads each response body whole and hands on a response with a fresh copy of it.
 */
public final class BodyCopyInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The whole body is read in memory here, so a large or streamed response is buffered in
        // full before it is passed on.
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        // The content type is taken before the body is read so the rebuilt body keeps it.
        MediaType contentType = body != null ? body.contentType() : null;
        ResponseBody rawBody = response.body();
        String content;
        if (rawBody != null) {
            // string() reads the body to the end and closes it. It decodes with the content type's
            // charset, or UTF-8.
            content = rawBody.string();
        } else {
            // A response without a body is passed on still without one.
            content = null;
        }
        // The body was consumed above, so the response carries a fresh copy of it
        return response.newBuilder().body(content != null ? ResponseBody.Companion.create(content, contentType) : null).build();
    }
}
