/*
 * Receives Firebase Cloud Messaging callbacks. Each refreshed registration token is saved through
 * the injected PreferencesHelper. Each incoming message's "custom" data entry is passed as a raw
 * string to NotificationHandler, which parses it and posts the notification.
 */
package com.garvino.engazcrm.notification

import android.util.Log
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.core.KoinComponent
import org.koin.core.inject

class MyFirebaseMessagingService : FirebaseMessagingService(), KoinComponent {

    /**
     * Created on first use, because applicationContext is only available once the service has been
     * attached, not while its fields are initialised.
     */
    private val notificationHandler: NotificationHandler by lazy { NotificationHandler(applicationContext) }
    private val preferencesHelper: PreferencesHelper by inject()

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        preferencesHelper.saveFcmToken(token)
        Log.d(this::class.java.simpleName, "The new token was received")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Log.d(this::class.java.simpleName, "onMessageReceived")
        // A missing "custom" key yields null here, which the handler treats the same as an empty
        // payload.
        notificationHandler.handleMessage(message.data?.get("custom"))
    }

}
