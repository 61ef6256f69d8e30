package app.cookie;

import com.google.gson.Gson;

import kotlin.Lazy;

import app.aaid.preload.CoroutineUtils;

public final class GsonHolder {
    /**
     * One shared Gson wrapped in a Lazy; read it through the delegate.
     */
    public static final Lazy gson$delegate = CoroutineUtils.lazy(() -> new Gson());
}
