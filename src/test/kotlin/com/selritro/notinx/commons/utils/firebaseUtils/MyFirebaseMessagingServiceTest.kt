/*
 * Drives MyFirebaseMessagingService with the raw token and message intents and checks the lines it
 * logs through Timber. A collecting Tree is planted inside the test, and all trees are uprooted
 * after it, so later tests do not write into this list.
 */
package com.selritro.notinx.commons.utils.firebaseUtils

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.selritro.notinx.AppTest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import timber.log.Timber

class MyFirebaseMessagingServiceTest : AppTest() {
    @After
    fun uproot() = Timber.uprootAll()

    @Test
    fun pushTokenAndMessageAreLogged() {
        val logged = mutableListOf<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        })
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Token-refresh intent. The expected log line carries the value of the token extra.
        val token = Intent(context, MyFirebaseMessagingService::class.java)
            .setAction("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1")
        // The logged payload is expected to list only note=hello, without the google.message_id
        // extra.
        val message = Intent(context, MyFirebaseMessagingService::class.java)
            .setAction("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m-1").putExtra("note", "hello")
        // Each service instance is created and gets the intent through onStartCommand with its own
        // start id.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, token).create().startCommand(0, 1)
        Robolectric.buildService(MyFirebaseMessagingService::class.java, message).create().startCommand(0, 2)

        // The full log list is the failure message, so a miss shows what was logged instead.
        assertTrue(logged.toString(), "Refreshed token: token-1" in logged)
        assertTrue(logged.toString(), "Message data payload: {note=hello}" in logged)
    }
}
