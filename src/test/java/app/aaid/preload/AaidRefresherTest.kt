package app.aaid.preload

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The AAID refresh (AdHelper.getAaid starts it): the id HMS Analytics hands over goes into the cache. */
@RunWith(RobolectricTestRunner::class)
class AaidRefresherTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun storesTheAaidOnceTheTaskCompletes() {
        val cache = PropertiesCache(RuntimeEnvironment.getApplication())
        // No looper is idled after run(), so the id must already be in the cache when run()
        // returns.
        AaidRefresher(RuntimeEnvironment.getApplication(), cache).run()
        assertFalse(cache.cacheData.agcAaid.isNullOrEmpty())
    }
}
