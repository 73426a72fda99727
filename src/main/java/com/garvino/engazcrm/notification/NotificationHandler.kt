/*
 * Turns a JSON push payload into a system notification. handleMessage parses the string into
 * NotificationModel with the injected Gson. It then picks a tap target, which is a two-activity
 * stack ending on the actions screen when a client id is present and otherwise the splash screen,
 * and hands it to buildNotification. buildNotification registers the "garvinoCRM" channel on API
 * 26+ before posting on that same id, so both literals must stay equal. Any failure along the way
 * is caught and only printed.
 */
package com.garvino.engazcrm.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.garvino.engazcrm.R
import com.garvino.engazcrm.notification.models.NotificationModel
import com.garvino.engazcrm.ui.dashboard.DashboardActivity
import com.garvino.engazcrm.ui.splash.SplashActivity
import com.google.gson.Gson
import kotlin.random.Random
import org.koin.core.KoinComponent
import org.koin.core.inject

class NotificationHandler(private val context: Context) : KoinComponent {

    private val LOG_TAG = this::class.java.simpleName
    private val gson: Gson by inject()

    fun handleMessage(message: String?) {

        // A null or empty payload makes fromJson return null, so the dereference below throws and
        // the catch ends handling with no notification shown.
        val messageModel = if (message.isNullOrEmpty()) {
            null
        } else {
            message
        }

        try {
            val messageObj = gson.fromJson(messageModel, NotificationModel::class.java)
            Log.d(LOG_TAG, "title: ${messageObj.message}  client id:${messageObj.clientId} ")
            // A non-null clientId goes through toInt() and routes to the actions screen. If the
            // conversion throws, it is caught below like any parse failure.
            val pendingIntent = messageObj.clientId?.let {
                createAddActionActivityPendingIntent(it.toInt())
            } ?: createHomeActivityPendingIntent()
            buildNotification(messageObj.message, pendingIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun buildNotification(title: String?, intent: PendingIntent) {
        // The same sound is set on the channel and the builder: the channel's sound applies on API
        // 26+, and the builder's applies below that.
        val sound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // On API 26+ a notification posted to a channel that does not exist is not shown, so the
        // channel must be created before notify.
        createNotificationChannel(sound)
        val notificationBuilder = NotificationCompat.Builder(context, "garvinoCRM")
            .apply {
                setContentTitle(title)
                setSmallIcon(R.drawable.light_logo)
                color = ContextCompat.getColor(context, R.color.colorPrimary)
                setSound(sound)
                setContentIntent(intent)
                priority = NotificationCompat.PRIORITY_DEFAULT
                setAutoCancel(true)
            }

        // The id is the current time in milliseconds truncated to 32 bits, so each post normally
        // adds a new entry instead of replacing the last one.
        with(NotificationManagerCompat.from(context)) {
            // notificationId is a unique int for each notification
            notify(System.currentTimeMillis().toInt(), notificationBuilder.build())
        }
    }

    private fun createAddActionActivityPendingIntent(clientId: Int): PendingIntent {
        val actionIntent = SplashActivity.openActionsActivity(context, clientId)
        // Assigning flags replaces any flags openActionsActivity already put on the intent.
        actionIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Dashboard sits below the actions screen in the back stack
        val intents = arrayOf(DashboardActivity.getStartIntent(context), actionIntent)
        // A random request code keeps this PendingIntent distinct from earlier ones, so a second
        // notification does not reuse the first one's client id extras.
        val stackBuilder: PendingIntent =
            PendingIntent.getActivities(context, Random.nextInt(), intents, 0)
        return stackBuilder
    }

    /**
     * Fallback tap target used when the payload carries no client id.
     */
    private fun createHomeActivityPendingIntent(): PendingIntent {
        val homeIntent = SplashActivity.getStartIntent(context)
        homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val stackBuilder: PendingIntent =
            PendingIntent.getActivity(context, Random.nextInt(), homeIntent, 0)
        return stackBuilder
    }

    private fun createNotificationChannel(soundUri: Uri) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.app_name)
            val descriptionText = context.getString(R.string.app_name)
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // Sound, lights and importance are fixed once the channel exists on a device, so later
            // edits here reach only fresh installs.
            val channel = NotificationChannel("garvinoCRM", name, importance).apply {
                description = descriptionText
                enableLights(true)
                lightColor = Color.BLUE
                setSound(soundUri, attributes)
            }
            // Register the channel with the system
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
