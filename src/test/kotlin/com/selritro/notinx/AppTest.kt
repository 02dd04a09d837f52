package com.selritro.notinx

import com.amplitude.api.Amplitude
import com.selritro.notinx.database.core.AppDatabase
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Base of the app's Robolectric tests: each test gets a new NotinXApp (and a new data folder), so the
 * database singleton and Koin are reset after it; the old database is left open, as view models of the
 * test may still use it. Analytics stay offline (nothing leaves this machine).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun analyticsOffline() {
        Amplitude.getInstance().setOffline(true)
    }

    @After
    fun resetApp() {
        AppDatabase.instance = null
        stopKoin()
    }
}
