/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * app's Huawei ad code calls; it holds and returns what it is given and does nothing else.
 */
package com.huawei.hmf.tasks;

public class TaskCompletionSource<TResult> {

    private final Task<TResult> task = new Task<>();

    public void setResult(TResult result) {
        synchronized (task) {
            task.result = result;
            task.complete = true;
            task.notifyAll();
        }
    }

    public void setException(Exception exception) {
        synchronized (task) {
            task.exception = exception;
            task.complete = true;
            task.notifyAll();
        }
    }

    public Task<TResult> getTask() {
        return task;
    }
}
