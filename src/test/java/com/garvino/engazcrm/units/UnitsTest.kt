/*
 * Robolectric tests of the units screens: each test logs in, opens the dashboard's all-units list
 * and waits for its three units before acting. The first test checks the listed descriptions in
 * order, then fills the filter (project and minimum price) and waits for the narrowed list. The
 * second enters a price with separators and checks that the filter stays open, focused on that
 * field, with all rows kept. The third opens the first unit's details, checks its fields and map
 * intent, then taps the second image and checks the viewer's page.
 */
package com.garvino.engazcrm.units

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvino.engazcrm.AppTest
import com.garvino.engazcrm.R
import com.garvino.engazcrm.ui.dashboard.DashboardActivity
import com.garvino.engazcrm.ui.units.UnitDetailsActivity
import com.garvino.engazcrm.ui.units.imageviewer.ImageViewerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The units list with its filter, and a unit's details with the image viewer. */
class UnitsTest : AppTest() {

    /**
     * Every test starts here, so each assumes exactly three units are served; setup() runs the
     * dashboard through its lifecycle up to resumed.
     */
    private fun openUnits(): DashboardActivity {
        login()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.onBtnAllUnitsClicked()
        waitUntil("the stub's units") { rows(dashboard).size == 3 }
        return dashboard
    }

    /**
     * Only attached children are counted, not adapter items; when the list id is absent the result
     * is empty rather than an exception, so waitUntil conditions can keep waiting.
     */
    private fun rows(screen: Activity): List<View> =
        screen.findViewById<RecyclerView>(R.id.allUnitsRecyclerview)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()

    /**
     * A missing id fails with an exception instead of giving an empty string.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun unitsListShowsTheStubsUnitsAndAFilterNarrowsIt() {
        val dashboard = openUnits()
        assertEquals(listOf("Three bedrooms, open view", "Furnished, for rent", "Sea front villa, sold out"),
            rows(dashboard).map { it.text(R.id.tvUnitDescription) })

        dashboard.findViewById<View>(R.id.btnFilterSearch).performClick()
        val projects = dashboard.findViewById<Spinner>(R.id.spinnerProject)
        // The test waits for the three entries because first() below throws when no entry matches.
        waitUntil("the projects") { projects.count == 3 }
        // Picks by label, not by a fixed index, so the order of projects does not matter.
        projects.setSelection((0 until projects.count).first { projects.getItemAtPosition(it) == "Palm Towers" })
        dashboard.findViewById<EditText>(R.id.etMinPrice).setText("1000000")
        dashboard.findViewById<View>(R.id.btnSaveFilter).performClick()
        // Project and minimum price together leave only the first unit.
        waitUntil("the filtered list") { rows(dashboard).map { it.text(R.id.tvUnitDescription) } == listOf("Three bedrooms, open view") }
    }

    /** A price written with thousands separators is no whole number: the filter stays open on it and the list stays. */
    @Test
    fun aFilterPriceThatIsNoWholeNumberIsRefused() {
        val dashboard = openUnits()
        dashboard.findViewById<View>(R.id.btnFilterSearch).performClick()
        val minPrice = dashboard.findViewById<EditText>(R.id.etMinPrice)
        minPrice.setText("1,000,000")
        dashboard.findViewById<View>(R.id.btnSaveFilter).performClick()
        // After idle() the state is checked at once rather than waited for, since the expected
        // result is that nothing changes.
        idle()
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(R.id.groupFilter).visibility)
        assertTrue(minPrice.hasFocus())
        assertEquals(3, rows(dashboard).size)
    }

    @Test
    fun unitDetailsShowTheUnitAndATappedImageOpensTheViewerAtIt() {
        val dashboard = openUnits()
        rows(dashboard)[0].performClick()
        // Robolectric records started activities without launching them, so the details screen is
        // built from the recorded intent.
        val details = Robolectric.buildActivity(UnitDetailsActivity::class.java,
            nextStarted(dashboard, UnitDetailsActivity::class.java)).setup().get()
        idle()
        val root = details.window.decorView
        assertEquals("Apartment A-501", root.text(R.id.tvUnitDetailsTitle))
        // Only the digits are required, so surrounding text around the price does not fail the
        // check.
        assertTrue(root.text(R.id.tvUnitPrice).contains("1500000"))
        assertEquals("Three bedrooms, open view", root.text(R.id.tvUnitDescription))
        details.findViewById<View>(R.id.imgUnitMap).performClick()
        // The same coordinates appear both as the geo point and as the q query.
        assertEquals("geo:30.0444,31.2357?q=30.0444,31.2357", shadowOf(details).nextStartedActivity.dataString)

        val images = details.findViewById<RecyclerView>(R.id.recyclerViewUnitsImages)
        // Scrolling first binds position 1; otherwise findViewHolderForAdapterPosition can give
        // null and the !! fails.
        images.scrollToPosition(1)
        idle()
        images.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val viewer = details.supportFragmentManager.findFragmentByTag("image_viewer") as ImageViewerFragment
        val pages = viewer.requireView().findViewById<RecyclerView>(R.id.recyclerViewImages)
        assertEquals(2, pages.adapter!!.itemCount)
        // The viewer shows both images and opens at the tapped one, index 1.
        assertEquals(1, (pages.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }
}
