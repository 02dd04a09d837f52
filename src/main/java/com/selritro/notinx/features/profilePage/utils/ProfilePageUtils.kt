/*
 * Helpers for the profile page log click events under "profile_page", open an email draft to the
 * support address, and open store pages for this app and several sibling apps. The support email
 * uses a mailto intent, and if no app can take it, the subject and address go to the caller's
 * callback instead. Each store method passes a fixed package name to one shared launcher, which
 * tries a primary store URL and then an optional one.
 */
package com.selritro.notinx.features.profilePage.utils

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.AmplitudeSDKOperation
import com.selritro.notinx.commons.utils.NotinXUrls

import splitties.init.appCtx

import timber.log.Timber

object ProfilePageUtils {

    /**
     * Forwards the event name to the shared click logger with "profile_page" as its fixed group,
     * so callers pass only the action name.
     */
    fun amplitudeEventProfilePage(eventName: String) {
        AmplitudeSDKOperation.amplitudeLogEventClick("profile_page", eventName)
    }


    private fun composeSupportIntent(): Intent {
        val intent = Intent()
        intent.action = Intent.ACTION_SENDTO
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, appCtx.getString(R.string.contact_email_subject))
        intent.putExtra(Intent.EXTRA_TEXT, "")
        intent.data = Uri.parse("mailto:" + NotinXUrls.SUPPORT_EMAIL.value)
        Intent.createChooser(intent, "Share via")
        return intent
    }

    /**
     * If no installed app accepts the mailto intent, showMessage gets the subject and support
     * address on two lines so the user can write by hand.
     */
    fun composeSupportEmail(context: Context, showMessage: (message: String) -> Unit) {
        try {
            context.startActivity(composeSupportIntent())
        } catch (ex: ActivityNotFoundException) {
            Timber.d(ex)
            showMessage(
                "${context.getString(R.string.contact_email_subject)}\n${NotinXUrls.SUPPORT_EMAIL.value}"
            )
        }
    }


    /**
     * Every "123" in the store URL is replaced by the package name, e.g.
     * "com.selritro.focusx".
     */
    private fun anyPlayStoreIntent(appPackageName: String): Intent {
        val openAnyPlayStore = Intent()
        openAnyPlayStore.action = Intent.ACTION_VIEW
        openAnyPlayStore.data = Uri.parse(
            NotinXUrls.ANY_APP_PLAY_STORE.value.replace("123", appPackageName)
        )
        return openAnyPlayStore
    }

    private fun anyPlayStoreOptionalIntent(appPackageName: String): Intent {
        val openAnyPlayStoreOptional = Intent()
        openAnyPlayStoreOptional.action = Intent.ACTION_VIEW
        openAnyPlayStoreOptional.data = Uri.parse(
            NotinXUrls.ANY_APP_PLAY_STORE_OPTIONAL.value.replace("123", appPackageName)
        )
        return openAnyPlayStoreOptional
    }

    private fun openAnyAppOnPlayStore(appPackageName: String, context: Context) {
        val openPlayStore = anyPlayStoreIntent(appPackageName)
        // resolveActivity returns null when no installed app can open the URL; only then is the
        // optional URL tried, and if that also fails to resolve, the call does nothing.
        if (openPlayStore.resolveActivity(context.packageManager) != null) {
            // Starting an activity from an Application context rather than an Activity requires
            // FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK is added alongside it.
            if (context is Application) {
                openPlayStore.flags =
                    ((Intent.FLAG_ACTIVITY_NEW_TASK) or (Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
            // runCatching drops any exception from startActivity, so a launch failure after a
            // successful resolve is silent to the caller.
            runCatching {
                context.startActivity(openPlayStore)
            }
        } else {
            val openPlayStoreOptional = anyPlayStoreOptionalIntent(appPackageName)
            if (openPlayStoreOptional.resolveActivity(context.packageManager) != null) {
                if (context is Application) {
                    openPlayStoreOptional.flags =
                        (Intent.FLAG_ACTIVITY_NEW_TASK) or (Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                runCatching {
                    context.startActivity(openPlayStoreOptional)
                }
            }
        }
    }


    fun openNopoXOnPlayStore(context: Context) {
        openAnyAppOnPlayStore("com.selritro.nopox", context)
    }

    fun openFocusXOnPlayStore(context: Context) {
        openAnyAppOnPlayStore("com.selritro.focusx", context)
    }

    fun openAppBlockXOnPlayStore(context: Context) {
        openAnyAppOnPlayStore("com.selritro.appblockx", context)
    }

    fun openGameModeXOnPlayStore(context: Context) {
        openAnyAppOnPlayStore("com.selritro.gamemodex", context)
    }

    fun openNotinXOnPlayStore(context: Context) {
        // Uses the running app's own package name rather than a fixed string.
        openAnyAppOnPlayStore(appCtx.packageName, context)
    }


}
