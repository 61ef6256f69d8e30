package app.luck.ad.loader

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.anythink.core.api.StandInAds
import com.anythink.splashad.api.ATSplashAd
import com.talrevo.base.data.YRequest
import com.talrevo.base.mode.LuckTypeId
import com.talrevo.base.mode.YBean
import com.talrevo.base.mode.YLuckRelevantEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * SplashAdHelper.showSplashAd over the TopOn stand-in. The position ids are hidden strings that are not decoded
 * here, so a position stored under the id the decode gives ("") stands for the configured splash position.
 */
@RunWith(RobolectricTestRunner::class)
class SplashAdHelperTest {
    private val calls = mutableListOf<String>()
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty calls list and
     * a fresh activity and container.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val container = FrameLayout(activity).also { activity.setContentView(it) }

    @After
    fun tearDown() {
        // noFill is static. Resetting it here keeps a no-fill test from affecting later tests.
        StandInAds.noFill = false
        stopKoin()
    }

    private fun show(luckId: String?, switches: Map<String, Any?>? = null) {
        if (luckId != null) {
            // Stores the splash position as switch data before the helper reads it; switches is
            // passed on as given.
            YRequest.saveSwitchData(YLuckRelevantEntry(listOf(YBean(LuckTypeId.SPLASH, luckId, "")), switches))
        }
        SplashAdHelper.showSplashAd(activity, container, { calls += "adFinished" }, { calls += "noReview" })
        // 100 ms lets load and show callbacks run. It must stay below ATSplashAd.SHOW_MILLIS, or
        // the first test would see the splash end by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun splashShowsInContainerAndFinishesOnClose() {
        show("splash-1")
        assertNotNull(container.findViewById(StandInAds.AD_ID))
        assertEquals(emptyList<String>(), calls)
        container.findViewById<android.view.View>(StandInAds.CLOSE_ID).performClick()
        assertEquals(0, container.childCount)
        // In every ending except ads switched off, noReview comes before adFinished.
        assertEquals(listOf("noReview", "adFinished"), calls)
    }

    @Test
    fun splashEndsByItselfAfterItsTime() {
        show("splash-2")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATSplashAd.SHOW_MILLIS))
        assertEquals(listOf("noReview", "adFinished"), calls)
    }

    @Test
    fun noFillEndsInNoReviewThenAdFinished() {
        StandInAds.noFill = true
        show("splash-3")
        assertEquals(0, container.childCount)
        assertEquals(listOf("noReview", "adFinished"), calls)
    }

    @Test
    fun adsSwitchedOffEndInNoReviewOnly() {
        show("splash-4", mapOf("34" to false))
        assertEquals(0, container.childCount)
        // With that switch off, no ad view is added and adFinished is never called.
        assertEquals(listOf("noReview"), calls)
    }

    @Test
    fun noPositionEndsInNoReviewThenAdFinished() {
        show(null)
        assertEquals(listOf("noReview", "adFinished"), calls)
    }
}
