package com.selritro.notinx

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.selritro.notinx.features.mainActivityPage.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as its users do (NotinXApp, then MainActivity), prints the texts on the screen and saves
 * the screen as a PNG (target/screenshots/start.png). On a first start that screen is the terms page.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest : AppTest() {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun firstStartShowsTheTermsPage() {
        rule.waitUntil(10_000) { screenTexts().isNotEmpty() }
        val texts = screenTexts()
        texts.forEach(::println)
        assertTrue(rule.activity.getString(R.string.privacy_page_title) in texts)

        val view = rule.activity.window.decorView
        val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(screen))
        val file = File(System.getProperty("screenshot.dir", "target/screenshots"), "start.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen saved: $file")
    }

    private fun screenTexts() = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
}
