/*
 * Builds and posts the app's custom-layout notifications for notes, rating, notes history and
 * "stay tuned", and cancels or looks up posted notifications. The note, rating and notes-history
 * paths fill a RemoteViews layout, wire PendingIntents to it and pass both to the private
 * showRemoteViewNotification. On Android O and later, that helper registers a low-importance
 * channel before building, then either posts the result or returns it unposted.
 * stayTunedNotification builds its own plain notification on a separate high-importance, silent
 * channel. All posting and cancelling go through the shared system NotificationManager, keyed by
 * integer ids that later cancel or lookup calls must reuse.
 */
package com.selritro.notinx.commons.utils.notificationUtils

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.selritro.notinx.R
import com.selritro.notinx.database.switchStatus.SwitchStatusValues
import com.selritro.notinx.features.transparentPage.identifiers.TransparentPageOpenIdentifiers
import com.selritro.notinx.features.transparentPage.utils.TransparentPageUtils

import splitties.init.appCtx
import splitties.intents.toPendingActivity
import splitties.systemservices.notificationManager

import timber.log.Timber

object NotificationDisplayUtils {


    /**
     * Returns null whenever it posts the notification itself. Only when needReturnNotification is
     * true does it return the built Notification, and in that case nothing is posted, so the
     * caller must display it.
     */
    private fun showRemoteViewNotification(
        title: String,
        message: String,
        notificationId: Int,
        remoteViews: RemoteViews,
        pendingIntent: PendingIntent,
        channelId: String,
        notificationChannelName: String,
        notificationChannelDescription: String,
        isOnGoing: Boolean = true,
        isBigContentView: Boolean = false,
        needReturnNotification: Boolean = false
    ): Notification? {
        Timber.d("showRemoteViewNotification=>>")

        val mBuilder =
            if (VERSION.SDK_INT >= VERSION_CODES.O) {

                val importance = NotificationManager.IMPORTANCE_LOW

                val notificationChannel =
                    NotificationChannel(
                        channelId,
                        notificationChannelName,
                        importance
                    )
                notificationChannel.description = notificationChannelDescription

                // Registering a channel id that already exists does not change its importance
                // afterwards, so the first importance set for each channelId stays in effect.
                notificationManager.createNotificationChannel(notificationChannel)

                NotificationCompat.Builder(appCtx, channelId)
            } else {
                // Before O the channel id is ignored, so no channel is created and the builder is
                // used as is.
                NotificationCompat.Builder(appCtx, channelId)
            }

        // setWhen(0) fixes the timestamp. setProgress(100, 50, false) always shows a half-filled
        // determinate bar whatever the content. setAutoCancel(false) keeps the notification after
        // its body is tapped.
        val builder = mBuilder.setWhen(0).setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            .setOngoing(isOnGoing)
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentIntent(pendingIntent).setContentTitle(title)
            .setContentText(message)
            .setCustomContentView(remoteViews)
            .setAutoCancel(false)
            .setProgress(100, 50, false)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setCustomBigContentView(
                if (isBigContentView) {
                    remoteViews
                } else {
                    null
                }
            )

        var notification: Notification? = null

        if (needReturnNotification) {

            notification = builder.build()
        } else {

            // Any failure from notify is silently dropped. The method returns null whether or not
            // posting succeeded.
            runCatching {

                notificationManager.notify(
                    notificationId,
                    builder.build()
                )
            }
        }

        return notification
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    suspend fun noteNotification(
        note: String,
        key: Long
    ) {

        // Int addition wraps on overflow, and Long.hashCode folds the high and low 32 bits
        // together. For example, note "a" (hash 97) with key 5 (hash 5) gives id 102. Different
        // notes can produce the same id, and then the newer notification replaces the older one.
        val notificationId: Int = note.hashCode() + key.hashCode()

        val channelName = NotificationActionService.Companion.ChannelName.CHANNEL_NAME_MISCELLANEOUS
        val channelDescription =
            NotificationActionService.Companion.ChannelDescription.CHANNEL_DESCRIPTION_MISCELLANEOUS

        val launchAppIntent = Intent(
            appCtx, NotificationActionService::class.java
        )
        launchAppIntent.action =
            "note_main_action"
        launchAppIntent.putExtra(
            "notificationId",
            notificationId
        )
        // All three PendingIntents use notificationId as the request code and target the same
        // service. They stay separate only because their actions differ. FLAG_UPDATE_CURRENT
        // refreshes the extras when the same note is shown again.
        val launchAppPendingIntent = PendingIntent.getService(
            appCtx, notificationId, launchAppIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        //region check button functionality

        val checkBoxIntent = Intent(appCtx, NotificationActionService::class.java)
        checkBoxIntent.action =
            "note_check_box_action"
        checkBoxIntent.putExtra(
            "notificationId",
            notificationId
        )

        // The check and close actions carry the note key so the service knows which note they act
        // on. The body-tap intent carries only the notification id.
        checkBoxIntent.putExtra(
            "noteKey",
            key
        )

        val checkBoxPendingIntent =
            PendingIntent.getService(
                appCtx, notificationId, checkBoxIntent, PendingIntent.FLAG_UPDATE_CURRENT
                        or PendingIntent.FLAG_IMMUTABLE
            )

        //endregion

        //region close button functionality

        val closeImageIntent = Intent(appCtx, NotificationActionService::class.java)
        closeImageIntent.action =
            "note_close_action"
        closeImageIntent.putExtra(
            "notificationId",
            notificationId
        )

        closeImageIntent.putExtra(
            "noteKey",
            key
        )

        val closeImagePendingIntent = PendingIntent.getService(
            appCtx, notificationId, closeImageIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        //endregion

        //region notification widget

        val remoteViews = RemoteViews(appCtx.packageName, R.layout.notification_note)
        remoteViews.setTextViewText(R.id.note, note)
        // Only the checkbox and close views get their own click targets. A tap anywhere else in
        // the notification fires launchAppPendingIntent.
        remoteViews.setOnClickPendingIntent(R.id.checkbox, checkBoxPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.close, closeImagePendingIntent)

        //endregion

        val title = appCtx.getString(R.string.app_name)

        // Whether the notification is ongoing follows the stored sticky setting, read here on each
        // call.
        showRemoteViewNotification(
            title = title,
            message = note,
            notificationId = notificationId,
            remoteViews = remoteViews,
            pendingIntent = launchAppPendingIntent,
            channelId = "note_main_action",
            notificationChannelName = channelName,
            notificationChannelDescription = channelDescription,
            isOnGoing = SwitchStatusValues.getNotificationNoteStickyStatus(),
            isBigContentView = true
        )
    }


    @SuppressLint("UnspecifiedImmutableFlag")
    suspend fun ratingNotification(count: Int) {

        val channelName = NotificationActionService.Companion.ChannelName.CHANNEL_NAME_MISCELLANEOUS
        val channelDescription =
            NotificationActionService.Companion.ChannelDescription.CHANNEL_DESCRIPTION_MISCELLANEOUS
        // A fixed id means each new rating notification replaces the previous one.
        val notificationId = -1107177510

        val launchAppIntent = Intent(
            appCtx, NotificationActionService::class.java
        )
        launchAppIntent.action =
            "rating_main_action"
        launchAppIntent.putExtra(
            "notificationId",
            notificationId
        )
        val launchAppPendingIntent = PendingIntent.getService(
            appCtx, notificationId, launchAppIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val remoteViews = RemoteViews(appCtx.packageName, R.layout.notification_rate_us)
        var message = appCtx.getString(R.string.rate_us_notification_message)
        // Every literal "999" in the resource text is replaced with the count. For example, count
        // 12 turns "999" into "12".
        message = message.replace("999", count.toString())
        remoteViews.setTextViewText(R.id.txtMessage, message)

        val title = appCtx.getString(R.string.app_name)

        showRemoteViewNotification(
            title = title,
            message = message,
            notificationId = notificationId,
            remoteViews = remoteViews,
            pendingIntent = launchAppPendingIntent,
            channelId = "rating_main_action",
            notificationChannelName = channelName,
            notificationChannelDescription = channelDescription,
            isOnGoing = true,
            isBigContentView = true
        )
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    fun notesHistoryNotification(): Notification {

        val channelName = NotificationActionService.Companion.ChannelName.CHANNEL_NAME_MISCELLANEOUS
        val channelDescription =
            NotificationActionService.Companion.ChannelDescription.CHANNEL_DESCRIPTION_MISCELLANEOUS
        val notificationId = -699713069

        // Unlike the other notifications, tapping this one opens the transparent activity directly
        // instead of going through NotificationActionService.
        val launchAppPendingIntent = TransparentPageUtils
            .transparentActivityIntent(openFrom = TransparentPageOpenIdentifiers.NOTES_HISTORY)
            .toPendingActivity(notificationId, PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE)

        val remoteViews = RemoteViews(appCtx.packageName, R.layout.notification_note_history)

        val title = appCtx.getString(R.string.app_name)

        val message = appCtx.getString(R.string.check_notes_history_notification_message)

        // The `!!` cannot throw here because needReturnNotification = true makes the helper return
        // the built notification. That notification is not posted, so the caller must display it.
        return showRemoteViewNotification(
            title = title,
            message = message,
            notificationId = notificationId,
            remoteViews = remoteViews,
            pendingIntent = launchAppPendingIntent,
            channelId = "notes_history_main_action",
            notificationChannelName = channelName,
            notificationChannelDescription = channelDescription,
            isOnGoing = true,
            isBigContentView = true,
            needReturnNotification = true
        )!!
    }


    @SuppressLint("UnspecifiedImmutableFlag")
    fun stayTunedNotification() {

        val channelName = NotificationActionService.Companion.ChannelName.CHANNEL_NAME_MISCELLANEOUS
        val channelDescription =
            NotificationActionService.Companion.ChannelDescription.CHANNEL_DESCRIPTION_MISCELLANEOUS
        val notificationId = 663472835

        val launchAppIntent = Intent(
            appCtx, NotificationActionService::class.java
        )
        launchAppIntent.action =
            "stay_tuned_main_action"
        launchAppIntent.putExtra(
            "notificationId",
            notificationId
        )

        val launchAppPendingIntent = PendingIntent.getService(
            appCtx, notificationId, launchAppIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // This path skips the shared helper and creates its own channel. The channel is high
        // importance, hidden on the lock screen and silent. The builder priority is set low, and
        // that priority is what applies before O.
        val mBuilder =
            if (VERSION.SDK_INT >= VERSION_CODES.O) {

                val importance = NotificationManager.IMPORTANCE_HIGH

                val notificationChannel =
                    NotificationChannel(
                        "stay_tuned_main_action",
                        channelName,
                        importance
                    )
                notificationChannel.description = channelDescription
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET
                notificationChannel.setSound(null, null)

                notificationManager.createNotificationChannel(notificationChannel)

                NotificationCompat.Builder(
                    appCtx,
                    "stay_tuned_main_action"
                )
            } else {
                NotificationCompat.Builder(
                    appCtx,
                    "stay_tuned_main_action"
                )
            }

        // Tints the small icon and accents with the app accent colour.
        mBuilder.color = ContextCompat.getColor(appCtx, R.color.colorAccent)
        mBuilder.setContentTitle(appCtx.getString(R.string.app_name))
            .setContentText(appCtx.getString(R.string.stay_tuned))
            .priority = NotificationCompat.PRIORITY_LOW
        mBuilder.setCategory(Notification.CATEGORY_STATUS)
        mBuilder.setVisibility(Notification.VISIBILITY_SECRET);
        mBuilder.setSmallIcon(R.drawable.ic_launcher_foreground)
        // Removing tapped notifications and clearing defaults with a null sound keeps the
        // notification silent, with no default vibration or lights, on versions that use builder
        // settings.
        mBuilder.setAutoCancel(true).setDefaults(0)
            .setSound(null)

        // Posting failures are dropped silently, as in the shared helper.
        runCatching {

            notificationManager.notify(
                notificationId,
                mBuilder.build()
            )
        }
    }


    fun clearAllNotifications() {

        // Cancels every notification this app has posted, including ongoing ones.
        notificationManager.cancelAll()
    }

    fun clearNotifications(notificationId: Int) {

        // Cancelling an id with no matching notification has no effect, and any exception is
        // swallowed.
        runCatching {

            notificationManager.cancel(notificationId)
        }
    }

    fun getActiveNotification(notificationId: Int): Notification? {

        try {

            // This matches the first active notification with this id, whatever its tag. It
            // returns null when none is showing. Any exception from reading the active
            // notifications is logged and also yields null.
            return notificationManager.activeNotifications.firstOrNull {
                it.id == notificationId
            }?.notification
        } catch (e: Exception) {
            Timber.d(e)
        }
        return null
    }
}
