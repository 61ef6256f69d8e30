package com.jy.wifi.optimization.expert.ui.netspeed

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.net.TestBackend
import com.jy.wifi.optimization.R
import com.jy.wifi.optimization.expert.AA.KK
import com.jy.wifi.optimization.expert.ui.home.FinishActivity
import lib.prefs.core.util.PreferenceHelper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetSpeedTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // The download URL and the ping target are read from system properties. The ping goes to
        // loopback, so no outside host is contacted.
        System.setProperty("speedtest.ping", "127.0.0.1")
        // The measured speed lives in a shared singleton. Zeroing it keeps one test's result out
        // of the next.
        KK.getInstance().testNet = 0f
    }

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
        // System properties outlive the test, so both are cleared here.
        System.clearProperty("speedtest.url")
        System.clearProperty("speedtest.ping")
    }

    /** Runs the test screen until it opens the result; returns the screen and that intent. */
    private fun runTest(): Pair<NetSpeedActivity, Intent> {
        val activity = Robolectric.buildActivity(NetSpeedActivity::class.java).setup().get()
        // The 2 s intro counts end before the first measurement arrives, as on a device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        // Up to 400 rounds, each advancing the main looper 100 ms and sleeping 50 ms of real time
        // so the download thread can progress. That is at most about 20 s of real time.
        var waited = 0
        while (shadowOf(activity).peekNextStartedActivity() == null && waited < 400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            waited++
        }
        // nextStartedActivity consumes the intent, so it is read only once and returned to the
        // caller.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FinishActivity::class.java.name, next.component!!.className)
        assertEquals(6, next.getIntExtra("from_statu", 0))
        assertTrue(PreferenceHelper.getInstance().getLong("net_time") > 0)
        return activity to next
    }

    @Test
    fun downloadFromALocalServerReportsItsSpeed() {
        // 3 MiB at 64 KiB per 50 ms: about 2.5 s, so the live speed is polled a few times.
        val body = Buffer().write(ByteArray(3 * 1024 * 1024))
        // Closing the connection after the body lets the client see the end of the download
        // instead of waiting on a kept-alive socket.
        server.enqueue(MockResponse().setBody(body).throttleBody(64 * 1024, 50, TimeUnit.MILLISECONDS)
            .setSocketPolicy(SocketPolicy.DISCONNECT_AT_END))
        server.start()
        System.setProperty("speedtest.url", server.url("/big.bin").toString())

        val (activity, next) = runTest()
        // One whole download: a finished attempt is not repeated.
        assertEquals(1, server.requestCount)
        assertTrue(server.takeRequest().requestLine.startsWith("GET http://"))
        val speed = KK.getInstance().testNet
        assertTrue("speed $speed", speed > 0f)
        // The shown text is parsed and re-printed as a float, so differences in decimal formatting
        // do not fail the comparison.
        assertEquals(speed.toString(), activity.findViewById<TextView>(R.id.tv_up_speed).text.toString().toFloat().toString())

        val finish = Robolectric.buildActivity(FinishActivity::class.java, next).setup().get()
        assertEquals("${speed}MB/S", finish.findViewById<TextView>(R.id.tv_finish_context).text.toString())
        assertEquals("相当于50MB带宽", finish.findViewById<TextView>(R.id.tv_style_ok).text.toString())
    }

    @Test
    fun theSpeedIsTheBackendStandInsRate() {
        // 1 MiB at 512 KiB/s (shown as 0.50 MB/s): 2 s of 200 ms samples.
        val backend = TestBackend.start("download.rate = 524288\ndownload.size.speed.bin = 1048576")
        System.setProperty("speedtest.url", backend.url + "download/speed.bin")
        runTest()
        backend.stop()
        // 524288 B/s ÷ 1048576 = 0.5 MB/s. The 0.1 tolerance allows for start-up and sampling
        // jitter.
        assertEquals(0.5f, KK.getInstance().testNet, 0.1f)
    }

    @Test
    fun withNoServerTheTestEndsWithoutASpeed() {
        // Starting and then shutting down the server leaves a URL on a local port with nothing
        // listening, so the download fails at connect.
        server.start()
        val url = server.url("/big.bin").toString()
        server.shutdown()
        System.setProperty("speedtest.url", url)

        val (activity, _) = runTest()
        assertEquals("0.00", activity.findViewById<TextView>(R.id.tv_speed).text.toString())
        assertEquals(0f, KK.getInstance().testNet)
    }
}
