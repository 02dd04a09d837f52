package com.selritro.notinx.commons.utils.firebaseUtils

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Firebase Util Class for accessing Firebase Instances.
 */
object FirebaseDataUtil {

    /**
     * Firebase Analytics Instance
     */
    fun firebaseAnalyticsInstance(context: Context): FirebaseAnalytics {
        // getInstance returns the one shared Analytics object for the app, so repeated calls here
        // do not create new instances.
        return FirebaseAnalytics.getInstance(context)
    }

    /**
     * Firebase Crashlytics Instance
     */
    fun firebaseCrashlyticsInstance(): FirebaseCrashlytics {
        return FirebaseCrashlytics.getInstance()
    }

}
