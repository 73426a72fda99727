/*
 * Reaches SelectUnitFragment from a "following" notification: picking the stage with id 3 opens
 * the unit list. One test brings a chosen unit back into the form and saves the action with it.
 * The other filters the units by price and then cancels the filter. The form field is set only by
 * unitsScreen, so a test reads it after that call.
 */
package com.garvino.engazcrm.actions

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.notifications.NotificationView
import com.garvino.engazcrm.ui.addaction.ActionsActivity
import com.garvino.engazcrm.ui.addaction.AddActionFragment
import com.garvino.engazcrm.ui.addaction.unit.SelectUnitFragment
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Selecting a unit, opened from a notification: a reservation opens SelectUnitFragment; the unit chosen there
 * fills the action's unit fields.
 */
class SelectUnitTest : ClientScreenTest() {

    private lateinit var form: AddActionFragment

    /** The reservation's unit screen, once the company's units are in. */
    private fun unitsScreen(): SelectUnitFragment {
        // A notification of type "following" for client 1; the form opens from it.
        val following = NotificationView(1, "2024-06-10 10:00:00", "Follow up with Ahmed Ali", 1, "following")
        form = open(intent = started { ActionsActivity.startActivityFormNotification(it, following) })
        pick(R.id.spinnerNextAction, form.actionsAdapter.items.indexOfFirst { it.stageId == 3 })
        // The unit screen appears after the spinner's listener runs on idle, and its list fills
        // once the company's units arrive.
        waitUntil("the company's units") { (shown<SelectUnitFragment>()?.adapter?.itemCount ?: 0) > 0 }
        return shown()!!
    }

    @Test
    fun chosenUnitFillsTheActionAndIsSavedWithIt() {
        val units = unitsScreen()
        // Taps the status area of the first unit row to choose that unit; btnOk then returns it to
        // the form.
        units.requireView().findViewById<RecyclerView>(R.id.recyclerViewUnits).getChildAt(0)
            .findViewById<View>(R.id.layoutUnitStatus).performClick()
        click(R.id.btnOk, units)

        val fields = listOf(R.id.etClientName, R.id.etClientMobile, R.id.etUnitType, R.id.etUnitCost)
            .map { form.requireView().findViewById<EditText>(it).text.toString() }
        // The chosen unit's data fills these four fields, and the project spinner moves to
        // position 1.
        assertEquals(listOf("Palm Towers Co.", "01011111111", "Apartment", "1500000"), fields)
        assertEquals(1, form.requireView().findViewById<Spinner>(R.id.spinnerProject).selectedItemPosition)

        type(R.id.etAddComment, "Reserved A-501")
        click(R.id.btnSaveFilter, form)
        // Waits until the last action at the server has stage 3, then checks that it carries unit
        // 1.
        waitUntil("the reservation at the server") { server.company("acme").actions.last().stageId == 3 }
        assertEquals(listOf(1), server.company("acme").actions.last().unitIds)
    }

    /** A cancelled filter gives back the whole list, not the filtered one. */
    @Test
    fun cancellingTheFilterListsAllUnitsAgain() {
        val units = unitsScreen()
        click(R.id.btnFilterSearch, units)
        type(R.id.etMinPrice, "1000000", units)
        click(R.id.btnSaveFilter, units)
        // A minimum price of 1000000 leaves units 1 and 3; after the cancel, all three must be
        // listed again.
        waitUntil("the units from the price up") { units.adapter.items.map { it.unitId } == listOf("1", "3") }
        click(R.id.btnFilterSearch, units)
        click(R.id.btnCancelFilter, units)
        waitUntil("all units") { units.adapter.items.map { it.unitId } == listOf("1", "2", "3") }
    }
}
