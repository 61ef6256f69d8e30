package com.jy.wifi.optimization.expert

import app.splash.repository.UpdateRepository
import com.jy.wifi.optimization.expert.app.MyApplication
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {
    /**
     * Getting the Application starts Koin, so it is stopped after each test to let the next test
     * start it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun repositoriesAreSingles() {
        // Fetching the application runs MyApplication, which sets up the Koin graph read below.
        RuntimeEnvironment.getApplication() as MyApplication
        val koin = GlobalContext.get().koin
        assertSame(koin.get<UpdateRepository>(), koin.get<UpdateRepository>())
    }
}
