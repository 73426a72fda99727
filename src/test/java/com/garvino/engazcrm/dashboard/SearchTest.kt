package com.garvino.engazcrm.dashboard

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvino.engazcrm.AppTest
import com.garvino.engazcrm.R
import com.garvino.engazcrm.ui.dashboard.DashboardActivity
import com.garvino.engazcrm.ui.search.SearchClientsAdapter
import com.garvino.engazcrm.ui.search.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubs.crmserver.Client

class SearchTest : AppTest() {

    /** The search screen for [text], opened as the filter panel's search field opens it, with its first page. */
    private fun search(text: String): RecyclerView {
        login()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java,
            DashboardActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        dashboard.openSearchFragmnet(text)
        idle()
        assertTrue(dashboard.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is SearchFragment)
        val list = dashboard.findViewById<RecyclerView>(R.id.recyclerViewSearch)
        waitUntil("the results") { list.childCount > 0 }
        return list
    }

    private fun RecyclerView.names() =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tvClientName).text.toString() }

    @Test
    fun searchListsTheMatchingClients() {
        assertEquals(listOf("Nour Samir", "Sara Hassan"), search("sa").names())
    }

    /** 14 matches on the default screen: the first page fits it, so its last row is reached without a scroll. */
    @Test
    fun aFirstPageThatFitsTheScreenStillLoadsTheNextPageOnce() {
        repeat(14) { server.company("acme").clients += Client(100 + it, "Paged ${100 + it}", salesmanId = 2) }
        val list = search("paged")
        waitUntil("the next page") { list.adapter!!.itemCount >= 14 }
        repeat(10) { idle() }

        // a page asked twice would show its rows twice
        assertEquals((113 downTo 100).map { "Paged $it" }, (list.adapter as SearchClientsAdapter).items.map { it.fullName })
    }
}
