// Stand-in for Firebase Cloud Messaging's RemoteMessage (see FirebaseMessagingService.kt here): the message's
// extras, of which `data` is the payload map (the sender's keys, without FCM's own).
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {
    val data: Map<String, String>
        get() = bundle.keySet()
            .filterNot { it.startsWith("google.") || it.startsWith("gcm.") || it in setOf("from", "message_type", "collapse_key") }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()
}
