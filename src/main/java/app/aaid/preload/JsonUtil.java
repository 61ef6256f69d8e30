package app.aaid.preload;

import com.google.gson.Gson;

/**
 * JSON text of an object and back, by Gson; unparsable text gives null.
 */
public final class JsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
