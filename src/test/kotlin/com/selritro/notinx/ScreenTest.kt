package com.selritro.notinx

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.koin.core.context.loadKoinModules
import org.robolectric.Shadows.shadowOf

/** Base of the screen tests: pages composed in a ComponentActivity, with the billing source MainActivity registers. */
abstract class ScreenTest : AppTest() {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()
    protected val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun registerBilling() = loadKoinModules(BillingDataSource.koinModule(app))

    @After
    fun closeScreen() {
        // the view models stop observing the database before the next test
        compose.activityRule.scenario.close()
    }

    protected fun await(condition: () -> Boolean) = compose.await(condition)

    protected fun waitFor(text: String) = await { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}

/** Waits while the main looper runs: billing and the view models post their work there. */
fun ComposeTestRule.await(condition: () -> Boolean) {
    repeat(750) {
        val met = condition()
        // one more round once it holds, so that the screen catches up with the view models
        shadowOf(Looper.getMainLooper()).idle(); waitForIdle()
        if (met) return
        Thread.sleep(20)
    }
    throw AssertionError("condition not met in time")
}
