/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * app's Huawei ad code calls; it holds and returns what it is given and does nothing else.
 */
package com.huawei.hmf.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class Tasks {

    public static <TResult> Task<TResult> callInBackground(Callable<TResult> callable) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        }).start();
        return source.getTask();
    }

    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        synchronized (task) {
            while (!task.complete) {
                task.wait();
            }
        }
        if (task.exception != null) {
            throw new ExecutionException(task.exception);
        }
        return task.result;
    }
}
