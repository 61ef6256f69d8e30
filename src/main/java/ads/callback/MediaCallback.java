/*
 * Callback that receives a placement media file together with its drawable once the media is
 * ready.
 */
package ads.callback;

import android.graphics.drawable.Drawable;

import com.huawei.hms.ads.fx;
import com.huawei.openalliance.ad.inter.data.PlacementMediaFile;

public interface MediaCallback extends fx {
    void onMediaReady(PlacementMediaFile placementMediaFile, Drawable drawable);
}
