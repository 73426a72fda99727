// Stand-in for Firebase Messaging's com.google.firebase.messaging.FirebaseMessaging (firebase-messaging, not in
// this build; no Google push servers here): the registration token is issued once per install and kept in this
// app's own SharedPreferences. Only the members the app calls.
package com.google.firebase.messaging

import android.content.Context
import com.garvino.engazcrm.application.GarvinoApplication
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    val token: Task<String>
        get() {
            val preferences = GarvinoApplication.instance
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            val token = preferences.getString(TOKEN_KEY, null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString(TOKEN_KEY, it).apply() }
            return Tasks.forResult(token)
        }

    companion object {
        private const val PREFERENCES_NAME = "firebase_messaging_stand_in"
        private const val TOKEN_KEY = "registration_token"
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
