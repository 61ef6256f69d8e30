/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * recovered SDK pieces call; it holds and returns what it is given and does nothing else.
 */
package com.huawei.hms.analytics;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

public class HiAnalytics {

    private static HiAnalytics instance;

    public static synchronized HiAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new HiAnalytics();
        }
        return instance;
    }

    /** No analytics kit here, so the id is empty. */
    public Task<String> getAAID() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setResult("");
        return source.getTask();
    }
}
