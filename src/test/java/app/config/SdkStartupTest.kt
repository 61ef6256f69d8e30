package app.config

import android.os.Looper
import app.di.PushRegisterCallback
import app.net.TestBackend
import app.net.TestBackend.Companion.awaitMain
import com.talrevo.base.YSky
import com.talrevo.base.mode.YConfigs
import com.talrevo.base.mode.YLuckRelevantEntry
import com.talrevo.base.ybase.JuliangAnalytics
import com.talrevo.base.yok.YSwitchCallBack
import com.talrevo.base.yuts.YMmkvUtils
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** YSky.init as SplashActivity calls it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SdkStartupTest {
    private lateinit var backend: TestBackend

    @Before
    fun setUp() {
        backend = TestBackend.start()
        // The app takes the server base address from this property, so the start-up's requests go
        // to the local backend.
        System.setProperty("app.server.url", backend.url)
    }

    @After
    fun tearDown() {
        // The start-up's requests end with the black-match answer; the setting stays at this
        // machine so that nothing still running reaches the fixed hosts.
        awaitMain { YMmkvUtils.getString("base_ip_region", "").isNotEmpty() }
        backend.stop()
        stopKoin()
    }

    private fun init(channel: String) {
        val app = RuntimeEnvironment.getApplication()
        // This app source comes back as app_source in tracked events.
        val configs = YConfigs(app, "hf_wifi_wifiyhzj")
        configs.appPackage = app.packageName
        configs.appVersion = "1.0.0"
        configs.appChannel = channel
        configs.env = 1
        configs.logDebug = true
        YSky.init(configs, PushRegisterCallback())
    }

    @Test
    fun registrationStoresFidAndCallsBack() {
        init("c1")
        // Results arrive through the main looper, which awaitMain keeps running. Asserting at once
        // would find the id empty.
        awaitMain { YSky.getRegisterId().isNotEmpty() }
        assertEquals(YSky.getRegisterId(), JSONObject(YMmkvUtils.getString("reg_info")).getString("fid"))
        assertTrue(YMmkvUtils.getLong("bt_rigst_pop_first_time") > 0)
    }

    @Test
    fun blackMatchFlagIsStored() {
        // The channel name decides the black-match answer. Channel "black" makes the app store
        // base_ip_region "1" and a registration time.
        init("black")
        awaitMain { YMmkvUtils.getString("base_ip_region", "").isNotEmpty() }
        assertEquals("1", YMmkvUtils.getString("base_ip_region"))
        assertTrue(YMmkvUtils.getString("register_fid_time").toLong() > 0)
    }

    @Test
    fun attributionStoresItsFields() {
        init("c1")
        awaitMain { YSky.getRegisterId().isNotEmpty() }
        // Moves looper time 5 s ahead so that main-looper tasks delayed up to that long can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        awaitMain { YMmkvUtils.getBoolean("key_is_gy") }
        assertEquals(8, YMmkvUtils.getString("aid").length)
        // The plan name is "plan-" plus the channel: channel c1 gives "plan-c1".
        assertEquals("plan-c1", YMmkvUtils.getString("ad_plan_name"))
        assertEquals("local", YMmkvUtils.getString("adxId"))
        assertEquals("local", JuliangAnalytics.sharedInstance!!.superProperties.getString("platform"))
    }

    @Test
    fun switchConfigWithoutDataEndsInError() {
        init("c1")
        var result = ""
        // The switch config comes back without data, so the callback gets error() and
        // position_detail_list stays "".
        LoadConfigTask(0, object : YSwitchCallBack {
            override fun success(entry: YLuckRelevantEntry) {
                result = "success"
            }

            override fun error() {
                result = "error"
            }
        }).invoke()
        // The callback writes result on the main looper, so the test waits for it instead of
        // reading result at once.
        awaitMain { result.isNotEmpty() }
        assertEquals("error", result)
        assertEquals("", YMmkvUtils.getString("position_detail_list"))
    }

    @Test
    fun analyticsRecordsPageShowWithItsProperties() {
        init("c1")
        YSky.tracPageShow("RED_PACKET_WEB")
        // The page show is tracked as "consume" with event_cd 900201 and the page under prop.
        val event = JuliangAnalytics.sharedInstance!!.trackedEvents.last()
        assertEquals("consume", event.name)
        assertEquals("900201", event.properties.getString("event_cd"))
        assertEquals("RED_PACKET_WEB", event.properties.getJSONObject("prop").getString("page"))
        assertEquals("hf_wifi_wifiyhzj", event.properties.getString("app_source"))
    }
}
