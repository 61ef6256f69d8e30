/*
 * Copies a request into a builder with each map entry set as a header, replacing a same-named
 * header. A null request yields null.
 */
package com.jy.wifi.optimization.expert.api;

import java.util.Map;
import java.util.Objects;

import okhttp3.Request;

public class RequestHeaderHelper {
    public static Request.Builder getCommonHeaders(Request request, Map<String, Object> map) {
        if (request == null) {
            return null;
        }
        Request.Builder newBuilder = request.newBuilder();
        if (map != null && map.size() > 0) {
            for (String key : map.keySet()) {
                Object value = map.get(key);
                // A null value throws NullPointerException instead of being sent as a header.
                Objects.requireNonNull(value);
                newBuilder.header(key, value.toString());
            }
        }
        newBuilder.method(request.method(), request.body());
        return newBuilder;
    }
}
