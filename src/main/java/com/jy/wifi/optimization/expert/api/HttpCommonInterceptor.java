/*
 * Interceptor that sets the fixed header map on every request and replaces the response body with
 * its text, read in full.
 */
package com.jy.wifi.optimization.expert.api;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpCommonInterceptor implements Interceptor {
    private static String TAG = "okhttp";
    private Map<String, Object> headMap = null;

    public HttpCommonInterceptor(Map<String, Object> headMap) {
        this.headMap = headMap;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String content = "";
        Response response = chain.proceed(RequestHeaderHelper.getCommonHeaders(request, this.headMap).build());
        if (!(response == null || response.body() == null)) {
            String bodyString = response.body().string();
            try {
                // The JSON parse only checks the text. Valid or not, content becomes the same body
                // string, and a parse failure just prints the stack trace.
                new JSONObject(bodyString);
                content = bodyString;
            } catch (JSONException e) {
                content = bodyString;
                e.printStackTrace();
            }
        }
        // The rebuilt body carries no media type, and when there was no body, content stays the
        // empty string.
        return response.newBuilder().body(ResponseBody.create((MediaType) null, content)).build();
    }
}
