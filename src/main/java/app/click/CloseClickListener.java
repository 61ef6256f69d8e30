package app.click;

import android.view.View;

import com.talrevo.base.dev.AQActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    public final AQActivity activity;

    public CloseClickListener(AQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AQActivity activity = this.activity;
        int i = AQActivity.NO_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Pending posts on the main handler are dropped first so none runs after the activity has
        // finished.
        activity.mainHandler.removeCallbacksAndMessages(null);
        activity.finish();
    }
}
