package com.garvino.engazcrm.actions

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.notifications.NotificationView
import com.garvino.engazcrm.ui.addaction.ActionsActivity
import com.garvino.engazcrm.ui.addaction.unit.SelectUnitFragment
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Job 13, opened from a notification: a reservation opens SelectUnitFragment; the unit chosen there
 * fills the action's unit fields.
 */
class SelectUnitTest : ClientScreenTest() {

    @Test
    fun chosenUnitFillsTheActionAndIsSavedWithIt() {
        val following = NotificationView(1, "2024-06-10 10:00:00", "Follow up with Ahmed Ali", 1, "following")
        val form = open(intent = started { ActionsActivity.startActivityFormNotification(it, following) })
        pick(R.id.spinnerNextAction, form.actionsAdapter.items.indexOfFirst { it.stageId == 3 })
        waitUntil("the company's units") { (shown<SelectUnitFragment>()?.adapter?.itemCount ?: 0) > 0 }
        val units = shown<SelectUnitFragment>()!!
        units.requireView().findViewById<RecyclerView>(R.id.recyclerViewUnits).getChildAt(0)
            .findViewById<View>(R.id.layoutUnitStatus).performClick()
        click(R.id.btnOk, units)

        val fields = listOf(R.id.etClientName, R.id.etClientMobile, R.id.etUnitType, R.id.etUnitCost)
            .map { form.requireView().findViewById<EditText>(it).text.toString() }
        assertEquals(listOf("Palm Towers Co.", "01011111111", "Apartment", "1500000"), fields)
        assertEquals(1, form.requireView().findViewById<Spinner>(R.id.spinnerProject).selectedItemPosition)

        type(R.id.etAddComment, "Reserved A-501")
        click(R.id.btnSaveFilter, form)
        waitUntil("the reservation at the server") { server.company("acme").actions.last().stageId == 3 }
        assertEquals(listOf(1), server.company("acme").actions.last().unitIds)
    }
}
