/*
 * Decides whether to show a splash ad and runs the caller's two Kotlin callbacks when it ends.
 * When YSky.getYIsShow() is true, it picks one of two encoded position ids, resolves that id to a
 * bean through YDetailHelper, and loads a splash through LuckSource into the given ViewGroup. A
 * failure or a close then calls noReview followed by adFinished. Otherwise, or on any exception,
 * only noReview runs.
 */
package app.luck.ad.loader;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.anythink.splashad.api.ATSplashAd;
import com.talrevo.base.YSky;
import com.talrevo.base.data.YDetailHelper;
import com.talrevo.base.mode.LuckTypeId;
import com.talrevo.base.mode.YATAdInfo;
import com.talrevo.base.mode.YAdError;
import com.talrevo.base.mode.YBean;
import com.talrevo.base.ybuts.SPUtils;
import com.talrevo.luck.ads.LuckSource;
import com.talrevo.luck.listener.YResultCallBack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashAdHelper {
    static {
        // This touches SPUtils so its singleton exists before the splash is shown.
        SPUtils.getInstance();
    }

    public static final void showSplashAd(Activity activity, ViewGroup viewGroup, final Function0<Unit> adFinished, final Function0<Unit> noReview) {
        String positionId;
        try {
            if (YSky.getYIsShow()) {
                YDetailHelper yDetailHelper = YDetailHelper.INSTANCE;
                YBean firstBean = yDetailHelper.findXBeanByPositionId(YSky.decode("d1zCoWqYh6EOvaKT4fb9Tw=="));
                if (firstBean != null) {
                    YBean readyCheckBean = yDetailHelper.findXBeanByPositionId(YSky.decode("d1zCoWqYh6EOvaKT4fb9Tw=="));
                    // A throwaway ATSplashAd with a null listener is built only to ask isAdReady
                    // for that bean's luckId. A ready ad switches to the second position, while a
                    // not-ready one keeps the first. positionId holds the encoded form and is
                    // decoded once below.
                    positionId = new ATSplashAd(activity, readyCheckBean.getLuckId(), null).isAdReady() ? "U1Nf9MTBe0yJ5K7DdZf/7g==" : "d1zCoWqYh6EOvaKT4fb9Tw==";
                } else {
                    positionId = "U1Nf9MTBe0yJ5K7DdZf/7g==";
                }
                YBean chosenBean = yDetailHelper.findXBeanByPositionId(YSky.decode(positionId));
                // If the chosen position has no bean, a null YBean is passed to the builder.
                new LuckSource.Builder(activity, chosenBean != null ? new YBean(LuckTypeId.SPLASH, chosenBean.getLuckId()) : null).setViewGroup(viewGroup).setYResultCallBack(new YResultCallBack() {
                    @Override
                    public void onFail(YAdError yAdError) {
                        noReview.invoke();
                        adFinished.invoke();
                    }

                    @Override
                    public void onAdLoadFail(String luckId, YAdError yAdError) {
                        noReview.invoke();
                        adFinished.invoke();
                    }

                    @Override
                    public void onAdLoadSuccess(String luckId) {
                        // A successful load only logs; the finishing callbacks wait for onAdClose.
                        Log.e("wey", "onAdLoadSuccessonAdLoadSuccess");
                    }

                    @Override
                    public void onAdClose(String luckId, YATAdInfo yATAdInfo) {
                        noReview.invoke();
                        adFinished.invoke();
                    }
                }).builder().load();
                return;
            }
            // Reached only when the show flag is off; adFinished is not called on this path.
            noReview.invoke();
        } catch (Exception e) {
            noReview.invoke();
        }
    }
}
