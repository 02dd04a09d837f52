/*
 * Schedules the app data check for the context first, then initializes the startup tasks.
 */
package app.startup

import android.content.Context
import app.ui.utils.scheduleAppDataCheck
import tasks.StartupTasks

suspend fun initializeAppJob(context: Context) {
    scheduleAppDataCheck(context)
    StartupTasks.initialize()
}
