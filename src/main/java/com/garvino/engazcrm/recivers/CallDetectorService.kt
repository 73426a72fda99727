/*
 * Runs a service that listens for phone call state changes and passes them to CallReceiver.
 * Callers go through the companion's startService and stopService, which check permissions and
 * keep a process-wide isStarted flag so that a repeated start does nothing. onStartCommand puts
 * the service in the foreground with an ongoing notification, then registers a single listener
 * with TelephonyManager. onDestroy unregisters that listener.
 */
package com.garvino.engazcrm.recivers

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.garvino.engazcrm.R
import com.garvino.engazcrm.application.GarvinoApplication
import com.garvino.engazcrm.util.PermissionsHelper

@SuppressLint("LogNotTimber")
class CallDetectorService : Service() {
    var callStateListener: CallStateListener? = null

    companion object {

        /**
         * Lives in the companion, so it is shared by the whole process; it records only what
         * startService and stopService did, not whether the system is still running the service.
         */
        private var isStarted = false
        private const val chanel_id = "garvinoCRM"
        fun startService(context: Context) {
            Log.d(
                Companion::class.java.simpleName,
                "starting CallDetectorService"
            )
            // A failed check returns without setting isStarted, so a later call can start the
            // service once the permission is granted.
            if (! isCallLogPermissionGranted(context)) return
            if (! isAppHasAccessToShowAlertMessage()) return
            if (isStarted) {
                return
            }
            // Set before the start request is sent, so a second call made right away returns early
            // instead of sending another request.
            isStarted = true
            val serviceIntent = Intent(context, CallDetectorService::class.java)
            // From API 26 a background start must use startForegroundService, and the service must
            // then call startForeground quickly, which onStartCommand does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent)
            } else {
                context.startService(serviceIntent)
            }
        }

        fun stopService(context: Context) {
            Log.d(
                Companion::class.java.simpleName,
                "stopping CallDetectorService"
            )
            if (! isStarted) return
            // Cleared before stopService is called, so a later startService can start the service
            // again.
            isStarted = false
            context.stopService(Intent().also { it.setClass(context, CallDetectorService::class.java) })
        }

        fun isRunning() = isStarted

        private fun isCallLogPermissionGranted(context: Context): Boolean { // On devices before API 23, we don't need to check permission is granted
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
            // One granted permission from the list is enough. For example, if the list has two
            // entries and only the first is granted, the check passes.
            return PermissionsHelper.CALL_LOG_PERMISSIONS.any {
                context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
            }
        }

        private fun isAppHasAccessToShowAlertMessage(): Boolean { // On devices before API 29, we don't need to check permission is granted
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return true
            // Uses the application instance rather than the passed context, so this check does not
            // need a context argument.
            return Settings.canDrawOverlays(GarvinoApplication.instance)
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // super is called first, but its return value is replaced by START_STICKY, so the system
        // may recreate the service after killing it.
        super.onStartCommand(intent, flags, startId)

        // Below API 24 the service never enters the foreground.
        if (Build.VERSION.SDK_INT >= 24) {
            startMyOwnForeground();
        }

        // onStartCommand can run again for each start request, so this null check keeps one
        // listener per service instance.
        if (callStateListener == null) {
            val telephony = (getSystemService(TELEPHONY_SERVICE) as TelephonyManager)
            callStateListener = CallReceiver(this)

            telephony.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        }
        return START_STICKY
    }

    /**
     * LISTEN_NONE unregisters the listener so TelephonyManager stops sending it events after the
     * service is gone.
     */
    override fun onDestroy() {
        callStateListener?.let {
            (getSystemService(TELEPHONY_SERVICE) as TelephonyManager)
                .listen(it, PhoneStateListener.LISTEN_NONE)
        }

        super.onDestroy()
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun startMyOwnForeground() {
        // Notification channels exist only from API 26. On older versions the builder's channel id
        // is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  // O : version 26
            createNotificationChannel()
        }
        val notification = NotificationCompat.Builder(this, chanel_id)
            .setOngoing(true)
            .setContentText(getString(R.string.detecting_calls))
            .setShowWhen(false)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setSmallIcon(R.drawable.light_logo)
            .build()
        startForeground(2, notification)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            chanel_id,
            "Detecting Calls Service",
            NotificationManager.IMPORTANCE_NONE
        )
        channel.enableLights(true)
        channel.lightColor = Color.BLUE
        channel.description = getString(R.string.detecting_calls)
        channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
        channel.setShowBadge(false)

        val service = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(channel)
    }
}
