/*
 * Launches MainActivity through ActivityScenario on the full app and walks the start flows. These
 * are: the terms page and its restart into the intro offer, the two links, adding a note with and
 * without notification permission, the keep-page switch, connectivity updates, and where a note
 * notification's tap leads. Switch values that a flow needs are stored through SwitchStatusValues
 * before start, so the activity starts in that state. texts gathers every Text value from the
 * unmerged tree, so waitFor matches one whole text value, not a substring. closeActivity closes
 * whichever scenario is open after each test.
 */
package com.selritro.notinx.features.mainActivityPage

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.withState
import com.selritro.notinx.AppTest
import com.selritro.notinx.R
import com.selritro.notinx.await
import com.selritro.notinx.commons.utils.NotinXUrls
import com.selritro.notinx.commons.utils.notificationUtils.NotificationActionActivity
import com.selritro.notinx.database.core.AppDatabase
import com.selritro.notinx.database.switchStatus.SwitchStatusValues
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The app as its users start it: NotinXApp, then MainActivity. */
class MainActivityTest : AppTest() {
    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Null until start is called. A test may close it and start again, replacing it.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun closeActivity() = scenario?.close() ?: Unit

    private fun start() { scenario = ActivityScenario.launch(MainActivity::class.java) }

    /**
     * useUnmergedTree keeps each Text node separate. One node can carry several texts, hence
     * flatMap.
     */
    private fun texts() = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    /**
     * Polls through the shared ComposeTestRule.await extension, because this class is not a
     * ScreenTest.
     */
    private fun await(condition: () -> Boolean) = compose.await(condition)

    private fun waitFor(text: String) = await { text in texts() }

    private fun approveTerms() = runBlocking { SwitchStatusValues.setTermsApproveStatus(1) }

    /** The runner the README names: prints the texts on the screen and saves it as target/screenshots/start.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun firstStartShowsTheTermsPage() {
        start()
        // A fresh database has terms not approved, so the privacy page comes first.
        waitFor(app.getString(R.string.privacy_page_title))
        texts().forEach(::println)
        // onActivity runs on the main thread with the live activity. NATIVE graphics mode lets
        // draw render real pixels.
        scenario!!.onActivity { activity ->
            val view = activity.window.decorView
            // The bitmap takes the decor view's laid-out size. A zero width or height would make
            // createBitmap throw.
            val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(screen))
            // The screenshot.dir system property replaces the default folder.
            val file = File(System.getProperty("screenshot.dir", "target/screenshots"), "start.png")
            file.parentFile!!.mkdirs()
            // The quality argument is ignored for PNG, which is lossless.
            file.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen saved: $file")
        }
    }

    @Test
    fun acceptingTheTermsRestartsIntoTheIntroOffer() {
        start()
        waitFor(app.getString(R.string.continue_tag))
        compose.onNodeWithText(app.getString(R.string.continue_tag)).performClick()
        // The approval is stored asynchronously, so it is polled.
        await { runBlocking { SwitchStatusValues.getTermsApproveStatus() } }
        // Accepting starts a new MainActivity. peek leaves that intent queued for the next line to
        // pop.
        await { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // ActivityScenario does not launch the started intent, so the test closes the scenario and
        // relaunches by hand.
        scenario!!.close()
        start() // the restarted activity: plans are known and premium is off, so the intro offer comes first
        waitFor("$29.99")
    }

    @Test
    fun termsAndPrivacyLinksOpenTheBrowser() {
        start()
        // Each title carries its list number and is paired with the url its click must open.
        for ((title, url) in listOf("1. " + app.getString(R.string.terms_of_usage) to NotinXUrls.TERMS, "2. " + app.getString(R.string.privacy_policy) to NotinXUrls.POLICY)) {
            waitFor(title)
            compose.onNodeWithText(title).performClick()
            // nextStartedActivity pops the intent, so each loop pass sees only its own.
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to url.value, opened.action to opened.dataString)
        }
    }

    @Test
    fun aNoteTypedAndAddedIsPostedAndStored() {
        // With the terms approved and the intro offer marked done, the activity opens straight on
        // the add-note page.
        approveTerms()
        runBlocking { SwitchStatusValues.setIsIntroPremiumPageActionDoneStatus(1) }
        // Granted so that saving posts the note. The permission-missing case is a separate test.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        start()
        val save = app.getString(R.string.save)
        waitFor(save)
        compose.onNodeWithText(save).performClick() // blank: only the error
        waitFor(app.getString(R.string.note_empty_error))

        compose.onNode(hasSetTextAction()).performTextInput("buy milk")
        compose.onNodeWithText(save).performClick()
        // Storing and posting happen asynchronously, so both are awaited.
        await { runBlocking { AppDatabase.getInstance().notesDao().allActiveNotes() }.isNotEmpty() }
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        await { manager.allNotifications.isNotEmpty() }
        // single also checks that the note was stored only once.
        assertEquals("buy milk", runBlocking { AppDatabase.getInstance().notesDao().allActiveNotes() }.single().note)
        scenario!!.onActivity { assertTrue(it.isFinishing) } // "keep add-note page" is off
    }

    @Test
    fun keepAddNotePageClearsTheFieldAndStays() {
        approveTerms()
        runBlocking {
            SwitchStatusValues.setIsIntroPremiumPageActionDoneStatus(1)
            SwitchStatusValues.setKeepAddNotePage(1)
        }
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        start()
        val save = app.getString(R.string.save)
        waitFor(save)
        // The page's only text input.
        compose.onNode(hasSetTextAction()).performTextInput("call mum")
        compose.onNodeWithText(save).performClick()
        await { runBlocking { AppDatabase.getInstance().notesDao().allActiveNotes() }.isNotEmpty() }
        // The field is cleared after saving.
        await { "call mum" !in texts() }
        scenario!!.onActivity { assertFalse(it.isFinishing) }
    }

    @Test
    fun withoutNotificationPermissionAddingAsksForIt() {
        approveTerms()
        runBlocking { SwitchStatusValues.setIsIntroPremiumPageActionDoneStatus(1) }
        start()
        val save = app.getString(R.string.save)
        waitFor(save)
        compose.onNode(hasSetTextAction()).performTextInput("later")
        compose.onNodeWithText(save).performClick()
        scenario!!.onActivity {
            // The save requested POST_NOTIFICATIONS and nothing else.
            assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(it).lastRequestedPermission.requestedPermissions.single())
        }
        // Nothing is stored while the permission is missing.
        assertTrue(runBlocking { AppDatabase.getInstance().notesDao().allActiveNotes() }.isEmpty())
    }

    /**
     * MavericksViewModelProvider is internal API, hence the opt-in.
     */
    @OptIn(InternalMavericksApi::class)
    @Test
    fun aConnectivityChangeReachesTheMainViewModel() {
        approveTerms()
        start()
        // The terms are approved but the intro offer is not done, so the offer page with its price
        // shows.
        waitFor("$29.99")
        var viewModel: MainActivityViewModel? = null
        scenario!!.onActivity {
            // forExistingViewModel fetches the view model the activity already holds instead of
            // making a new one.
            viewModel = MavericksViewModelProvider.get(MainActivityViewModel::class.java, MainActivityState::class.java,
                ActivityViewModelContext(it, null), MainActivityViewModel::class.java.name, forExistingViewModel = true)
        }
        // Robolectric starts with a connected active network, so the flag starts true.
        assertTrue(withState(viewModel!!) { it.isInternetOn })
        // Removing the active network and then broadcasting the connectivity change should turn
        // the flag false.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)) // to the receiver MainActivity registered
        await { !withState(viewModel!!) { it.isInternetOn } }
    }

    @Test
    fun tappingANoteNotificationOpensMainActivity() {
        // setup takes the activity through create, start and resume with this action. The test
        // expects that to start MainActivity.
        Robolectric.buildActivity(NotificationActionActivity::class.java, Intent("note_main_action")).setup()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
