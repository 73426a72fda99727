/*
 * Tests the list's select-and-act button, btnSendSMS, in three lists. In the queue it takes the
 * ticked lead for the salesman who is logged in; in the manager's all-clients list it opens the
 * assign dialog; in My clients it opens the SMS dialog. Each test checks the result in acme's data
 * on the server, and reads it under the server's lock where one request changes two things.
 */
package com.garvino.engazcrm.clients

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garvino.engazcrm.R
import com.garvino.engazcrm.ui.myclients.MyClientsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.crmserver.Action

/** The list's select-and-act button: take from the queue, assign to a salesman, send an SMS. */
class LeadsTest : ClientsScreenTest() {

    /**
     * Read from the server anew on each use.
     */
    private val acme get() = server.company("acme")

    /**
     * Waits until the dialog fragment under this tag exists and has its view, so its fields can be
     * used.
     */
    private fun dialog(tag: String): DialogFragment {
        waitUntil("the $tag dialog") { dashboard.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return dashboard.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    @Test
    fun takingLeadsFromTheQueueMovesThemToMyClients() {
        val queue = openList(R.string.queue)
        // The queue lists client 5, then client 4.
        assertEquals(listOf(5, 4), adapter(queue).items.map { it.clientId })
        val take = queue.requireView().findViewById<View>(R.id.btnSendSMS)
        take.performClick()
        // With nothing ticked, the press only shows error_select_client's toast.
        assertEquals(dashboard.getString(R.string.error_select_client), ShadowToast.getTextOfLatestToast())
        select(queue, "Laila Adel")
        take.performClick()

        // The wait needs a new MyClientsFragment, not the queue, whose view exists and whose list
        // holds client 4.
        waitUntil("my clients after the take") {
            (dashboard.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as MyClientsFragment).let {
                it !== queue && it.view != null && adapter(it).items.any { c -> c.clientId == 4 }
            }
        }
        // The ticked client 4 now has salesman 2; client 5, not ticked, still has none.
        assertEquals(2, acme.clients.first { it.clientId == 4 }.salesmanId)
        assertNull(acme.clients.first { it.clientId == 5 }.salesmanId)

        // Back shows the queue as it was, with no second toast or My clients; Back again the dashboard.
        val toasts = ShadowToast.shownToastCount()
        dashboard.onBackPressed()
        repeat(5) { idle() }
        // The same fragment instance as before, not a new queue.
        assertSame(queue, dashboard.supportFragmentManager.findFragmentById(R.id.fragmentContainer))
        dashboard.onBackPressed()
        repeat(5) { idle() }
        // After the second Back the back stack is empty and no toast was added.
        assertEquals(listOf(0, toasts), listOf(dashboard.supportFragmentManager.backStackEntryCount, ShadowToast.shownToastCount()))
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(R.id.layoutHome).visibility)
    }

    @Test
    fun managerAssignsLeadsToTheChosenSalesmanClearingTheirHistory() {
        // Gives client 3 an action of its own, so the history that the check box clears is not
        // empty; client 1's action 1 must stay.
        acme.actions += Action(100, clientId = 3, stageId = 1, actionDate = "2024-07-20 10:00:00", creationDate = "2024-07-02 10:00:00")
        val list = openList(R.string.action_all_clients, "manager@example.com", "manager123")
        select(list, "Omar Nabil")
        list.requireView().findViewById<View>(R.id.btnSendSMS).performClick()

        val assign = dialog("assignDialog").requireView()
        val salesmen = assign.findViewById<Spinner>(R.id.spinnerSalesUsers)
        // The spinner holds 3 entries once the manager's team has arrived.
        waitUntil("the manager's team") { salesmen.count == 3 }
        // first throws if no entry is "Sami Sales".
        salesmen.setSelection((0 until salesmen.count).first { salesmen.getItemAtPosition(it) == "Sami Sales" })
        idle()
        assign.findViewById<View>(R.id.checkboxClearHistory).performClick()
        assign.findViewById<View>(R.id.btnAssign).performClick()

        // read under the server's lock: it assigns, then clears, in one request
        waitUntil("the assignment") { synchronized(server) { acme.clients.first { it.clientId == 3 }.salesmanId == 2 } }
        // Client 3's actions must all be gone.
        assertEquals(emptyList<Int>(), synchronized(server) { acme.actions.filter { it.clientId == 3 }.map { it.actionId } })
        assertEquals(listOf(1), acme.actions.filter { it.clientId == 1 }.map { it.actionId })
    }

    @Test
    fun smsGoesToTheSelectedNumbersAndAnEmptyMessageIsRefused() {
        val list = openList(R.string.my_clients)
        // The numbers are read from the rows before sending, so they can be compared with what the
        // server receives.
        val numbers = rows(list).filter { it.findViewById<TextView>(R.id.tvClientName)!!.text in listOf("Ahmed Ali", "Nour Samir") }
            .map { it.findViewById<TextView>(R.id.tvPhoneNumber)!!.text.toString() }
        select(list, "Ahmed Ali", "Nour Samir")
        list.requireView().findViewById<View>(R.id.btnSendSMS).performClick()

        val sms = dialog("sendMessage").requireView()
        val message = sms.findViewById<EditText>(R.id.etMessage)
        // With the message empty, the send sets enter_message's error on the field and sends
        // nothing.
        sms.findViewById<View>(R.id.btnSendViewApp).performClick()
        idle()
        assertEquals(dashboard.getString(R.string.enter_message), message.error)
        assertEquals(0, acme.sentSms.size)

        message.setText("Open day on Friday")
        sms.findViewById<View>(R.id.btnSendViewApp).performClick()
        waitUntil("the message at the server") { acme.sentSms.isNotEmpty() }
        assertEquals("Open day on Friday", acme.sentSms[0].message)
        // the numbers the rows show (with or without the country code, as the company's version has them)
        assertEquals(numbers.toSet(), acme.sentSms[0].mobileNumbers.toSet())
        // Comparing the last ten digits checks the two clients' mobiles whatever prefix the rows
        // show.
        assertEquals(setOf("1001234567", "1066667778"), numbers.map { it.takeLast(10) }.toSet())
    }
}
