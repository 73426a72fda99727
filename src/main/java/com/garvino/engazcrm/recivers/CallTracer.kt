/*
 * Reacts to the start and end of phone calls for a logged-in user by looking the caller up as a
 * client and opening the matching screen. Work happens only while the application context reports
 * a connected active network. The stored token and company URL are checked first, and the
 * company-URL use case is executed. Only after that does the phone-number lookup run, on the IO
 * scheduler, with results delivered on the post-execution scheduler. At call start a match opens
 * the client finder. At call end the newest call-log duration is paired with the client id to open
 * the dashboard with the actions screen on top, and a failure can instead post an add-client
 * notification.
 */
package com.garvino.engazcrm.recivers

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.CallLog
import android.provider.ContactsContract
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.garvino.engazcrm.R
import com.garvino.engazcrm.application.GarvinoApplication
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.interactors.clients.GetClientByPhoneNumberUseCase
import com.garvino.engazcrm.domain.interactors.company.SetCompanyUrlUseCase
import com.garvino.engazcrm.domain.models.clients.Client
import com.garvino.engazcrm.presentation.mapper.clients.ClientViewMapper
import com.garvino.engazcrm.presentation.models.clients.ClientView
import com.garvino.engazcrm.ui.addaction.ActionsActivity
import com.garvino.engazcrm.ui.dashboard.DashboardActivity
import com.garvino.engazcrm.ui.dialogs.findContact.FindClientActivity

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlin.random.Random

class CallTracer(private val preferencesHelper: PreferencesHelper,
                 private val postExecutionThread: PostExecutionThread,
                 private val getClientByPhoneNumberUseCase: GetClientByPhoneNumberUseCase,
                 private val clientViewMapper: ClientViewMapper,
                 private val setCompanyUrlUseCase: SetCompanyUrlUseCase) {
    /**
     * The lookup is subscribed only after the setup Completable completes, so a missing token or
     * URL arrives as onError, which is only printed. The subscription is not kept, so nothing here
     * can dispose it. Each emitted client is copied with mobile replaced by the number from the
     * call before mapping, so the finder screen shows that exact number.
     */
    @SuppressLint("CheckResult")
    fun onCallStarted(number: String) {
        if (!isLoggedIn()) return
        // Only look the caller up while a network connection is available
        val appContext: Context? = getAppContext()
        val isInternetAvailable = if (appContext != null) {
            (appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected ?: false
        } else false
        if (isInternetAvailable) {
            getSetupURLCompletable()
                    .andThen(getClientByPhoneNumberObservable(number))
                    .subscribeBy(
                            onError = { it.printStackTrace() },
                            onNext = { client: Client ->
                                val clientView = clientViewMapper.mapToPresentation(client.copy(
                                        mobile = number
                                ))
                                startFindContactActivity(clientView)
                            }
                    )
        }
    }

    @SuppressLint("CheckResult")
    fun onCallEnded(number: String, shouldShowAddClientNotification: Boolean = false) {
        if (!isLoggedIn()) return
        // Only look the caller up while a network connection is available
        val appContext: Context? = getAppContext()
        val isInternetAvailable = if (appContext != null) {
            (appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected ?: false
        } else false
        if (isInternetAvailable) {
            getSetupURLCompletable()
                    .andThen(getClientByPhoneNumberObservable(number))
                    .flatMap { client -> Observable.just(client.clientId to getLastCallDuration()) }
                    .subscribeBy(
                            onError = {
                                it.printStackTrace()
                                if (shouldShowAddClientNotification)
                                    showAddClientNotification(number)
                            },
                            onNext = { (clientId, callDuration) ->
                                clientId?.let {
                                    startAddActionsActivity(it, callDuration)
                                }
                            }
                    )
        }
    }

    /**
     * Runs a PhoneLookup query on the filtered URI with the URL-encoded number. Because flatMap
     * follows observeOn, the query runs on the post-execution scheduler rather than IO. It emits
     * true only when the cursor has at least one row. A null cursor, no rows or an exception
     * during the row check all give false, and the cursor is closed in finally.
     */
    private fun checkIfContactExists(context: Context, number: String): Observable<Boolean> {
        return Observable.just(number)
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.scheduler)
                .flatMap { phoneNumber ->
                    val lookupUri = Uri.withAppendedPath(
                            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                            Uri.encode(phoneNumber))

                    val mPhoneNumberProjection = arrayOf(ContactsContract.PhoneLookup._ID,
                            ContactsContract.PhoneLookup.NUMBER, ContactsContract.PhoneLookup.DISPLAY_NAME)

                    var isContactFound = false
                    val cur = context.contentResolver.query(lookupUri, mPhoneNumberProjection, null, null, null)
                    try {
                        if (cur != null && cur.moveToFirst()) {
                            isContactFound = true
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    } finally {
                        cur?.close()
                    }
                    Observable.just(isContactFound)
                }
    }

    private fun getClientByPhoneNumberObservable(phoneNumber: String): Observable<Client> {
        val params = GetClientByPhoneNumberUseCase.Params.searchFor(phoneNumber)
        // The log is written when the chain is assembled, before the setup step has finished.
        Log.d(GetClientByPhoneNumberUseCase.Params::class.java.simpleName, "CallTracer getting client with phone number")
        return getClientByPhoneNumberUseCase.getObservable(params)
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.scheduler)
    }

    /**
     * Checks the same condition as isLoggedIn. The use case is executed right here, while the
     * chain is being built and before any subscription. The returned Completable only signals
     * success or failure to the later andThen.
     */
    private fun getSetupURLCompletable(): Completable {
        preferencesHelper.apiToken
        val apiToken = preferencesHelper.apiToken
        val companyUrl = preferencesHelper.companyUrl
        return if (apiToken.isNullOrEmpty() || companyUrl.isNullOrEmpty())
            Completable.error(Exception("Invalid token or Company url"))
        else {
            Log.d(CallTracer::class.java.simpleName, "setting company url")
            setCompanyUrlUseCase.execute()
            Completable.complete()
        }
    }

    /**
     * A null clientView is a no-op that returns null. NEW_TASK is needed because the application
     * context is not an activity. MULTIPLE_TASK allows a separate task per launch, and
     * EXCLUDE_FROM_RECENTS keeps the finder out of the recents list.
     */
    private fun startFindContactActivity(clientView: ClientView?) = clientView?.run {
        getAppContext().startActivity(FindClientActivity.getIntentForClient(getAppContext(), this).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        })
    }

    private fun startAddActionsActivity(clientId: Int, callDuration: String) {
        var callingIntent = ActionsActivity.getIntentForClientIdAndDuration(getAppContext(), clientId, callDuration).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
         val dashboardIntent =  DashboardActivity.getStartIntent(getAppContext()).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Activities in the array are stacked in order, so the actions screen is on top and going
        // back from it lands on the dashboard.
        getAppContext().startActivities(arrayOf(dashboardIntent , callingIntent))
    }

    /**
     * The sort string appends a limit, so the query returns only the newest call-log row, and
     * DURATION is read from it as a string. The result is "0" when the cursor is null, has no rows
     * or holds a null duration. The loop body runs at most once because of the break.
     */
    private fun getLastCallDuration(): String {
        val callLogContentUri = CallLog.Calls.CONTENT_URI
        var callDuration = "0"
        var duration: String?
        val cursor = getAppContext().contentResolver.query(callLogContentUri, null, null, null, "${CallLog.Calls.DATE} DESC limit 1;")
        val durationIndex = cursor?.getColumnIndex(CallLog.Calls.DURATION)
        while (cursor?.moveToFirst() == true) {
            if (durationIndex != null) {
                duration = cursor.getString(durationIndex)
                callDuration = if (duration != null) duration else "0"
                break
            }
        }
        cursor?.close()
        return callDuration
    }

    /**
     * The channel is created before notify so that on API 26 and later the "missedCall" channel
     * exists when the notification is posted. The action button and a tap on the notification fire
     * the same PendingIntent, and auto-cancel removes the notification after a tap.
     */
    private fun buildNotificationForMissedCall(mobileNumber: String, intent: PendingIntent) {
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        createNotificationChannelForMissedCall(soundUri)

        val contentTitle = String.format(getAppContext().getString(R.string.missed_call_number), mobileNumber)
        val builder = NotificationCompat.Builder(getAppContext(), "missedCall").run {
            setContentTitle(contentTitle)
            setSmallIcon(R.drawable.light_logo)
            color = ContextCompat.getColor(getAppContext(), R.color.colorPrimary)
            setSound(soundUri)
            addAction(R.drawable.ic_add_action, getAppContext().getString(R.string.action_add_client), intent)
            setContentIntent(intent)
            priority = NotificationCompat.PRIORITY_DEFAULT
            setAutoCancel(true)
        }.build()

        // notificationId is a unique int for each notification that you must define
        val notificationManagerCompat = NotificationManagerCompat.from(getAppContext())
        // The current time in milliseconds is truncated to Int, so notifications posted at
        // different moments get different ids and do not replace one another.
        notificationManagerCompat.notify(System.currentTimeMillis().toInt(), builder)
    }

    /**
     * Notification channels exist only on API 26 and later, so older versions skip this step and
     * rely on the builder's sound and priority. The name and the description use the same string
     * resource.
     */
    private fun createNotificationChannelForMissedCall(soundUri: Uri?) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val name = getAppContext().getString(R.string.missed_calls_notification)
            val description = getAppContext().getString(R.string.missed_calls_notification)
            val audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("missedCall", name, importance).apply {
                this.description = description
                enableLights(true)
                lightColor = Color.BLUE
                setSound(soundUri, audioAttributes)
            }
            // Register the channel with the system; you can't change the importance
            val notificationManager = getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun showAddClientNotification(number: String) {
        // Users without the add-client permission get no notification.
        if (!preferencesHelper.isUserAllowedToAddClients)
            return
        val intentForAddMobile = DashboardActivity.getIntentForAddMobile(getAppContext(), number)
        intentForAddMobile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A random request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT does not
        // overwrite the number carried by an earlier missed-call notification.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(getAppContext(), Random.nextInt(), intentForAddMobile, PendingIntent.FLAG_UPDATE_CURRENT)
        this.buildNotificationForMissedCall(number, pendingIntent)
    }

    /**
     * Every context use goes through the application singleton, which is why started activities
     * need new-task flags.
     */
    private fun getAppContext() = GarvinoApplication.instance

    /**
     * Logged in means both the API token and the company URL are non-null and non-empty.
     */
    private fun isLoggedIn(): Boolean = !(preferencesHelper.apiToken.isNullOrEmpty() || preferencesHelper.companyUrl.isNullOrEmpty())
}
