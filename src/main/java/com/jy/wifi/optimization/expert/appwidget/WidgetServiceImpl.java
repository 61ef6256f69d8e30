/*
 * Keeps WidgetRunnable.instance scheduled on a single-thread executor for the life of the service.
 * onDestroy shuts the executor down, and onBind returns null, so the service cannot be bound.
 */
package com.jy.wifi.optimization.expert.appwidget;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.widget.anim.WidgetRunnable;

/**
 * Service that runs WidgetRunnable on one background thread, starting at once and waiting 5
 * seconds between runs.
 */
public final class WidgetServiceImpl extends Service {
    public WidgetServiceImpl() {
    }

    public ScheduledExecutorService executor;

    @Override
    public void onCreate() {
        Log.i("mw", "创建Service");
        super.onCreate();
        executor = Executors.newScheduledThreadPool(1);
        // With a fixed delay, the 5 seconds are counted from the end of one run to the start of
        // the next, so runs never overlap. If a run throws, later runs are suppressed.
        executor.scheduleWithFixedDelay(WidgetRunnable.instance, 0*1000L, 5*1000L, TimeUnit.MILLISECONDS);

    }

    @Override
    public void onDestroy() {

        if (executor != null) {
            // Shutdown stops further periodic runs, and a run already in progress is not
            // interrupted.
            executor.shutdown();
            // Nulling the field makes a repeated onDestroy skip the shutdown.
            executor = null;
            Log.i("mw", "注消scheduledExecutorService");
        }

        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
