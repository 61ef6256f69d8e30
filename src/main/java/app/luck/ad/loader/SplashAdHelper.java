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
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SplashAdHelper {
    public static final KProperty<Object>[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        // This registers the single delegated property isDoFinish with the Kotlin reflection
        // machinery. The index in delegatedProperties must match how the delegate is read.
        MutablePropertyReference0Impl isDoFinishProperty = new MutablePropertyReference0Impl(SplashAdHelper.class, "isDoFinish", "isDoFinish()Z", 1);
        properties[0] = Reflection.mutableProperty0(isDoFinishProperty);
        delegatedProperties = properties;
        // This touches SPUtils so its singleton exists before any delegated property is read.
        SPUtils.getInstance();
    }

    public static final void showSplashAd(Activity activity, ViewGroup viewGroup, final Function0<Unit> adFinished, final Function0<Unit> noReview) {
        String typeId;
        try {
            // When ads are switched off, only noReview runs. adFinished is not invoked on that
            // path or on an exception.
            if (YSky.getYIsShow()) {
                YDetailHelper yDetailHelper = YDetailHelper.INSTANCE;
                String decode = YSky.decode("d1zCoWqYh6EOvaKT4fb9Tw==");
                YBean findXBeanByPositionId = yDetailHelper.findXBeanByPositionId(decode);
                if (findXBeanByPositionId != null) {
                    String decode2 = YSky.decode("d1zCoWqYh6EOvaKT4fb9Tw==");
                    YBean findXBeanByPositionId2 = yDetailHelper.findXBeanByPositionId(decode2);
                    // This checks whether the first position's splash ad is already cached. Its
                    // readiness picks which encoded position id is decoded next.
                    typeId = new ATSplashAd(activity, findXBeanByPositionId2.getLuckId(), null).isAdReady() ? "U1Nf9MTBe0yJ5K7DdZf/7g==" : "d1zCoWqYh6EOvaKT4fb9Tw==";
                } else {
                    typeId = "U1Nf9MTBe0yJ5K7DdZf/7g==";
                }
                String decode3 = YSky.decode(typeId);
                YBean findXBeanByPositionId3 = yDetailHelper.findXBeanByPositionId(decode3);
                // If no bean matches the chosen position, the builder gets a null YBean.
                new LuckSource.Builder(activity, findXBeanByPositionId3 != null ? new YBean(LuckTypeId.SPLASH, findXBeanByPositionId3.getLuckId()) : null).setViewGroup(viewGroup).setYResultCallBack(new YResultCallBack() {
                    @Override
                    public void onFail(YAdError yAdError) {
                        // Every fail or close path runs noReview before adFinished, and the order
                        // is the same in all three callbacks.
                        noReview.invoke();
                        adFinished.invoke();
                    }

                    @Override
                    public void onAdLoadFail(String str, YAdError yAdError) {
                        noReview.invoke();
                        adFinished.invoke();
                    }

                    @Override
                    public void onAdLoadSuccess(String str) {
                        // A successful load only logs. The callers are notified later, on close.
                        Log.e("wey", "onAdLoadSuccessonAdLoadSuccess");
                    }

                    @Override
                    public void onAdClose(String str, YATAdInfo yATAdInfo) {
                        noReview.invoke();
                        adFinished.invoke();
                    }
                }).builder().load();
                return;
            }
            noReview.invoke();
        } catch (Exception e) {
            noReview.invoke();
        }
    }
}
