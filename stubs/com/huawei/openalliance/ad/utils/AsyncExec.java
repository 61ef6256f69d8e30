/*
 * Stand-in for the Huawei ads SDK (not served): runs tasks off the calling thread.
 */
package com.huawei.openalliance.ad.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncExec {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "async-exec");
        thread.setDaemon(true);
        return thread;
    });

    /** Runs the task on a background thread. */
    public static void ꌫ(Runnable task) {
        EXECUTOR.execute(task);
    }
}
