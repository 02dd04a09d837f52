package com.selritro.notinx.commons.utils.firebaseUtils

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {


    /**
     * Runs for each message delivered to this service; the payload map is read here.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        c5.a_2.u()
        remoteMessage.data.toString()
        c5.a_2.u()

    }

    override fun d(token: String) {
        c5.a_2.u()
    }
}
