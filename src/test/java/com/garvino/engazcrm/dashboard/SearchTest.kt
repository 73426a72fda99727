package com.garvino.engazcrm.dashboard

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvino.engazcrm.AppTest
import com.garvino.engazcrm.R
import com.garvino.engazcrm.ui.dashboard.DashboardActivity
import com.garvino.engazcrm.ui.search.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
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

    /** A screen shorter than a page of results, so that the list can be scrolled to its end. */
    @Test
    @Config(qualifiers = "w360dp-h480dp-xhdpi")
    fun scrollingToTheEndLoadsTheNextPage() {
        repeat(12) { server.company("acme").clients += Client(100 + it, "Paged ${100 + it}", salesmanId = 2) }
        val list = search("paged")
        assertEquals(10, list.adapter!!.itemCount)

        list.scrollBy(0, 10_000)
        waitUntil("the next page") { list.adapter!!.itemCount == 12 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()

        assertEquals(12, list.adapter!!.itemCount)
        assertEquals(listOf("Paged 101", "Paged 100"), list.names().takeLast(2))
    }
}
