package app.luck.ad.report

import android.os.Looper
import app.ads.util.ServerClock
import app.ads.util.TimeUtils
import app.net.TestBackend
import app.net.TestBackend.Companion.awaitMain
import com.anythink.core.api.ATAdInfo
import com.talrevo.base.ext.OAID_KEY
import com.talrevo.base.ybase.JuliangAnalytics
import com.talrevo.base.yuts.YMmkvUtils
import com.talrevo.luck.utils.CountTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The fill report, the fill timing and the server-clock offset. */
@RunWith(RobolectricTestRunner::class)
class AdReportTest {
    @After
    fun tearDown() {
        // The server URL property and the offset are process-wide. Clearing them keeps one test's
        // values out of the next.
        System.clearProperty("app.server.url")
        ServerClock.serverOffset = 0L
        stopKoin()
    }

    private fun lastProp(): JSONObject =
        JuliangAnalytics.sharedInstance!!.trackedEvents.last().let {
            assertEquals("ad_filled_success", it.name)
            it.properties.getJSONObject("prop")
        }

    @Test
    fun fillReportCarriesTheAdInfoOrTheDefaults() {
        // The tracker instance must exist before reporting. lastProp() reads the events it
        // records.
        JuliangAnalytics.sharedInstance(RuntimeEnvironment.getApplication())
        AdReport.reporter.reportAdFilled("page", "luck-1", 2, ATAdInfo("top-1", "Interstitial"), 120L, 1)
        lastProp().let {
            assertEquals("top-1", it.getString("ad_placement_id"))
            assertEquals("luck-1", it.getString("ad_physical_id"))
            assertEquals("placeholder-wf", it.getString("wf_id"))
            assertEquals(120L, it.getLong("fill_time"))
            assertEquals(1, it.getInt("filled_source"))
        }
        // With this mask, the ad info, fill time and source fall back to their defaults. The 99L,
        // 1 and "top-2" passed here are therefore ignored, and the asserts below show the
        // defaults.
        AdReport.AdReporter.reportAdFilledDefault(AdReport.reporter, "page", "luck-2", 2, ATAdInfo("top-2", "Native"), 99L, 1, 0x38)
        lastProp().let {
            assertFalse(it.has("ad_placement_id"))
            assertEquals("", it.getString("wf_id"))
            assertEquals(0L, it.getLong("fill_time"))
            assertEquals(2, it.getInt("filled_source"))
        }
    }

    @Test
    fun eventsKeepTheStoredIdsNotYetSetInMemory() {
        YMmkvUtils.set("app_user_id", "user-1")
        YMmkvUtils.set(OAID_KEY, "oaid-1")
        // The in-memory ids are cleared before the tracker is made, so the event can only take
        // user_id and oaid from MMKV.
        JuliangAnalytics.user_id = ""
        JuliangAnalytics.oaid = ""
        JuliangAnalytics.sharedInstance(RuntimeEnvironment.getApplication())
        AdReport.reporter.reportAdFilled("page", "luck-1", 2, ATAdInfo("top-1", "Interstitial"), 120L, 1)
        val event = JuliangAnalytics.sharedInstance!!.trackedEvents.last()
        assertEquals("user-1", event.properties.getString("user_id"))
        assertEquals("oaid-1", event.properties.getString("oaid"))
    }

    @Test
    fun fillTimeCountsFromTheRequestOnce() {
        // A request time 300 ms in the past gives a fill time of at least 300. The second call
        // returns 0, so each request time is counted once.
        CountTime.INSTANCE.setReqLoadTime(System.currentTimeMillis() - 300)
        assertTrue(CountTime.INSTANCE.countFillTime() >= 300)
        assertEquals(0L, CountTime.INSTANCE.countFillTime())
    }

    @Test
    fun serverClockTakesTheOffsetOfTheServerTime() {
        val server = MockWebServer()
        // The server clock is set 60 s ahead. getServerTime must land within 1 s of it, which
        // leaves room for the time the request takes.
        val serverTime = System.currentTimeMillis() + 60_000
        server.enqueue(MockResponse().setBody("""{"api":"mtop.common.getTimestamp","data":{"t":"$serverTime"}}"""))
        server.start()
        System.setProperty("app.server.url", server.url("/").toString())
        var done = false
        GlobalScope.launch(Dispatchers.IO) { TimeUtils.getTimes(); done = true }
        // The main looper keeps running while the request is pending, in case the work posts to
        // it.
        while (!done) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        server.shutdown()
        // The recorded request stays readable after shutdown. Its path shows the endpoint and
        // query appended to the base URL.
        assertEquals("/rest/api3.do?api=mtop.common.getTimestamp", server.takeRequest().path)
        assertTrue(Math.abs(ServerClock.getServerTime() - serverTime) < 1000)
    }

    @Test
    fun serverClockReadsASlowBodyOffTheMainThread() {
        val server = MockWebServer()
        // The body arrives 1 s late. A read on the main thread would stall one idle() for about
        // that long, so longestIdle stays under 500 only when the read happens elsewhere.
        server.enqueue(MockResponse().setBody("""{"data":{"t":"${System.currentTimeMillis()}"}}""")
            .setBodyDelay(1, TimeUnit.SECONDS))
        server.start()
        System.setProperty("app.server.url", server.url("/").toString())
        var done = false
        var longestIdle = 0L
        GlobalScope.launch(Dispatchers.IO) { TimeUtils.getTimes(); done = true }
        while (!done) {
            val start = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idle()
            longestIdle = maxOf(longestIdle, System.currentTimeMillis() - start)
            Thread.sleep(10)
        }
        server.shutdown()
        assertTrue(longestIdle < 500)
    }

    @Test
    fun serverClockFollowsTheStandInsClock() {
        val backend = TestBackend.start()
        System.setProperty("app.server.url", backend.url)
        // A stale 60 s offset must be replaced by the backend's clock, which agrees with this
        // machine within 1 s.
        ServerClock.serverOffset = 60_000
        var done = false
        GlobalScope.launch(Dispatchers.IO) { TimeUtils.getTimes(); done = true }
        awaitMain { done }
        backend.stop()
        assertTrue(Math.abs(ServerClock.serverOffset) < 1000)
    }
}
