package app.click;

import android.app.Activity;
import android.view.View;

import com.talrevo.base.dev.AQVivoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VivoCloseClickListener implements View.OnClickListener {
    public final AQVivoActivity activity;

    public VivoCloseClickListener(AQVivoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        int i = AQVivoActivity.NO_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
