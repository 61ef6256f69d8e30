package app.cookie;

import com.google.gson.Gson;

import kotlin.Lazy;

import app.aaid.preload.CoroutineUtils;

public final class GsonHolder {
    /**
     * One shared Gson wrapped in a Lazy.
     */
    public static final Lazy gson = CoroutineUtils.lazy(() -> new Gson());
}
