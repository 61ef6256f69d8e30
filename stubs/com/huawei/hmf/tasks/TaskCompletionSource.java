/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * recovered SDK pieces call; it holds and returns what it is given and does nothing else.
 */
package com.huawei.hmf.tasks;

public class TaskCompletionSource<TResult> {

    private final Task<TResult> task = new Task<>();

    public void setResult(TResult result) {
        task.result = result;
    }

    public void setException(Exception exception) {
        task.exception = exception;
    }

    public Task<TResult> getTask() {
        return task;
    }
}
