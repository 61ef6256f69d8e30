/*
 * Callback for native ad events: each loaded image paired with its ad, clicks, countdown seconds,
 * timer ticks and lists of requested permissions.
 */
package ads.callback;

import android.graphics.drawable.Drawable;

import com.huawei.hms.ads.fx;
import com.huawei.openalliance.ad.inter.data.INativeAd;

import java.util.List;

public interface NativeAdCallback extends fx {

    void onImageLoaded(Drawable bitmap, INativeAd nativeAd);

    void onClick();

    void onCountdown(int seconds);

    void onTick(long time);

    void onPermissions(List<String> permissions);
}
