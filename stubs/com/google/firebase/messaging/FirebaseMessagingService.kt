// Stand-in for Firebase Messaging's com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging,
// not in this build; no Google push servers here): a Service that takes a message as the
// com.google.firebase.MESSAGING_EVENT intent its manifest entry filters for, its extras being the message's data,
// and hands it to onMessageReceived. Only the members the app overrides.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {

    open fun onNewToken(token: String) {}

    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        if (extras != null) {
            onMessageReceived(RemoteMessage(extras.keySet().associateWith { extras.get(it)?.toString() ?: "" }))
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
