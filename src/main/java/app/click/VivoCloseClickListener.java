/*
 * Closes the given activity on click by calling finish, without clearing any handler queue the way
 * CloseClickListener does.
 */
package app.click;

import android.view.View;

import com.talrevo.base.dev.AQVivoActivity;

public final class VivoCloseClickListener implements View.OnClickListener {
    public final AQVivoActivity activity;

    public VivoCloseClickListener(AQVivoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
