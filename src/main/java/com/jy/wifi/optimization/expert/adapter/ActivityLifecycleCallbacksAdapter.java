package com.jy.wifi.optimization.expert.adapter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each lifecycle event is forwarded to an optional callback; a null callback makes that event a
 * no-op.
 */
public final class ActivityLifecycleCallbacksAdapter implements Application.ActivityLifecycleCallbacks {
    private Function2<? super Activity, ? super Bundle, Unit> onActivityCreated;
    private Function1<? super Activity, Unit> onActivityDestroyed;
    private Function1<? super Activity, Unit> onActivityPaused;
    private Function1<? super Activity, Unit> onActivityResumed;
    private Function2<? super Activity, ? super Bundle, Unit> onActivitySaveInstanceState;
    private Function1<? super Activity, Unit> onActivityStarted;
    private Function1<? super Activity, Unit> onActivityStopped;

    public ActivityLifecycleCallbacksAdapter() {
        // 127 sets all seven mask bits (1 through 64), so every callback starts out null.
        this(null, null, null, null, null, null, null, 127, null);
    }

    /**
     * Parameter order is created, started, resumed, save-state, paused, stopped, destroyed, which
     * differs from the field order; the mask bits in the last constructor follow this parameter
     * order.
     */
    public ActivityLifecycleCallbacksAdapter(Function2<? super Activity, ? super Bundle, Unit> onActivityCreated, Function1<? super Activity, Unit> onActivityStarted, Function1<? super Activity, Unit> onActivityResumed, Function2<? super Activity, ? super Bundle, Unit> onActivitySaveInstanceState, Function1<? super Activity, Unit> onActivityPaused, Function1<? super Activity, Unit> onActivityStopped, Function1<? super Activity, Unit> onActivityDestroyed) {
        this.onActivityCreated = onActivityCreated;
        this.onActivityStarted = onActivityStarted;
        this.onActivityResumed = onActivityResumed;
        this.onActivitySaveInstanceState = onActivitySaveInstanceState;
        this.onActivityPaused = onActivityPaused;
        this.onActivityStopped = onActivityStopped;
        this.onActivityDestroyed = onActivityDestroyed;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // A null activity throws here before any callback runs.
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Copied into a local so the null check and the call see the same reference.
        Function2<? super Activity, ? super Bundle, Unit> onActivityCreated = this.onActivityCreated;
        if (onActivityCreated != null) {
            onActivityCreated.invoke(activity, bundle);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Function1<? super Activity, Unit> onActivityDestroyed = this.onActivityDestroyed;
        if (onActivityDestroyed != null) {
            onActivityDestroyed.invoke(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Function1<? super Activity, Unit> onActivityPaused = this.onActivityPaused;
        if (onActivityPaused != null) {
            onActivityPaused.invoke(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Function1<? super Activity, Unit> onActivityResumed = this.onActivityResumed;
        if (onActivityResumed != null) {
            onActivityResumed.invoke(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // outState must also be non-null, unlike the bundle in onActivityCreated, which is passed
        // through as is and may be null.
        Intrinsics.checkNotNullParameter(outState, "outState");
        Function2<? super Activity, ? super Bundle, Unit> onActivitySaveInstanceState = this.onActivitySaveInstanceState;
        if (onActivitySaveInstanceState != null) {
            onActivitySaveInstanceState.invoke(activity, outState);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Function1<? super Activity, Unit> onActivityStarted = this.onActivityStarted;
        if (onActivityStarted != null) {
            onActivityStarted.invoke(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Function1<? super Activity, Unit> onActivityStopped = this.onActivityStopped;
        if (onActivityStopped != null) {
            onActivityStopped.invoke(activity);
        }
    }

    // Each set bit of mask replaces the matching callback with null
    public ActivityLifecycleCallbacksAdapter(Function2 onActivityCreated, Function1 onActivityStarted, Function1 onActivityResumed, Function2 onActivitySaveInstanceState, Function1 onActivityPaused, Function1 onActivityStopped, Function1 onActivityDestroyed, int mask, DefaultConstructorMarker marker) {
        // Bit values map to parameters in order: 1 created, 2 started, 4 resumed, 8 save-state, 16
        // paused, 32 stopped, 64 destroyed; e.g. mask 6 drops started and resumed.
        this((mask & 1) != 0 ? null : onActivityCreated, (mask & 2) != 0 ? null : onActivityStarted, (mask & 4) != 0 ? null : onActivityResumed, (mask & 8) != 0 ? null : onActivitySaveInstanceState, (mask & 16) != 0 ? null : onActivityPaused, (mask & 32) != 0 ? null : onActivityStopped, (mask & 64) != 0 ? null : onActivityDestroyed);
    }
}
