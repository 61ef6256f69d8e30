package com.talrevo.luck

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.anythink.core.api.StandInAds
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.jy.wifi.optimization.expert.R
import com.talrevo.base.mode.LuckTypeId
import com.talrevo.base.mode.YATAdInfo
import com.talrevo.base.mode.YAdError
import com.talrevo.base.mode.YBean
import com.talrevo.base.ybase.JuliangAnalytics
import com.talrevo.luck.ads.LuckSource
import com.talrevo.luck.listener.YPostListener
import com.talrevo.luck.listener.YResultCallBack
import com.talrevo.luck.na_and_vi.YTOVideo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Interstitial, native and reward placements through LuckSource over the TopOn stand-in. */
@RunWith(RobolectricTestRunner::class)
class LuckSourceTest {
    /**
     * Each event is recorded as text, so one list compare checks order, repeats and absences. Load
     * failures carry their error code.
     */
    private val calls = mutableListOf<String>()
    private val callback = object : YResultCallBack {
        override fun onFail(yAdError: YAdError) { calls += "fail" }
        override fun onAdLoadFail(luckId: String, yAdError: YAdError) { calls += "loadFail:${yAdError.code}" }
        override fun onAdLoadSuccess(luckId: String) { calls += "loaded" }
        override fun onAdShow(luckId: String, info: YATAdInfo) { calls += "show:${info.topOnPlacementId}" }
        override fun onAdClick(luckId: String, info: YATAdInfo) { calls += "click" }
        override fun onReward(luckId: String, info: YATAdInfo) { calls += "reward" }
        override fun onAdClose(luckId: String, info: YATAdInfo) { calls += "close" }
    }
    /**
     * JUnit builds a new instance for each test, so every test gets its own activity and an empty
     * calls list.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun tearDown() {
        // These switches belong to the class, not to a test. Leaving them set would make later
        // tests get no fill or template ads.
        StandInAds.noFill = false
        StandInAds.nativeExpress = false
        stopKoin()
    }

    /**
     * idleFor moves the looper clock forward, so tasks posted up to millis ahead also run, which
     * plain idle() does not do.
     */
    private fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun load(type: LuckTypeId, id: String, container: FrameLayout? = null) =
        LuckSource.Builder(activity, YBean(type, id)).setViewGroup(container).setYResultCallBack(callback).builder().load()

    @Test
    fun interstitialShowsAndReports() {
        val sdk = JuliangAnalytics.sharedInstance(activity.application)!!
        // The analytics instance is shared, so only events tracked after this count are checked.
        val before = sdk.trackedEvents.size
        load(LuckTypeId.INSERT, "insert-1")
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Ad", dialog.findViewById<TextView>(StandInAds.AD_ID).text)
        dialog.findViewById<View>(StandInAds.AD_ID).performClick()
        dialog.findViewById<View>(StandInAds.CLOSE_ID).performClick()
        assertEquals(listOf("loaded", "show:insert-1", "click", "close"), calls)
        val events = sdk.trackedEvents.drop(before)
        // Three events, and none for the close.
        assertEquals(listOf("ad_filled_success", "ad_show_success", "ad_click"), events.map { it.name })
        // Index 1 is ad_show_success. Its details sit under "prop".
        val shown = events[1].properties.getJSONObject("prop")
        assertEquals("insert-1", shown.getString("ad_placement_id"))
        // ad_type is the LuckTypeId name ("INSERT"), not the SDK's ad format name.
        assertEquals("INSERT", shown.getString("ad_type"))
    }

    @Test
    fun nativeAdBindsTitleAndCloses() {
        val container = FrameLayout(activity)
        activity.setContentView(container)
        load(LuckTypeId.NATIVE, "native-1", container)
        idle()
        assertEquals("Ad", container.findViewById<TextView>(R.id.custom_g_title).text)
        assertEquals("Open", container.findViewById<TextView>(R.id.custom_t_btn).text)
        container.findViewById<View>(R.id.custom_t_btn).performClick()
        container.findViewById<View>(R.id.custom_g_dislike).performClick()
        // Dislike removes the ad view and leaves the container empty.
        assertEquals(0, container.childCount)
        assertEquals(listOf("loaded", "show:native-1", "click", "close"), calls)
    }

    @Test
    fun nativeTemplateAdShowsAndCloses() {
        // With this set, the SDK gives a template ad. It is drawn with the SDK's own ids (AD_ID,
        // CLOSE_ID), not the app's custom_* layout.
        StandInAds.nativeExpress = true
        val container = FrameLayout(activity)
        load(LuckTypeId.NATIVE, "native-3", container)
        idle()
        assertEquals("Ad", container.findViewById<TextView>(StandInAds.AD_ID).text)
        container.findViewById<View>(StandInAds.CLOSE_ID).performClick()
        assertEquals(0, container.childCount)
        // The ad is not clicked here, so no "click" is recorded.
        assertEquals(listOf("loaded", "show:native-3", "close"), calls)
    }

    @Test
    fun nativeTemplateAdLoadedAgainReplacesTheFirst() {
        StandInAds.nativeExpress = true
        val container = FrameLayout(activity)
        load(LuckTypeId.NATIVE, "native-4", container)
        idle()
        load(LuckTypeId.NATIVE, "native-4", container)
        idle()
        // A count of 1 means the second ad replaced the first instead of being added next to it.
        assertEquals(1, container.childCount)
    }

    @Test
    fun interstitialRequestedAfterAPreloadIsShown() {
        val video = YTOVideo()
        video.activity = activity
        video.luckId = "insert-3"
        video.luckTypeId = LuckTypeId.INSERT
        video.yPostListener = object : YPostListener {}
        // proload then onLoad is the order a preload followed by a request takes.
        video.proload()
        video.onLoad()
        idle()
        // getLatestDialog is null when nothing was shown. This check fails as false in that case
        // instead of throwing.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun rewardVideoCompletes() {
        load(LuckTypeId.REWARD, "reward-1")
        idle()
        assertEquals(listOf("loaded", "show:reward-1"), calls)
        // Moving the clock past the full play time is what earns the reward. Closing before that
        // would record no "reward".
        idle(ATRewardVideoAd.PLAY_MILLIS)
        ShadowDialog.getLatestDialog().findViewById<View>(StandInAds.CLOSE_ID).performClick()
        // The reward is reported before the close.
        assertEquals(listOf("loaded", "show:reward-1", "reward", "close"), calls)
    }

    @Test
    fun noFillAndNoPositionFail() {
        // Every load now ends with no fill, code 4001.
        StandInAds.noFill = true
        load(LuckTypeId.NATIVE, "native-2", FrameLayout(activity))
        load(LuckTypeId.INSERT, "insert-2")
        idle()
        // A null YBean has no position. Its onFail arrives with no looper run, after the two
        // no-fill failures that the idle above delivered.
        LuckSource.Builder(activity, null).setYResultCallBack(callback).builder().load()
        // No-fill loads never report "loaded" or "show".
        assertEquals(listOf("loadFail:4001", "loadFail:4001", "fail"), calls)
    }
}
