package com.talrevo.luck.listener;

/**
 * Told when the Vivo ad SDK is ready.
 */
public interface VivoInitCallback {
    /**
     * There is no failure call, so a caller waiting on this only ever hears success.
     */
    void onSuccess();
}
