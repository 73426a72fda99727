/*
 * Exercises the push messaging service built by Robolectric. A token reported before login must
 * reach the server with the login. A message whose "custom" entry is JSON must post one
 * notification on the "garvinoCRM" channel, and its content intent must stack the splash screen
 * over the dashboard. From there the splash routes on to the client's actions. The second test
 * expects a message without "custom" to post nothing, and one without client_id to open only the
 * splash screen with no client extra.
 */
package com.garvino.engazcrm.notify

import android.app.NotificationManager
import android.content.Context
import com.garvino.engazcrm.AppTest
import com.garvino.engazcrm.notification.MyFirebaseMessagingService
import com.garvino.engazcrm.ui.addaction.ActionsActivity
import com.garvino.engazcrm.ui.dashboard.DashboardActivity
import com.garvino.engazcrm.ui.splash.SplashActivity
import com.garvino.engazcrm.util.PermissionsHelper
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

class PushMessageTest : AppTest() {

    /**
     * A getter, so each access reads the application Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun newTokenIsRegisteredAndPushMessageOpensTheClientsActions() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The token arrives before any session exists. The assertion after login shows it was kept
        // and then sent, keyed by the user id 2, the same id as user_id in the payload below.
        service.onNewToken("fresh-token")
        login()
        assertEquals("fresh-token", server.company("acme").deviceTokens[2])

        service.onMessageReceived(RemoteMessage(mapOf("custom" to
            """{"client_id":2,"message":"Meeting with Sara Hassan","notify_type":"meeting","seen":0,"user_id":2}""")))

        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // single() fails if the message posted no notification or more than one.
        val posted = manager.allNotifications.single()
        assertEquals("garvinoCRM", posted.channelId)
        assertEquals("Meeting with Sara Hassan", shadowOf(posted).contentTitle)
        // The saved intents are the stack the pending intent starts: the dashboard first, and the
        // splash screen last, on top.
        val intents = shadowOf(posted.contentIntent).savedIntents
        assertEquals(listOf(DashboardActivity::class.java.name, SplashActivity::class.java.name),
            intents.map { it.component?.className })

        // Granting the call log permissions and overlay drawing lets the splash screen route on
        // without showing its permission dialog, as SplashRoutingTest shows it does otherwise.
        shadowOf(app).grantPermissions(*PermissionsHelper.CALL_LOG_PERMISSIONS)
        ShadowSettings.setCanDrawOverlays(true)
        // The splash screen is started with the top intent, which carries the client id on to the
        // actions screen as "client_id_args".
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intents.last()).setup().get()
        waitUntil("the actions screen") { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(2, nextStarted(splash, ActionsActivity::class.java).getIntExtra("client_id_args", 0))
    }

    @Test
    fun messageWithoutClientOpensTheStartAndOneWithoutItsDataPostsNothing() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // This message has no "custom" entry, so single() below passes only if it posted nothing
        // and the second message posted exactly one notification.
        service.onMessageReceived(RemoteMessage(mapOf("other" to "{}")))
        service.onMessageReceived(RemoteMessage(mapOf("custom" to """{"message":"Targets updated","notify_type":"info","seen":0,"user_id":2}""")))

        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val intent = shadowOf(manager.allNotifications.single().contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, intent.component?.className)
        // With no client_id in the JSON the intent gets no client extra at all, rather than a
        // default such as 0.
        assertFalse(intent.hasExtra("client_id"))
    }
}
