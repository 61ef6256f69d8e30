/*
 * Declares what an ad slot view exposes: showing content, optionally at an index, binding and
 * loading ad content, reporting state, marking indexes as shown, and wiring an action listener and
 * per-index view callbacks. Callers attach a view and listeners before loading or showing, though
 * the contract itself imposes no order.
 */
package ads.callback;

import android.content.Context;
import android.view.View;

import com.huawei.hms.ads.fx;
import com.huawei.hms.ads.gg;
import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.data.AdContentData;

public interface AdSlotView extends fx, gg {

    void show();

    void showAt(int index);

    /**
     * The boxed return type lets implementations return null as well as a number.
     */
    Integer bindAdContent(AdContentData adContentData);

    void reportState(int code, int extra, String message, boolean flag, Integer value);

    void setShown(int index, boolean shown);

    void attachView(View view);

    void loadAd(AdContentData contentData, int index);

    void setActionListener(AdActionListener actionListener);

    /**
     * The position is boxed, so callers may pass null.
     */
    void setViewCallback(ViewCallback callback, Integer pos);

    void onIndexChanged(int index);

    ViewCallback getCallback(int index);

    AdSlotParam getAdSlotParam();

    int getAdType();

    int getAudioFocusType();

    Context getContext();
}
