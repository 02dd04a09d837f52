/*
 * Helpers for the notes page that link stored notes to the app's shown notifications and to
 * NotesHistoryService. A note counts as shown when its text equals the EXTRA_TEXT of one of this
 * app's active notifications, so text, not key, is the link. That match drives two repairs:
 * marking swiped-away notes incomplete and re-posting missing notifications after boot. The rest
 * checks notification permission, logs analytics and sends service actions.
 */
package com.selritro.notinx.features.allaDexPage.utils

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.selritro.notinx.commons.utils.AmplitudeSDKOperation
import com.selritro.notinx.commons.utils.notificationUtils.NotificationDisplayUtils
import com.selritro.notinx.database.core.AppDatabase
import com.selritro.notinx.features.allaDexPage.services.NotesHistoryService
import splitties.init.appCtx
import timber.log.Timber

object AllaDexPageUtils {

    fun amplitudeEventAllaDexPage(eventName: String) {
        AmplitudeSDKOperation.amplitudeLogEventClick(
            "notification_notes_page",
            eventName
        )
    }

    /**
     * If notesDao() returns null the update is skipped without error.
     */
    suspend fun markNoteComplete(noteKey: Long) {
        AppDatabase.getInstance().notesDao()?.markNoteAsComplete(noteKey)
    }

    suspend fun markNoteIncomplete(noteKey: Long) {
        AppDatabase.getInstance().notesDao()?.markNoteAsIncomplete(noteKey)
    }

    suspend fun markSwipeToCancelNoteAsIncomplete() {
        // runCatching swallows any failure, so a query or system-service error leaves notes
        // unchanged.
        runCatching {
            val notificationManager: NotificationManager =
                appCtx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val activeNotificationText: List<String> = notificationManager.activeNotifications
                .filter { it.packageName == appCtx.packageName }
                .map { it.notification?.extras?.get(Notification.EXTRA_TEXT)?.toString() ?: "" }
            Timber.d(
                "activeNotificationText==>>" + activeNotificationText.size + " ==>>" + activeNotificationText.toMutableList()
                    .toString()
            )
            // Active notes whose notification is no longer shown were swiped away by the user
            val swipedToCancelNoteText =
                AppDatabase.getInstance().notesDao()?.allActiveNotes()
                    ?.filter { it.note !in activeNotificationText }?.map { it.note } ?: emptyList()
            if (swipedToCancelNoteText.isNotEmpty()) {
                AppDatabase.getInstance().notesDao()?.markListNoteAsIncompleteByText(
                    swipedToCancelNoteText
                )
            }
        }
    }

    /**
     * Unlike the swipe check, exceptions here reach the caller.
     */
    suspend fun recoverActiveNoteNotificationAfterBoot() {
        val notificationManager: NotificationManager =
            appCtx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val activeNotificationText: List<String> = notificationManager.activeNotifications
            .filter { it.packageName == appCtx.packageName }
            .map { it.notification?.extras?.get(Notification.EXTRA_TEXT)?.toString() ?: "" }

        AppDatabase.getInstance().notesDao()?.allActiveNotes()?.forEach {
            if (it.note !in activeNotificationText) {
                // Re-posts using the note's own text and key, so the next text match finds it.
                NotificationDisplayUtils.noteNotification(it.note, it.key)
            }
        }
    }

    fun postNotificationPermission(): String {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33), so older
        // versions have no permission name to request.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.POST_NOTIFICATIONS else ""
    }

    fun isPostNotificationPermissionGiven(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                appCtx,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            // Below API 33 posting notifications needs no runtime grant.
            true
        }
    }

    fun notesHistoryServiceAction(
        serviceAction: String,
        isOnBootCompleted: Boolean = false,
        identifier: Int
    ) {
        Timber.d("serviceAction==>>" + serviceAction + "==>>" + identifier)
        // Only START is skipped when the service already looks active; every other action is
        // always sent.
        if (serviceAction == NotesHistoryService.ServiceAction.START && isNotesHistoryServiceActive()) {
            return
        }
        val service = Intent(appCtx, NotesHistoryService::class.java).apply {
            action = serviceAction
        }
        try {
            if (isOnBootCompleted) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android O, starting a background service after boot must use
                    // startForegroundService.
                    ContextCompat.startForegroundService(appCtx, service)
                } else {
                    appCtx.startService(service)
                }
            } else {
                appCtx.startService(service)
            }
        } catch (ex: Exception) {
            // Start failures are logged and swallowed, so the caller never learns the action was
            // not delivered.
            Timber.d(ex)
        }
    }

    private fun isNotesHistoryServiceActive(): Boolean {
        // Either the service's running flag or a still-shown notification with its id is enough to
        // count as active.
        return (NotesHistoryService.ServiceAction.IS_RUNNING ||
                NotificationDisplayUtils.getActiveNotification(
                    NotesHistoryService.notificationId
                ) != null)
    }
}
