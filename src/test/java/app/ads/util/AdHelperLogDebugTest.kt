package app.ads.util

import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The debug log (AdHelper.logDebug): only with the debug flag set, long lines in 3072-character pieces. */
@RunWith(RobolectricTestRunner::class)
class AdHelperLogDebugTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Filters by prefix because each piece's tag ends with its index.
     */
    private fun debugLogs() = ShadowLog.getLogs().filter { it.tag.startsWith("YLogUtils") }

    @Test
    fun logsNothingWithoutTheDebugFlag() {
        AdHelper.logDebug("hidden")
        assertTrue(debugLogs().isEmpty())
    }

    @Test
    fun splitsLongLinesIntoPiecesThatKeepEveryCharacter() {
        // Without this flag, logDebug writes nothing, as the first test shows.
        MMKV.defaultMMKV().encode("app_is_log_debug", true)
        val message = "a".repeat(7000)
        AdHelper.logDebug(message)
        val logs = debugLogs()
        assertEquals(listOf("YLogUtils-0:", "YLogUtils-1:", "YLogUtils-2:"), logs.map { it.tag })
        // 7000 = 3072 + 3072 + 856. Pieces are cut every 3072 characters, and the last piece keeps
        // the rest.
        assertEquals(listOf(3072, 3072, 856), logs.map { it.msg.length })
        assertEquals(message, logs.joinToString("") { it.msg })
    }
}
