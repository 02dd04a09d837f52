/*
 * Logs each incoming push message's data map and each refreshed registration token through Timber,
 * without storing or displaying them.
 */
package com.selritro.notinx.commons.utils.firebaseUtils

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("Message received")
        // Only the data map is logged; any notification title or body is not read here.
        Timber.d("Message data payload: " + remoteMessage.data.toString())

    }

    override fun onNewToken(token: String) {
        Timber.d("Refreshed token: $token")
    }
}
