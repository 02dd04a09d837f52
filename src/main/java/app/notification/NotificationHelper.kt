/*
 * Builds and posts the app's notifications through the platform NotificationManager.
 * showNotification is the shared posting path: it creates a low-importance channel on Android O
 * and later, applies fixed styling around a RemoteViews layout, then posts it.
 * showNoteNotification wires a note layout's tick and close buttons to broadcasts and its body tap
 * to an activity, then hands everything to showNotification. showBlockCountNotification builds its
 * own silent status notification showing the stored total block count. In every path, exceptions
 * from notify are swallowed.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.notificationUtils.NotificationActionActivity
import com.selritro.notinx.commons.utils.notificationUtils.NotificationActionBroadCast
import com.selritro.notinx.commons.utils.notificationUtils.NotificationActionService.Companion.Actions
import com.selritro.notinx.database.switchStatus.SwitchIdentifier
import com.selritro.notinx.database.switchStatus.SwitchStatusValues
import com.selritro.notinx.features.transparentPage.TransparentActivity
import com.selritro.notinx.features.transparentPage.identifiers.TransparentPageOpenIdentifiers
import splitties.bundle.putExtras
import splitties.init.appCtx
import timber.log.Timber

object NotificationHelper {

    /**
     * Posts one notification on channelId, and on Android O and later it registers the channel
     * first. The same view is set as both the content view and the big content view.
     */
    fun showNotification(
        title: String,
        text: String,
        notificationId: Int,
        view: RemoteViews,
        pendingIntent: PendingIntent,
        channelId: String,
        channelName: String,
        channelDescription: String,
        isOngoing: Boolean
    ) {
        Timber.d("showNotification=>>")


        // Both branches build the same builder; below O NotificationCompat ignores the channel id,
        // so only the O branch has to create the channel before posting.
        val mBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = appCtx
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
            channel.description = channelDescription
            notificationManager.createNotificationChannel(channel)

            NotificationCompat.Builder(appCtx, channelId)
        } else {

            NotificationCompat.Builder(appCtx, channelId)
        }

        mBuilder.setWhen(0)
        mBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
        mBuilder.setOngoing(isOngoing)
        mBuilder.setSmallIcon(R.drawable.ic_notification_small_productive)
        mBuilder.setContentIntent(pendingIntent)
        mBuilder.setContentTitle(title)
        mBuilder.setContentText(text)
        mBuilder.setCustomContentView(view)
        mBuilder.setAutoCancel(false)
        // Progress bar values
        val maxProgress = 100
        // The progress values are fixed: 50 of a maximum of 100, with indeterminate false, draws a
        // bar half full on every post.
        val currentProgress = 50
        val indeterminate = false
        mBuilder.setProgress(maxProgress, currentProgress, indeterminate)
        mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        mBuilder.setCustomBigContentView(view)
        // runCatching discards any exception from getSystemService or notify, so this method
        // returns normally whether or not the post succeeded.
        runCatching {
            val notificationManager =
                appCtx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(notificationId, mBuilder.build())
        }
    }

    /**
     * Reads the total block count from SwitchStatusValues and posts it as a silent, low-priority
     * status notification that opens TransparentActivity when tapped.
     */
    suspend fun showBlockCountNotification() {

        val channelName = appCtx.getString(R.string.notification_channel_name_miscellaneous)

        val channelDescription = appCtx.getString(R.string.notification_channel_description_miscellaneous)

        // The same fixed id serves as both the notify id and the PendingIntent request code, so
        // repeated calls update one notification rather than adding new ones.
        val notificationId = -1186055190

        val actionIntent = Intent(appCtx, TransparentActivity::class.java)
        // NEW_TASK is required to start an activity from the application context; CLEAR_TASK makes
        // the page start in a fresh task.
        actionIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // Write the page settings into the intent's extras
        actionIntent.putExtras(TransparentActivity.ExtrasSpec) {
            // The notification id travels in the extras so the opened page receives which
            // notification launched it.
            mOpenFrom = TransparentPageOpenIdentifiers.FOCUSX_FOR_HISTORY
            mNotificationId = notificationId
        }
        // FLAG_UPDATE_CURRENT rewrites the extras of an existing matching PendingIntent, and
        // FLAG_IMMUTABLE stops the receiver from altering the intent.
        val pendingIntent = PendingIntent.getActivity(
            appCtx, notificationId, actionIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channel = NotificationChannel(
                "block_notification_count_main_action",
                channelName,
                NotificationManager.IMPORTANCE_LOW
            )
            channel.setDescription(channelDescription)
            // Secret visibility is set on both the channel and the builder, which keeps the
            // notification off the lock screen on every API level.
            channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
            // Silence is also set twice: on the channel for O and later, where channel settings
            // take precedence, and on the builder for older versions.
            channel.setSound(null, null)
            (appCtx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)
            NotificationCompat.Builder(
                appCtx,
                "block_notification_count_main_action"
            )
        } else {
            NotificationCompat.Builder(appCtx, "block_notification_count_main_action")
        }

        val text = appCtx.getString(R.string.notification_block_count_detail)
        val blockCount = SwitchStatusValues.getFeatureCount(SwitchIdentifier.TOTAL_BLOCK_NOTIFICATIONS)

        builder.color = ContextCompat.getColor(
            appCtx,
            R.color.text_system_primary_color
        )
        builder.setContentTitle(
            appCtx.getString(R.string.app_name)
        )
        // The text is the localized label, a colon, then the count; for example, a count of 12
        // gives "label : 12".
        builder.setContentText("$text : $blockCount")
        builder.priority = NotificationCompat.PRIORITY_LOW
        builder.setCategory(Notification.CATEGORY_STATUS)
        builder.setVisibility(Notification.VISIBILITY_SECRET)
        builder.setSmallIcon(R.drawable.ic_notification_small_productive)

        builder.setSound(null)

        builder.setContentIntent(pendingIntent)
        // Clearing the defaults means no default sound, vibration or lights are added on top of
        // the silent setup.
        builder.setDefaults(0)

        runCatching {
            val notificationManager =
                appCtx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(notificationId, builder.build())
        }
    }

    /**
     * Builds a note layout whose tick and close buttons send broadcasts carrying notificationId
     * and the note key, and whose body tap opens NotificationActionActivity, then posts it on the
     * note_main_action channel.
     */
    suspend fun showNoteNotification(text: String, noteId: Long, notificationId: Int) {
        val notificationChanelName = appCtx.getString(R.string.notification_channel_name_miscellaneous)
        val notificationChanelDescription = appCtx.getString(R.string.notification_channel_description_miscellaneous)

        //MAIN ACTION

        val intentMain = Intent(appCtx, NotificationActionActivity::class.java)
        intentMain.action = Actions.NOTE_MAIN_ACTION
        intentMain.putExtra("notificationId", notificationId)
        val pendingIntentMain = PendingIntent.getActivity(
            appCtx, notificationId, intentMain, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        //MAIN ACTION

        //CHECK BOX ACTION
        val intentCheckBox = Intent(appCtx, NotificationActionBroadCast::class.java)
        intentCheckBox.action = Actions.NOTE_CHECKBOX_ACTION
        intentCheckBox.putExtra("notificationId", notificationId)
        intentCheckBox.putExtra("noteKey", noteId)
        // The tick and close PendingIntents share the request code and target class; they stay
        // distinct only because their actions differ, while FLAG_UPDATE_CURRENT refreshes each
        // one's extras when a notificationId is reused.
        val pendingIntentCheckBox = PendingIntent.getBroadcast(
            appCtx,
            notificationId,
            intentCheckBox,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        //CHECK BOX ACTION

        //CLOSE NOTE ACTION

        val intentClose = Intent(
            appCtx,
            NotificationActionBroadCast::class.java
        )
        intentClose.action = Actions.NOTE_CLOSE_ACTION
        intentClose.putExtra("notificationId", notificationId)
        intentClose.putExtra("noteKey", noteId)
        val pendingIntentClose = PendingIntent.getBroadcast(
            appCtx,
            notificationId,
            intentClose,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        //CLOSE NOTE ACTION

        val view =
            RemoteViews(appCtx.packageName, R.layout.note_notification_small)
        view.setTextViewText(R.id.small_tv_note_text, text)
        view.setOnClickPendingIntent(R.id.small_iv_note_tick, pendingIntentCheckBox)
        view.setOnClickPendingIntent(R.id.small_iv_note_close, pendingIntentClose)

        Timber.d("showNoteNotification=>>")

        val title = appCtx.getString(R.string.app_name)
        // When the sticky setting is on, the notification is posted as ongoing and cannot be
        // swiped away.
        val isOngoing = SwitchStatusValues.getNotificationNoteStickyStatus()

        showNotification(
            title = title,
            text = text,
            notificationId = notificationId,
            view = view,
            pendingIntent = pendingIntentMain,
            channelId = "note_main_action",
            channelName = notificationChanelName,
            channelDescription = notificationChanelDescription,
            isOngoing = isOngoing
        )
    }
}
