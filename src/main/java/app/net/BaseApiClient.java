/*
 * Gives every client its own BodyCopyInterceptor instance, which ApiClient adds last to its OkHttp
 * chain.
 */
package app.net;

import android.annotation.SuppressLint;

import okhttp3.Interceptor;

public abstract class BaseApiClient {
    @SuppressLint({"BinaryOperationInTimber"})
    public final Interceptor interceptor;

    public BaseApiClient() {
        interceptor = new BodyCopyInterceptor();
    }
}
