// Stand-in for Firebase Messaging's com.google.firebase.messaging.RemoteMessage (firebase-messaging, not in this
// build): a push message as its data map. Only the members the app calls.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
