package app.ads.util

/**
 * The server's clock: local time plus the offset TimeUtils measured.
 */
object ServerClock {
    /**
     * In milliseconds. It stays 0 until measured, so server time starts out equal to local time.
     */
    @JvmStatic
    var serverOffset: Long = 0L

    /**
     * For example, local 1,000,000 with offset -500 gives 999,500.
     */
    @JvmStatic
    fun getServerTime(): Long = System.currentTimeMillis() + serverOffset
}
