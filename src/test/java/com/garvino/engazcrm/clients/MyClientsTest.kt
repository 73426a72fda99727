/*
 * Tests MyClientsFragment through ClientsScreenTest: paging, filters from the
 * ClientsFilterFragment panel, the stage and delayed-leads buttons, and the call button. Clients
 * and actions are added to the server before openList, so the first request already sees them. The
 * paging asserts show pages of ten, listed by id from high to low: 111 down to 100, then the
 * seeded 6, 2, 1. Each filtered list is awaited with waitUntil on its exact ids, since the answer
 * is handled on other threads before it reaches the main looper.
 */
package com.garvino.engazcrm.clients

import android.content.Intent
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.garvino.engazcrm.R
import com.garvino.engazcrm.ui.dashboard.ClientsFilterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.crmserver.Action
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Each test works on the acme company unless it names engaz.
 */
class MyClientsTest : ClientsScreenTest() {

    @Test
    fun myClientsShowsTheStubsClientsAndLoadsTheNextPageOnScroll() {
        // the seed gives the salesman 3 clients; with 12 more the list has two pages of 10
        (100 until 112).forEach { server.company("acme").clients += clientOf(it, salesman = 2) }
        // The first page holds ten clients, with 111 and 110 first.
        val list = openList(R.string.my_clients)
        assertEquals(10, adapter(list).items.size)
        assertEquals(listOf(111, 110), adapter(list).items.take(2).map { it.clientId })

        val scroll = list.requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)!!
        // Lays the list out first, so the scroll view has content to scroll over.
        rows(list)
        // Scrolling far past the end asks for the next page: the 10 shown plus 101, 100, 6, 2 and
        // 1 make 15.
        scroll.scrollTo(0, 100_000)
        waitUntil("the second page") { adapter(list).items.size == 15 }
        assertEquals(listOf(6, 2, 1), adapter(list).items.takeLast(3).map { it.clientId })
    }

    /** A screen that the first page fits: its end shows without a scroll, so the rest comes, each page once. */
    @Test
    @Config(qualifiers = "w360dp-h4000dp-mdpi")
    fun aFirstPageThatFitsTheScreenStillLoadsTheNextPage() {
        (100 until 112).forEach { server.company("acme").clients += clientOf(it, salesman = 2) }
        val list = openList(R.string.my_clients)
        // At 4000dp high the first page ends on screen, so the second page comes without a scroll.
        waitUntil("the second page") { adapter(list).items.size >= 15 }
        // More rounds give a repeated page request time to show; the list must then hold each
        // client once, in order.
        repeat(10) { idle() }
        assertEquals((111 downTo 100) + listOf(6, 2, 1), adapter(list).items.map { it.clientId })
    }

    /** A search started while the next page is on its way lists the search's clients alone. */
    @Test
    fun aSearchStartedWhileAPageLoadsListsOnlyItsClients() {
        (100 until 112).forEach { server.company("acme").clients += clientOf(it, salesman = 2) }
        // All clients, so that the page on its way and the filtered answer are both non-empty.
        val list = openList(R.string.action_all_clients)
        val panel = list.childFragmentManager.findFragmentById(R.id.clientsFilterFragment)!!.requireView()
        panel.findViewById<View>(R.id.btnFilterSearch).performClick()
        val channels = panel.findViewById<Spinner>(R.id.spinnerChannel)
        waitUntil("the channels") { (0 until channels.count).any { channels.getItemAtPosition(it) == "Website" } }
        // The scroll asks for page two and the filter asks again while that page is unanswered;
        // the final list must hold client 2 alone, with no clients from the page.
        synchronized(server) { // the server answers once both requests are out
            rows(list)
            list.requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).scrollTo(0, 100_000)
            idle()
            channels.setSelection((0 until channels.count).first { channels.getItemAtPosition(it) == "Website" })
            idle()
            panel.findViewById<View>(R.id.btnFilter).performClick()
            idle()
        }
        waitUntil("the clients of the channel") { adapter(list).items.map { it.clientId } == listOf(2) }
    }

    @Test
    fun filterByStageAndCreationDatesListsOnlyMatchingClients() {
        // clients created in July at follow-up (100) and meeting (102), and one at follow-up created in June (101)
        server.company("acme").apply {
            // Client 101 is created June 20, outside the July range chosen below.
            clients += listOf(clientOf(100, 2), clientOf(101, 2).apply { creationDate = "2024-06-20 10:00:00" }, clientOf(102, 2))
            // Each action's id is its client's id; clients 100 and 101 are at stage 1 and 102 at
            // stage 2.
            listOf(100 to 1, 101 to 1, 102 to 2).forEach { (client, stage) ->
                actions += Action(client, client, stage, actionDate = "2024-07-20 10:00:00", creationDate = "2024-07-02 10:00:00")
            }
        }
        val list = openList(R.string.action_all_clients, "manager@example.com", "manager123")
        val filter = list.childFragmentManager.findFragmentById(R.id.clientsFilterFragment) as ClientsFilterFragment
        val panel = filter.requireView()
        panel.findViewById<View>(R.id.btnFilterSearch).performClick()
        val stages = panel.findViewById<Spinner>(R.id.spinnerActions)
        waitUntil("the stages") { stages.count > 2 } // after the two fixed entries
        // first throws if "Follow up" is not among the stages.
        stages.setSelection((0 until stages.count).first { stages.getItemAtPosition(it).toString() == "Follow up" })
        idle()

        panel.findViewById<View>(R.id.etCreatingDate).performClick()
        waitUntil("the date picker") { filter.childFragmentManager.findFragmentByTag("pickDate")?.view != null }
        val picker = filter.childFragmentManager.findFragmentByTag("pickDate") as DialogFragment
        val calendar = picker.requireView().findViewById<ListView>(R.id.calendarView)!!
        // Two taps pick the range's first and last day, July 1 and July 31, 2024.
        pickDay(calendar, "2024-07-01")
        pickDay(calendar, "2024-07-31")
        picker.requireView().findViewById<View>(R.id.btnOk).performClick()
        idle()
        panel.findViewById<View>(R.id.btnFilter).performClick()

        // Only 100 is left: 101 has the stage but a June creation date, and 102 was created in
        // July but is at stage 2.
        waitUntil("the filtered list") { adapter(list).items.map { it.clientId } == listOf(100) }
    }

    /** v1: a second filter that changes only the project keeps the channel that its spinner still shows. */
    @Test
    fun aSecondFilterKeepsTheChannelChosenForTheFirst() {
        // Client 100 has channel 2 and the default project 1.
        server.company("acme").clients += clientOf(100, 2).apply { channelId = 2 }
        val list = openList(R.string.my_clients)
        val panel = list.childFragmentManager.findFragmentById(R.id.clientsFilterFragment)!!.requireView()
        fun choose(spinner: Int, entry: String) = panel.findViewById<Spinner>(spinner).run {
            waitUntil("the spinner's entries") { (0 until count).any { getItemAtPosition(it) == entry } }
            setSelection((0 until count).first { getItemAtPosition(it) == entry })
            idle()
        }
        panel.findViewById<View>(R.id.btnFilterSearch).performClick()
        choose(R.id.spinnerChannel, "Website")
        panel.findViewById<View>(R.id.btnFilter).performClick()
        // The two are compared sorted, as their order is not checked here.
        waitUntil("the clients of the channel") { adapter(list).items.map { it.clientId }.sortedBy { it } == listOf(2, 100) }

        panel.findViewById<View>(R.id.btnFilterSearch).performClick()
        // Only the project changes; the channel spinner still shows Website, and client 100 must
        // now drop out.
        choose(R.id.spinnerProject, "Sea View")
        panel.findViewById<View>(R.id.btnFilter).performClick()
        waitUntil("the clients of both") { adapter(list).items.map { it.clientId } == listOf(2) }
    }

    /** v2: the panel's spinner choices stay when their rows are bound again (scrolled off and back), and both filter. */
    @Test
    fun v2FilterKeepsBothSpinnerChoicesWhenItsRowsAreBoundAgain() {
        // Client 100 has the defaults, 101 has channel 2, and 102 has project 2; the filter must
        // leave out 101 and 102.
        server.company("engaz").clients += listOf(clientOf(100, 2), clientOf(101, 2).apply { channelId = 2 }, clientOf(102, 2).apply { projectId = 2 })
        val list = openList(R.string.my_clients, company = "engaz")
        val panel = list.childFragmentManager.findFragmentById(R.id.clientsFilterFragment)!!.requireView()
        val inputs = panel.findViewById<RecyclerView>(R.id.recyclerViewInputs)
        // the panel is opened once its inputs are in, as opening it earlier asks for them again
        waitUntil("the filter's inputs") { (inputs.adapter?.itemCount ?: 0) > 0 }
        panel.findViewById<View>(R.id.btnFilterSearch).performClick()
        waitUntil("the filter's rows") { inputs.childCount > 0 }
        /** The row titled [title], scrolled to from the top as a person would. */
        fun spinner(title: String) = (0 until inputs.adapter!!.itemCount).firstNotNullOf { position ->
            inputs.scrollToPosition(position)
            // Idle lets the row at this position be bound, so its spinner is among the laid-out
            // children.
            idle()
            (0 until inputs.childCount).map { inputs.getChildAt(it) }.filterIsInstance<Spinner>().firstOrNull { it.adapter.getItem(0) == title }
        }
        // first throws if the spinner has no such entry.
        fun choose(title: String, entry: String) = spinner(title).run { setSelection((0 until count).first { getItemAtPosition(it) == entry }) }
        choose("Project", "Palm Towers")
        choose("Channel", "Facebook")
        idle()
        // spinner scrolls from the top again, so each row is bound anew before its selection is
        // read.
        assertEquals(listOf("Palm Towers", "Facebook"), listOf(spinner("Project").selectedItem, spinner("Channel").selectedItem))
        panel.findViewById<View>(R.id.btnFilter).performClick()
        // Client 100 and the seeded client 1 remain.
        waitUntil("the filtered list") { adapter(list).items.map { it.clientId } == listOf(100, 1) }
    }

    @Test
    fun stageAndDelayedLeadsButtonsListOnlyTheirClients() {
        // a meeting of the salesman's new client that has passed: a delayed lead
        server.company("acme").apply {
            // A new client of salesman 2.
            clients += clientOf(100, salesman = 2)
            // Action 100 puts client 100 at stage 2.
            actions += Action(100, clientId = 100, stageId = 2, actionDate = "2024-08-01 10:00:00", creationDate = "2024-07-02 10:00:00")
        }
        // The salesman's Follow up button lists client 1 only; client 100, at stage 2, is not in
        // it.
        assertEquals(listOf(1), adapter(openList("Follow up")).items.map { it.clientId })
        // The manager's delayed leads list.
        val delayed = openList(R.string.delay_leads, "manager@example.com", "manager123")
        // Client 100 is listed first, then client 1.
        assertEquals(listOf(100, 1), adapter(delayed).items.map { it.clientId })
    }

    @Test
    fun callButtonDialsTheClientsNumber() {
        val list = openList(R.string.my_clients)
        val ahmed = rows(list).first { it.findViewById<TextView>(R.id.tvClientName).text == "Ahmed Ali" }
        val number = ahmed.findViewById<TextView>(R.id.tvPhoneNumber).text.toString()
        // The number the row shows ends with Ahmed Ali's mobile.
        assertTrue(number.endsWith("1001234567"))
        // The row's phone icon starts the dialer.
        ahmed.findViewById<View>(R.id.imgPhone).performClick()

        // nextStartedActivity is null if nothing was started, which fails at the next line.
        val dial = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial intent carries the number exactly as the row shows it.
        assertEquals("tel:$number", dial.dataString)
    }

    /**
     * Finds the calendar position whose Date item formats to this day and clicks it as a tap
     * would; first throws if the list has no such day.
     */
    private fun pickDay(calendar: ListView, day: String) {
        // Locale.ENGLISH keeps the formatted digits Western, so they match the given string.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val position = (0 until calendar.count).first { format.format(calendar.getItemAtPosition(it) as Date) == day }
        calendar.performItemClick(null, position, calendar.getItemIdAtPosition(position))
    }
}
