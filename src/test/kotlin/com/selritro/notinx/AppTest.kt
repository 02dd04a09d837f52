package com.selritro.notinx

import com.amplitude.api.Amplitude
import com.selritro.notinx.database.core.AppDatabase
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Base of the app's Robolectric tests: each test gets a new NotinXApp, so the database singleton and Koin
 * are reset after it; analytics stay offline (nothing leaves this machine).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun analyticsOffline() {
        Amplitude.getInstance().setOffline(true)
    }

    @After
    fun resetApp() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
        stopKoin()
    }
}
