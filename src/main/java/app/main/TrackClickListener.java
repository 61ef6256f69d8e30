/*
 * Singleton click handler that reports one ad-show event built from fixed sample values, then
 * requests track tags, which TrackTagLogCallback receives.
 */
package app.main;

import android.view.View;

import com.talrevo.base.JLJZApi;
import com.talrevo.base.YSky;
import com.talrevo.base.main.TrackTagLogCallback;
import com.talrevo.base.mode.LuckTypeId;
import com.talrevo.base.mode.YAdInfos;

public final class TrackClickListener implements View.OnClickListener {
    public static final TrackClickListener INSTANCE = new TrackClickListener();

    @Override
    public final void onClick(View view) {
        // The placement name and network firm id are set through chained setters on the same
        // YAdInfos.
        YSky.trackAdShowSuccess(new YAdInfos(5.6d, LuckTypeId.REWARD, "af1454455f4554").setNetworkFirmIdF("2").setAdPlacementNameF("test"));
        JLJZApi.getInstance().getTrackTags(new TrackTagLogCallback());
    }
}
