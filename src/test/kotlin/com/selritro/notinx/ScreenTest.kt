/*
 * Gives Compose screen tests three things: a launchable ComponentActivity host, the billing Koin
 * module, and a polling wait that drives the main looper between checks. JUnit rules wrap the
 * @Before and @After methods. So the order is: the chain registers the host, the compose rule
 * launches it, registerBilling loads the module, and then the test runs. closeScreen then runs
 * before AppTest.resetApp, because a subclass's @After methods come before its parent's.
 */
package com.selritro.notinx

import android.app.Application
import android.content.pm.ActivityInfo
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
import org.junit.rules.RuleChain
import org.junit.runners.model.Statement
import org.koin.core.context.loadKoinModules
import org.robolectric.Shadows.shadowOf

/** Base of the screen tests: pages composed in a ComponentActivity, with the billing source MainActivity registers. */
abstract class ScreenTest : AppTest() {
    val compose = createAndroidComposeRule<ComponentActivity>()
    protected val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The app declares no ComponentActivity, so the host of the pages is registered before the rule starts it. */
    @get:Rule val screen: RuleChain = RuleChain.outerRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                // The ActivityInfo carries only the class name and package name, and every other
                // field keeps its default.
                shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply { name = ComponentActivity::class.java.name; packageName = app.packageName })
                base.evaluate()
            }
        }
    }.around(compose)

    /**
     * Runs after the rules have launched the host but before the test body, so the module is
     * loaded before any test calls setContent.
     */
    @Before
    fun registerBilling() = loadKoinModules(BillingDataSource.koinModule(app))

    @After
    fun closeScreen() {
        // the view models stop observing the database before the next test
        compose.activityRule.scenario.close()
    }

    /**
     * Delegates to the file-level extension below, so MainActivityTest can use the same loop.
     */
    protected fun await(condition: () -> Boolean) = compose.await(condition)

    /**
     * Passes once a node with the text exists in the merged tree, whether or not it is displayed.
     */
    protected fun waitFor(text: String) = await { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}

/** Waits while the main looper runs: billing and the view models post their work there. */
fun ComposeTestRule.await(condition: () -> Boolean) {
    // 750 rounds with at least 20 ms of sleep each gives about 15 s, plus the idling time, before
    // giving up.
    repeat(750) {
        val met = condition()
        // one more round once it holds, so that the screen catches up with the view models
        shadowOf(Looper.getMainLooper()).idle(); waitForIdle()
        if (met) return
        Thread.sleep(20)
    }
    // Thrown on the test thread, so the test fails with this message instead of hanging.
    throw AssertionError("condition not met in time")
}
