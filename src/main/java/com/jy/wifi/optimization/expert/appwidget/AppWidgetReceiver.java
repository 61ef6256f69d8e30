/*
 * Handles the widget's tap broadcast by animating the shown value from the current WidgetState
 * value down to 0, then up to a new target, each leg lasting 2 seconds at a linear rate. The down
 * animator refreshes the widget through WidgetAnimListener and is chained to the up animator
 * through AnimatorRestartListener; the up animator reports through WidgetProgressListener and
 * hands the final target to WidgetAnimEndListener.
 */
package com.jy.wifi.optimization.expert.appwidget;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.animation.LinearInterpolator;

import java.util.Random;

import app.widget.anim.AnimatorRestartListener;
import app.widget.anim.WidgetAnimEndListener;
import app.widget.anim.WidgetAnimListener;
import app.widget.anim.WidgetProgressListener;
import app.widget.anim.WidgetState;

public class AppWidgetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("WidgetActivity", "AppWidgetReceiver=" + intent.getAction());
        // This action string equals the one ProgressUpdater holds, which WidgetActivity puts on
        // the click PendingIntent for rl_wi.
        if ("net.qingtian.UPDATA_STATUS_FROM_WIDGET_START".equals(intent.getAction())) {
            // While WidgetActivity.animating is true, taps are ignored, so overlapping animator
            // pairs are not started.
            if (!WidgetActivity.animating) {
                int p = WidgetState.getInstance().getCurrent();
                // Count down from the current value, then count up to a new one
                ValueAnimator downAnimator = ValueAnimator.ofInt(p, 0).setDuration(2000L);
                // Above 70 the target becomes a random value from 50 to 69 (85 gives 50 to 69).
                // From 40 to 70 it drops by 0 to 2 (55 gives 53 to 55). Below 40 it is unchanged.
                if (p > 70) {
                    p = new Random().nextInt(20) + 50;
                } else if (p >= 40) {
                    p -= new Random().nextInt(3);
                }
                ValueAnimator upAnimator = ValueAnimator.ofInt(0, p).setDuration(2000L);
                downAnimator.setInterpolator(new LinearInterpolator());
                upAnimator.setInterpolator(new LinearInterpolator());
                downAnimator.addUpdateListener(new WidgetAnimListener(context));
                downAnimator.addListener(new AnimatorRestartListener(upAnimator));
                upAnimator.addUpdateListener(new WidgetProgressListener(context));
                // The end listener receives the final target, not the value the animation started
                // from.
                upAnimator.addListener(new WidgetAnimEndListener(p));
                downAnimator.start();
            }
        }

    }
}
