/*
 * Takes the intents sent by the app's notification actions, reports each handled action through
 * NotificationUtils.amplitudeEventNotificationActionPage, then dispatches by action string to a
 * private handler. A rating tap records the rating as given, hides the rating notification and
 * opens the Play Store page. A note tap opens MainActivity in a fresh task. Checkbox and close
 * taps change the note's completion state and dismiss the notification by id. Database work runs
 * in coroutines on this service's IO scope, while activity starts and notification clearing run on
 * the calling thread, so they can finish before the database writes do.
 */
package com.selritro.notinx.commons.utils.notificationUtils

import android.app.IntentService
import android.content.Intent

import com.selritro.notinx.R
import com.selritro.notinx.database.allaDex.NotesDataValues
import com.selritro.notinx.database.switchStatus.SwitchStatusValues
import com.selritro.notinx.features.mainActivityPage.MainActivity
import com.selritro.notinx.features.allaDexPage.utils.AllaDexPageUtils
import com.selritro.notinx.features.profilePage.utils.ProfilePageUtils
import com.selritro.notinx.features.ratingPage.utils.RatingPageUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import splitties.init.appCtx

import timber.log.Timber

class NotificationActionService : IntentService("NotificationActionService") {

    companion object {

        /**
         * Actions of the intents that the app's notifications send
         */
        object Actions {

            /**
             * These strings must match the actions set on the notification intents; an action with
             * no branch in onHandleIntent, such as STAY_TUNED_MAIN_ACTION, does nothing.
             */
            const val RATING_MAIN_ACTION = "rating_main_action"

            const val NOTE_MAIN_ACTION = "note_main_action"
            const val NOTE_CHECKBOX_ACTION = "note_check_box_action"
            const val NOTE_CLOSE_ACTION = "note_close_action"

            const val STAY_TUNED_MAIN_ACTION = "stay_tuned_main_action"
            const val NOTES_HISTORY_MAIN_ACTION = "notes_history_main_action"

        }

        /**
         * Channel Name
         */
        object ChannelName {
            /**
             * Read from resources when ChannelName is first accessed, so appCtx must already be
             * set up by then.
             */
            val CHANNEL_NAME_MISCELLANEOUS = appCtx.resources.getString(
                R.string.notification_channel_name_miscellaneous
            )
        }

        /**
         * Channel Description
         */
        object ChannelDescription {
            val CHANNEL_DESCRIPTION_MISCELLANEOUS = appCtx.resources.getString(
                R.string.notification_channel_description_miscellaneous
            )
        }

    }

    /**
     * A SupervisorJob keeps one failing launch from cancelling the other coroutines started in
     * scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)


    override fun onHandleIntent(intent: Intent?) {
        // A null intent or an unmatched action falls through every branch, so nothing is reported
        // or done.
        when (intent?.action) {

            //region Rating Notification Interactions
            Actions.RATING_MAIN_ACTION -> {
                NotificationUtils.amplitudeEventNotificationActionPage(
                    "rating_notification"
                )
                handleActionRatingPlayStorePage()
            }
            //endregion

            //region Note Notification Interactions
            Actions.NOTE_MAIN_ACTION -> {
                NotificationUtils.amplitudeEventNotificationActionPage(
                    "note_main_notification"
                )
                // A missing extra yields 0; here the id is only logged by handleActionNoteMain.
                val notificationId = intent.getIntExtra(
                    "notificationId",
                    0
                )
                handleActionNoteMain(notificationId)
            }
            Actions.NOTE_CLOSE_ACTION -> {
                NotificationUtils.amplitudeEventNotificationActionPage(
                    "note_close_notification"
                )
                val notificationId = intent.getIntExtra(
                    "notificationId",
                    0
                )
                // A missing noteKey yields 0, which is passed unchanged to the note update.
                val noteKey = intent.getLongExtra(
                    "noteKey",
                    0
                )
                handleActionNoteClose(notificationId, noteKey)
            }
            Actions.NOTE_CHECKBOX_ACTION -> {
                NotificationUtils.amplitudeEventNotificationActionPage(
                    "note_checkbox_notification"
                )
                val notificationId = intent.getIntExtra(
                    "notificationId",
                    0
                )
                val noteKey = intent.getLongExtra(
                    "noteKey",
                    0
                )
                handleActionNoteCheckBox(notificationId, noteKey)
            }
            //endregion

        }
    }

    /**
     * 1>Updates Rating Given Status to True in Rating Switch Database
     * 2>Hides the RatingNotification [RatingPageUtils.hideRatingNotification]
     * 3>Opens the Play Store (App Page)
     */
    private fun handleActionRatingPlayStorePage() {
        // The status write comes before hiding the notification inside one coroutine, but the
        // store page below opens without waiting for either.
        scope.launch(Dispatchers.IO) {
            SwitchStatusValues.setRatingGivenStatus(1)
            RatingPageUtils.hideRatingNotification()
        }
        ProfilePageUtils.openNotinXOnPlayStore(appCtx)
    }

    /**
     * Handles when a user presses a note notification
     * Open the Main Activity
     */
    private fun handleActionNoteMain(
        notificationId: Int
    ) {
        Timber.d("handleActionNoteMain=notificationId==>$notificationId")
        appCtx.startActivity(
            Intent(appCtx, MainActivity::class.java).apply {
                // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK
                // removes the task's existing activities so MainActivity starts on its own.
                flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        )
    }

    /**
     * Handles when a user presses a note notification's CheckBox Action Button
     * 1>Mark the corresponding Note Complete
     * 2>Check the Completed Note Count,If count is at least 3,and if Rating was not given ,Show Rating Notification based on latest completed note count
     */
    private fun handleActionNoteCheckBox(
        notificationId: Int,
        noteKey: Long
    ) {
        Timber.d("handleActionNoteCheckBox=notificationId==>$notificationId")
        // The note is marked complete before the count is read, so the count includes it:
        // completing a third note gives 3, and if the rating is not yet given the rating
        // notification is shown with 3.
        scope.launch {
            AllaDexPageUtils.markNoteComplete(noteKey)
            val completedNoteCount = NotesDataValues.getCompletedNoteCount()
            val ratingGivenStatus = SwitchStatusValues.getRatingGivenStatus()
            if (completedNoteCount >= 3 && !ratingGivenStatus) {
                NotificationDisplayUtils.ratingNotification(completedNoteCount)
            }
        }
        // Runs as soon as the coroutine is launched, not after it finishes.
        NotificationDisplayUtils.clearNotifications(notificationId)
    }

    /**
     * Handles when a user presses a note notification's Close Button
     */
    private fun handleActionNoteClose(
        notificationId: Int,
        noteKey: Long
    ) {
        Timber.d("handleActionNoteClose=notificationId==>$notificationId")
        scope.launch {
            // Sets the note back to incomplete; the notification is cleared below without waiting
            // for this write.
            AllaDexPageUtils.markNoteIncomplete(noteKey)
        }
        NotificationDisplayUtils.clearNotifications(notificationId)
    }
}
