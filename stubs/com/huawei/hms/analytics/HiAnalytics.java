/*
 * Stand-in for HMS Analytics (not served): one instance per process whose AAID (the app
 * instance id) is made once; getAAID's task completes on a background thread, as the SDK's does.
 */
package com.huawei.hms.analytics;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

import java.util.UUID;

public class HiAnalytics {
    private static HiAnalytics instance;
    /**
     * Random per process; the SDK's AAID persists.
     */
    private final String aaid = UUID.randomUUID().toString();

    public static synchronized HiAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new HiAnalytics();
        }
        return instance;
    }

    public Task<String> getAAID() {
        return Tasks.callInBackground(() -> aaid);
    }
}
