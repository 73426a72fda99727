/*
 * Drives the notifications list from the dashboard's toolbar action and waits until the logged-in
 * user's two notifications are both bound and laid out. It checks their order, then taps the
 * second one and follows the started intent into the actions screen. There it expects the client
 * id and the client's name, and expects that only that notification gets marked seen on the
 * server.
 */
package com.garvino.engazcrm.notify

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvino.engazcrm.AppTest
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.notifications.NotificationView
import com.garvino.engazcrm.ui.addaction.ActionsActivity
import com.garvino.engazcrm.ui.dashboard.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class NotificationsTest : AppTest() {

    @Test
    fun toolbarActionListsNotificationsAndTapMarksSeenAndOpensClient() {
        login()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        shadowOf(dashboard).clickMenuItem(R.id.actionNotifications)
        idle()
        val list = dashboard.findViewById<RecyclerView>(R.id.recyclerView)
        // Both conditions are needed, because the adapter can already count 2 before RecyclerView
        // has created the child views read next.
        waitUntil("the notifications") { list.adapter?.itemCount == 2 && list.childCount == 2 }
        val shown = (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.tvNotificationBody).text }
        assertEquals(listOf("Meeting with Sara Hassan", "Follow up with Ahmed Ali"), shown)

        // The second row's notification is the one for client 1, as the extra checked next
        // requires.
        list.getChildAt(1).performClick()
        val opened = nextStarted(dashboard, ActionsActivity::class.java)
        assertEquals(1, opened.getParcelableExtra<NotificationView>("notification_args")?.clientId)
        val actions = Robolectric.buildActivity(ActionsActivity::class.java, opened).setup().get()
        waitUntil("the client's actions") { actions.findViewById<TextView>(R.id.tvToolbarTitle).text == "Ahmed Ali" }
        // The seen flag is awaited rather than read once, because it changes on the server only
        // after the actions screen has started its work.
        waitUntil("notification 1 seen") { server.company("acme").notifications.first { it.notificationId == 1 }.seen }
        // Guards against a call that marks every notification seen, not just the tapped one.
        assertTrue(server.company("acme").notifications.filter { it.notificationId != 1 }.none { it.seen })
    }
}
