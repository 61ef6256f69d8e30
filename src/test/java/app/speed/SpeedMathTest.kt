package app.speed

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.BufferedReader
import java.io.StringReader

class SpeedMathTest {
    /**
     * Canned ping output goes through the same reader the task uses, so no process is started.
     */
    private fun latency(output: String) = PingLatencyTask.readLatency(BufferedReader(StringReader(output)))

    @Test
    fun pingLatencyIsTheIntegerPartOfTheAverage() {
        val output = """
            PING 127.0.0.1 (127.0.0.1) 56(84) bytes of data.
            64 bytes from 127.0.0.1: icmp_seq=1 ttl=64 time=23.1 ms

            --- 127.0.0.1 ping statistics ---
            3 packets transmitted, 3 received, 0% packet loss, time 2003ms
            rtt min/avg/max/mdev = 23.104/35.626/40.218/2.113 ms
        """.trimIndent()
        // The rtt summary's avg of 35.626 is cut to 35, and the single reply's time=23.1 plays no
        // part.
        assertEquals(35, latency(output))
        // Output without an rtt summary line gives -1.
        assertEquals(-1, latency("ping: unknown host\n"))
    }

    @Test
    fun averageSpeedKeepsTheLowestSampleAboveTheMean() {
        // KiB/s per 1 s sample: the mean of the last two thirds is 112; 120 and 130 lie above it.
        val info = NetworkSpeedInfo()
        // Samples are scaled by 1024 so each one is a whole number of KiB.
        info.bytesList = listOf(100L, 100, 100, 120, 130, 100).map { it * 1024 }
        info.durationList = List(6) { 1000L }
        assertEquals(120L, info.calculateSpeed())
    }
}
