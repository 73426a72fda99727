/*
 * Exercises call detection. After login and a boot broadcast, the test builds the started
 * CallDetectorService by hand and drives the PhoneStateListener it registered with ringing,
 * off-hook and idle states. A known number ringing opens FindClientActivity with that client, and
 * a finished call opens the dashboard and ActionsActivity with the duration from the call log. An
 * unanswered unknown number instead posts a missedCall notification whose intent opens the
 * dashboard with the number. Call detection is stopped before each boot and after each test,
 * because its started state outlives a single test.
 */
package com.garvino.engazcrm.notify

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.CallLog
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.CALL_STATE_IDLE
import android.telephony.TelephonyManager.CALL_STATE_OFFHOOK
import android.telephony.TelephonyManager.CALL_STATE_RINGING
import android.widget.TextView
import com.garvino.engazcrm.AppTest
import com.garvino.engazcrm.R
import com.garvino.engazcrm.domain.interactors.user.GetUserInfoUseCase
import com.garvino.engazcrm.presentation.models.clients.ClientView
import com.garvino.engazcrm.recivers.CallDetectorService
import com.garvino.engazcrm.ui.addaction.ActionsActivity
import com.garvino.engazcrm.ui.dashboard.DashboardActivity
import com.garvino.engazcrm.ui.dialogs.findContact.FindClientActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboCursor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

class CallTrackingTest : AppTest() {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** Logged in, the phone boots: the service the boot receiver starts registers its call state listener. */
    private fun bootWithCallDetection(): PhoneStateListener {
        login()
        // Fetches the user once and blocks until it is done, so that fetch has finished before the
        // boot.
        koin<GetUserInfoUseCase>().buildUseCaseObservable().blockingFirst() // as the dashboard fetches the user
        // Overlay drawing and both permissions are granted first; the last test shows that without
        // the call log permission no service starts.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE)
        // Its started flag lives as long as the process, which Robolectric keeps between tests.
        CallDetectorService.stopService(app)
        // The boot receiver only asks for the service; Robolectric records the start without
        // running it, so the service is built by hand below.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        val started = shadowOf(app).nextStartedService
        assertEquals(CallDetectorService::class.java.name, started?.component?.className)
        // After create and startCommand with no flags and start id 1, the TelephonyManager shadow
        // holds the listener that the service registered.
        Robolectric.buildService(CallDetectorService::class.java, started).create().startCommand(0, 1)
        return shadowOf(app.getSystemService(TelephonyManager::class.java)).listener
    }

    @After
    fun stopCallDetection() = CallDetectorService.stopService(app)

    private fun nextStartedFromApp(): Intent {
        // Activities start asynchronously from the listener, so the test polls with peek before
        // taking one; nextStartedActivity removes it from the queue.
        waitUntil("an activity started") { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun knownCallerShowsTheClientAndCallEndOpensActionsWithItsDuration() {
        val phone = bootWithCallDetection()
        // +201001234567 ends in 1001234567, client 1's mobile, so the caller is known.
        phone.onCallStateChanged(CALL_STATE_RINGING, "+201001234567")
        val found = nextStartedFromApp()
        assertEquals(FindClientActivity::class.java.name, found.component?.className)
        assertEquals(1, found.getParcelableExtra<ClientView>("client_arg")?.clientId)
        // Starting FindClientActivity from the captured intent shows the dialog with the client's
        // name.
        Robolectric.buildActivity(FindClientActivity::class.java, found).setup()
        idle()
        assertEquals("Ahmed Ali", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvClientName).text.toString())

        // A call log cursor with one row of duration 95 is set before the call ends; that value
        // must come through as the call_duration_args extra.
        shadowOf(app.contentResolver).setCursor(CallLog.Calls.CONTENT_URI,
            RoboCursor().apply { setColumnNames(listOf(CallLog.Calls.DURATION)); setResults(arrayOf(arrayOf<Any>("95"))) })
        // Off-hook and then idle is an answered call that has ended.
        phone.onCallStateChanged(CALL_STATE_OFFHOOK, "+201001234567")
        phone.onCallStateChanged(CALL_STATE_IDLE, "+201001234567")
        // The two activities may start in either order, so they are keyed by class name.
        val started = listOf(nextStartedFromApp(), shadowOf(app).nextStartedActivity).associateBy { it.component?.className }
        assertEquals(setOf(DashboardActivity::class.java.name, ActionsActivity::class.java.name), started.keys)
        val actions = started.getValue(ActionsActivity::class.java.name)
        assertEquals(1, actions.getIntExtra("client_id_args", 0))
        assertEquals("95", actions.getStringExtra("call_duration_args"))
    }

    @Test
    fun unknownMissedCallPostsAddClientNotification() {
        val phone = bootWithCallDetection()
        // Ringing straight to idle with no off-hook is a missed call, and this number matches no
        // client.
        phone.onCallStateChanged(CALL_STATE_RINGING, "+201555000111")
        phone.onCallStateChanged(CALL_STATE_IDLE, "+201555000111")
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitUntil("the missed call notification") { manager.allNotifications.any { it.channelId == "missedCall" } }
        val intent = shadowOf(manager.allNotifications.single { it.channelId == "missedCall" }.contentIntent).savedIntent
        assertEquals(DashboardActivity::class.java.name, intent.component?.className)
        assertEquals("+201555000111", intent.getStringExtra("mobile_number_arg"))
        // A missed call from an unknown number starts no activity and only posts the notification.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** A pick-up reported without the number is still a pick-up: that call is no missed call, unlike the next one. */
    @Test
    fun answeredCallIsNoMissedCallWhenItsPickUpCarriesNoNumber() {
        val phone = bootWithCallDetection()
        phone.onCallStateChanged(CALL_STATE_RINGING, "+201555000111")
        // Off-hook with an empty number must still mark the ringing call as answered.
        phone.onCallStateChanged(CALL_STATE_OFFHOOK, "")
        phone.onCallStateChanged(CALL_STATE_IDLE, "+201555000111")
        phone.onCallStateChanged(CALL_STATE_RINGING, "+201555000222")
        phone.onCallStateChanged(CALL_STATE_IDLE, "+201555000222")
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        fun missed() = manager.allNotifications.filter { it.channelId == "missedCall" }
            .map { shadowOf(it.contentIntent).savedIntent.getStringExtra("mobile_number_arg") }
        waitUntil("the missed call notification") { missed().isNotEmpty() }
        // Extra idle passes give any late notification for the first call time to appear, before
        // checking that only the second call was posted.
        repeat(20) { idle() }
        assertEquals(listOf("+201555000222"), missed())
    }

    @Test
    fun bootWithoutCallLogPermissionStartsNoCallDetection() {
        // Unlike bootWithCallDetection, no READ_CALL_LOG or READ_PHONE_STATE grant is made here,
        // so the boot must start no service.
        login()
        ShadowSettings.setCanDrawOverlays(true)
        CallDetectorService.stopService(app)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        assertNull(shadowOf(app).nextStartedService)
    }
}
