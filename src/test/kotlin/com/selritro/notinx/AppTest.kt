/*
 * Base class of every Robolectric test in the app. Each test gets fresh global state, and the
 * order of the cleanup steps does not matter.
 */
package com.selritro.notinx

import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.amplitude.api.Amplitude
import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource
import com.selritro.notinx.database.core.AppDatabase
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Base of the app's Robolectric tests: each test gets a new NotinXApp (and a new data folder), so the
 * database and billing singletons and Koin are reset after it; the old database is left open, as view
 * models of the test may still use it. Robolectric runs no content provider, so WorkManager gets its test
 * set-up here, as androidx.startup does in the app. Analytics stay offline (nothing leaves this machine).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun startServices() {
        Amplitude.getInstance().setOffline(true)
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
    }

    @After
    fun resetApp() {
        AppDatabase.instance = null
        // Reflection clears the private static INSTANCE field, so the next test builds a new
        // BillingDataSource. If that field is renamed, this line fails only at run time.
        BillingDataSource::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // Clears the global Koin context, so Koin can be started again in the next test's app
        // without finding one already running.
        stopKoin()
    }
}
