package app.aaid.preload;

import com.google.gson.Gson;

public final class JsonUtil {
    /**
     * Gson instances are thread-safe, so one shared instance serves all callers.
     */
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    /** The object the JSON describes, or null when it cannot be read. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            // A null or empty json also gives null.
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
