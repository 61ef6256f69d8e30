/*
 * Click handler that loads an ad of the INSERT type through LuckSource on each click, using the
 * held MainActivity. No result callback is attached, so clicks start loads without any reported
 * outcome.
 */
package app.luck.ui.misc;

import android.view.View;

import com.talrevo.base.mode.LuckTypeId;
import com.talrevo.base.mode.YBean;
import com.talrevo.luck.ads.LuckSource;
import com.talrevo.luck.main.MainActivity;

public final class InsertAdClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public InsertAdClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Loads an interstitial ad for a fixed placement.
        new LuckSource.Builder(this.activity, new YBean(LuckTypeId.INSERT, "YOUR_TOPON_PLACEMENT_ID")).builder().load();
    }
}
