/*
 * Stand-in for Huawei's HMF tasks (not served): a finished task holding its result.
 */
package com.huawei.hmf.tasks;

public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public TResult getResult() {
        return result;
    }
}
