/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * app's Huawei ad code calls; it holds and returns what it is given and does nothing else.
 */
package com.huawei.openalliance.ad.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the given tasks off the calling thread. */
public class AsyncExec {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void ꉘ(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void ꌫ(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
