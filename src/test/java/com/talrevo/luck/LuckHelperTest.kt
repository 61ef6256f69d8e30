package com.talrevo.luck

import android.app.Activity
import android.os.Looper
import com.anythink.core.api.ATSDK
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.nativead.api.ATNative
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.splashad.api.ATSplashAd
import com.talrevo.base.mode.LuckTypeId
import com.talrevo.base.mode.YATAdInfo
import com.talrevo.base.mode.YBean
import com.talrevo.base.yuts.YMmkvUtils
import com.talrevo.luck.ads.LuckSource
import com.talrevo.luck.listener.YResultCallBack
import com.vivo.mobilead.manager.VivoAdManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** SDK init (TopOn, Vivo) and the preload of each placement type into the SDK's cache. */
@RunWith(RobolectricTestRunner::class)
class LuckHelperTest {
    /**
     * Koin keeps one global context. Stopping it after each test lets the next test start a fresh
     * one rather than fail on a second start.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun initAndPreload() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        LuckHelper.init(activity, "app-id", "app-key", false)
        assertTrue(ATSDK.isInited())
        assertFalse(LuckHelper.isCustom())
        // The default passed here is true, so a false result shows init wrote "custom_mode" as
        // false and did not just leave it unset.
        assertFalse(YMmkvUtils.getBoolean("custom_mode", true))
        var vivoReady = 0
        LuckHelper.initVivoSdk(activity.application, "media-id") { vivoReady++ }
        // Running the looper lets the first Vivo init finish and call back before the second call.
        shadowOf(Looper.getMainLooper()).idle()
        LuckHelper.initVivoSdk(activity.application, "media-id") { vivoReady++ }
        assertTrue(VivoAdManager.getInstance().isInited)
        // No looper run follows the second call, so a count of 2 means a call made after init has
        // finished calls back at once. Each call also calls back exactly once.
        assertEquals(2, vivoReady)

        LuckHelper.preloadAd(activity, mapOf("pre-img" to LuckTypeId.IMG, "pre-native" to LuckTypeId.NATIVE,
            "pre-inter" to LuckTypeId.INTER, "pre-video" to LuckTypeId.VIDEO), object : YResultCallBack {})
        // The four preloads finish only when the looper runs, so the ready checks must come after
        // this.
        shadowOf(Looper.getMainLooper()).idle()
        // These are new SDK objects that share only the placement id. Their being ready shows the
        // preload cache is keyed by placement id.
        assertTrue(ATSplashAd(activity, "pre-img", null).isAdReady)
        assertTrue(ATInterstitial(activity, "pre-inter").isAdReady)
        assertTrue(ATRewardVideoAd(activity, "pre-video").isAdReady)
        assertNotNull(ATNative(activity, "pre-native", null).nativeAd)

        // A preloaded interstitial shows at once, with no new load.
        val calls = mutableListOf<String>()
        // The ad is requested as INSERT over the id that was preloaded as INTER.
        LuckSource.Builder(activity, YBean(LuckTypeId.INSERT, "pre-inter")).setYResultCallBack(object : YResultCallBack {
            override fun onAdLoadSuccess(luckId: String) { calls += "loaded" }
            override fun onAdShow(luckId: String, yATAdInfo: YATAdInfo) { calls += "show" }
        }).builder().load()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(listOf("show"), calls)
    }
}
