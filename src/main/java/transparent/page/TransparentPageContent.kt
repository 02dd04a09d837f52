/*
 * Chooses what TransparentActivity does by topic, inside NotinXTheme. The rating topic opens the
 * store listing and schedules InAppReviewActivity. NOTES_HISTORY shows HistoryPageContent and
 * finishes on back. FOCUSX_FOR_HISTORY cancels a notification and stays on a blank screen. Any
 * other topic is logged and the activity finishes.
 */
package transparent.page

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.airbnb.mvrx.compose.mavericksViewModel
import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel
import com.selritro.notinx.features.allaDexPage.components.HistoryPageContent
import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel
import com.selritro.notinx.features.profilePage.utils.ProfilePageUtils
import com.selritro.notinx.features.ratingPage.inAppReview.InAppReviewActivity
import com.selritro.notinx.features.transparentPage.TransparentActivity
import com.selritro.notinx.features.transparentPage.identifiers.TransparentPageOpenIdentifiers
import com.selritro.notinx.theme.NotinXTheme
import splitties.init.appCtx
import timber.log.Timber

/**
 * The page TransparentActivity shows for the topic it was opened for; notificationId is used only
 * in the cancel branch.
 */
@Composable
fun TransparentPageContent(
    topic: TransparentPageOpenIdentifiers,
    activity: TransparentActivity,
    notificationId: Int
) {
    NotinXTheme {
        when (topic) {
            TransparentPageOpenIdentifiers.SHOW_RATING_PAGE -> {
                // Opens the store listing first. The rating page follows 2000 ms later, posted to
                // the main looper, so it runs after this activity has finished; it is started
                // from the application context, so no activity needs to be alive.
                ProfilePageUtils.openNotinXOnPlayStore(appCtx)
                // The delayed lambda runs on the main thread whether or not the activity still
                // exists, and a failed start is swallowed.
                Handler(Looper.getMainLooper()).postDelayed({
                    runCatching {
                        // NEW_TASK is required when starting from a non-activity context;
                        // CLEAR_TASK clears the task the review activity starts in.
                        appCtx.startActivity(
                            Intent(appCtx, InAppReviewActivity::class.java)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        )
                    }
                }, 2000L)
                // finish is called at once, well before the delayed start, so this activity closes
                // while the store opens.
                activity.finish()
            }
            TransparentPageOpenIdentifiers.NOTES_HISTORY -> {
                // This view model is scoped here, while mavericksActivityViewModel returns the
                // activity's shared instance.
                val allaDexPageViewModel: AllaDexPageViewModel = mavericksViewModel()
                val mainActivityViewModel: MainActivityViewModel = mavericksActivityViewModel()
                // The flag is read as state, so the history page recomposes when the premium
                // status changes.
                val isPremiumActive = mainActivityViewModel.collectAsState { it.isPremiumActive }
                // Leaving the history page closes the activity.
                HistoryPageContent(allaDexPageViewModel, mainActivityViewModel, isPremiumActive.value) {
                    activity.finish()
                }
            }
            TransparentPageOpenIdentifiers.FOCUSX_FOR_HISTORY -> {
                // Cancels the notification by id; any failure is ignored and the blank screen is
                // still shown. This branch does not finish the activity.
                runCatching {
                    (appCtx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                        .cancel(notificationId)
                }
                // The empty Box fills the screen and draws nothing.
                Box(Modifier.fillMaxSize())
            }
            else -> {
                // The topic is logged at debug level under its name.
                Timber.d("TransparentPageContent: $topic")
                activity.finish()
            }
        }
    }
}
