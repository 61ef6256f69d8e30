/*
 * An app widget provider that draws a percentage into one shared RemoteViews, showing an orange
 * bar (progress1) at 70 or above and a blue bar (progress) below, and makes a tap on rl_wi
 * broadcast to AppWidgetReceiver. onUpdate derives a value from WidgetState, stores it under
 * "widgetCurrent" through MmkvUtil, draws it, and starts the main-thread handler, which repeats
 * the same work every 600000 ms (10 minutes) for a limited count. ProgressUpdater redraws the
 * current value without changing or storing it. onEnabled and onDisabled keep the "isCreateWidget"
 * preference flag, and onDeleted and onDisabled stop the handler.
 */
package com.jy.wifi.optimization.expert.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.jy.wifi.optimization.expert.R;
import com.jy.wifi.optimization.expert.app.MyApplication;
import com.jy.wifi.optimization.expert.util.MmkvUtil;

import java.util.Random;

import app.widget.anim.WidgetState;
import lib.prefs.core.util.PreferenceHelper;

public final class WidgetActivity extends AppWidgetProvider {
    public WidgetActivity() {
    }

    /**
     * Created lazily by whichever of the handler, onUpdate or updateWidget runs first. All three
     * mutate this same instance, so text, colour and visibility set earlier persist between calls.
     */
    public static RemoteViews remoteViews;
    public static final ProgressUpdater updater = new ProgressUpdater();
    /**
     * Read by AppWidgetReceiver to decide whether a tap may start a new animation.
     */
    public static boolean animating = false;


    public static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            // msg.what counts refreshes. onUpdate posts 1, and each run increments the value and
            // reposts it. The runs for 1 through 15 refresh the widget, and the message with what
            // 16 clears the queue, giving 15 refreshes over about 150 minutes.
            if (msg.what > 15) {

                removeCallbacksAndMessages(null);

            } else {
                msg.what++;

                if (remoteViews == null) {

                    // The handler has no Context of its own, so the application context supplies
                    // the package name.
                    remoteViews = new RemoteViews(MyApplication.Companion.getContext().getPackageName(), R.layout.time_widget_layout_default_new);

                }

                int p = WidgetState.getInstance().getCurrent();
                // When the value is 0 it is replaced by a random 40 to 79. Otherwise a value under
                // 90 grows by 0 to 4 (88 gives 88 to 92), and 90 or more is left as is.
                if (p == 0) {
                    p = new Random().nextInt(40) + 40;
                } else {
                    if (p < 90) {
                        p += new Random().nextInt(5);
                    }
                }

                MmkvUtil.setInt("widgetCurrent", p);

                // At 70 or more the orange bar is shown. Below that the blue bar is shown, and
                // only one of the two bars is visible at a time.
                if (p >= 70) {

                    remoteViews.setTextViewText(R.id.tv_progress, p + "%");

                    remoteViews.setTextColor(R.id.tv_progress, Color.parseColor("#FF4B13"));

                    remoteViews.setViewVisibility(R.id.progress, View.GONE);

                    remoteViews.setViewVisibility(R.id.progress1, View.VISIBLE);

                    remoteViews.setProgressBar(R.id.progress1, 100, p, false);

                } else {
                    remoteViews.setTextViewText(R.id.tv_progress, p + "%");

                    remoteViews.setTextColor(R.id.tv_progress, Color.parseColor("#0396FF"));

                    remoteViews.setViewVisibility(R.id.progress, View.VISIBLE);

                    remoteViews.setViewVisibility(R.id.progress1, View.GONE);

                    remoteViews.setProgressBar(R.id.progress, 100, p, false);
                }

                Intent intent = new Intent();

                intent.setClass(MyApplication.Companion.getContext(), AppWidgetReceiver.class);

                intent.setAction(updater.ACTION_UPDATA_STATUS_FROM_WIDGET_START);
                // Request code 10 with FLAG_UPDATE_CURRENT matches the other two code paths, so
                // each path updates the same PendingIntent instead of creating another.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(MyApplication.Companion.getContext(), 10, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                remoteViews.setOnClickPendingIntent(R.id.rl_wi, pendingIntent);
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(MyApplication.Companion.getContext());
                ComponentName componentName = new ComponentName(MyApplication.Companion.getContext(), WidgetActivity.class);
                // Updating by ComponentName pushes the views to every instance of this provider at
                // once.
                appWidgetManager.updateAppWidget(componentName, remoteViews);
                // Reposts with the incremented count, so the next run is one step closer to the
                // stop at 16.
                sendEmptyMessageDelayed(msg.what, 600000);
            }
        }
    };

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        Log.i("mw", "删除onDeleted");
        // Any single deletion stops the refresh chain for all instances until the next onUpdate
        // posts again.
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Log.i("mw", "全部删除onDisabled");
        // Cleared only when the last instance is removed, which mirrors onEnabled setting it for
        // the first.
        PreferenceHelper.getInstance().putBoolean("isCreateWidget", false);
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        PreferenceHelper.getInstance().putBoolean("isCreateWidget", true);
        Log.i("mw", "首次新增onEnabled");
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Passing to the superclass keeps the dispatch that leads to onUpdate, onEnabled,
        // onDeleted and onDisabled.
        super.onReceive(context, intent);

    }


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        if (remoteViews == null) {

            remoteViews = new RemoteViews(context.getPackageName(), R.layout.time_widget_layout_default_new);

        }

        // Same derivation and storing as the handler, so a system update also moves the value
        // forward.
        int p = WidgetState.getInstance().getCurrent();
        if (p == 0) {
            p = new Random().nextInt(40) + 40;
        } else {
            if (p < 90) {
                p += new Random().nextInt(5);
            }
        }

        MmkvUtil.setInt("widgetCurrent", p);

        if (p >= 70) {

            remoteViews.setTextViewText(R.id.tv_progress, p + "%");

            remoteViews.setTextColor(R.id.tv_progress, Color.parseColor("#FF4B13"));

            remoteViews.setViewVisibility(R.id.progress, View.GONE);

            remoteViews.setViewVisibility(R.id.progress1, View.VISIBLE);

            remoteViews.setProgressBar(R.id.progress1, 100, p, false);

        } else {
            remoteViews.setTextViewText(R.id.tv_progress, p + "%");

            remoteViews.setTextColor(R.id.tv_progress, Color.parseColor("#0396FF"));

            remoteViews.setViewVisibility(R.id.progress, View.VISIBLE);

            remoteViews.setViewVisibility(R.id.progress1, View.GONE);

            remoteViews.setProgressBar(R.id.progress, 100, p, false);
        }

        Intent intent = new Intent();

        intent.setClass(context, AppWidgetReceiver.class);

        intent.setAction(updater.ACTION_UPDATA_STATUS_FROM_WIDGET_START);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 10, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        remoteViews.setOnClickPendingIntent(R.id.rl_wi, pendingIntent);

        ComponentName componentName = new ComponentName(context, WidgetActivity.class);
        // Only the push to the host is guarded. The views and the stored value are updated even
        // when the manager is null.
        if (appWidgetManager != null) {
            appWidgetManager.updateAppWidget(componentName, remoteViews);
        }

        // Clearing first means repeated onUpdate calls restart the count at 1 instead of running
        // several chains side by side.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(1, 600000);
    }


    /**
     * Redraws from whatever WidgetState currently reports, so callers control the value.
     */
    public static final class ProgressUpdater {
        /**
         * Private, but the enclosing class may read it through updater because this is a nested
         * class.
         */
        private final String ACTION_UPDATA_STATUS_FROM_WIDGET_START = "net.qingtian.UPDATA_STATUS_FROM_WIDGET_START";

        public ProgressUpdater() {
        }


        public void updateWidget(Context context) {


            if (remoteViews == null) {

                remoteViews = new RemoteViews(context.getPackageName(), R.layout.time_widget_layout_default_new);

            }

            // Unlike onUpdate and the handler, the value is shown as is, including 0, and is not
            // stored.
            int p = WidgetState.getInstance().getCurrent();
            if (p >= 70) {

                remoteViews.setTextViewText(R.id.tv_progress, p + "%");

                remoteViews.setTextColor(R.id.tv_progress, Color.parseColor("#FF4B13"));

                remoteViews.setViewVisibility(R.id.progress, View.GONE);

                remoteViews.setViewVisibility(R.id.progress1, View.VISIBLE);

                remoteViews.setProgressBar(R.id.progress1, 100, p, false);

            } else {
                remoteViews.setTextViewText(R.id.tv_progress, p + "%");

                remoteViews.setTextColor(R.id.tv_progress, Color.parseColor("#0396FF"));

                remoteViews.setViewVisibility(R.id.progress, View.VISIBLE);

                remoteViews.setViewVisibility(R.id.progress1, View.GONE);

                remoteViews.setProgressBar(R.id.progress, 100, p, false);
            }

            Intent intent = new Intent();

            intent.setClass(context, AppWidgetReceiver.class);

            intent.setAction(updater.ACTION_UPDATA_STATUS_FROM_WIDGET_START);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 10, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            remoteViews.setOnClickPendingIntent(R.id.rl_wi, pendingIntent);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, WidgetActivity.class);
            appWidgetManager.updateAppWidget(componentName, remoteViews);


        }

    }

}
