/*
 * Drives ActionsActivity's add-action form through ClientScreenTest's helpers and checks what
 * reaches the acme company on the server. Each test opens the form after a login, works its
 * spinner, pickers and buttons as a person would, then waits with waitUntil, since saving runs on
 * Rx threads and ends on the main looper. The pickers are fragments found by the tags "datePicker"
 * and "timePicker", and the time picker only exists once the date is confirmed.
 */
package com.garvino.engazcrm.actions

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.garvino.engazcrm.R
import com.garvino.engazcrm.messaging.ActionTakenEvent
import com.garvino.engazcrm.messaging.EventBus
import com.garvino.engazcrm.ui.addaction.ActionsActivity
import com.garvino.engazcrm.ui.addaction.AddActionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** AddActionFragment, the form the client's own salesman sees first. */
class AddActionTest : ClientScreenTest() {

    /**
     * The cast and !! throw if no dialog fragment is open under this tag, so a missing picker
     * fails the test at this call.
     */
    private fun dialog(tag: String) = (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!

    @Test
    fun savedActionIsStoredChangesTheStageAndIsAnnounced() {
        // As the call tracker opens it after a call of 95 seconds.
        val form = open { ActionsActivity.getIntentForClientIdAndDuration(it, 1, "95") }
        assertEquals(View.VISIBLE, find<View>(R.id.tvCallDuration).visibility)
        val events = ArrayList<ActionTakenEvent>()
        val listening = EventBus.listen(ActionTakenEvent::class.java).subscribe { events += it }
        // The stage with id 2 is picked by its place in the adapter, so the test does not depend
        // on the order of the stages; indexOfFirst gives -1 when no item has that id.
        pick(R.id.spinnerNextAction, form.actionsAdapter.items.indexOfFirst { it.stageId == 2 })
        // Confirming the date picker opens the time picker.
        click(R.id.tvCreatingDate)
        (dialog("datePicker") as DatePickerDialog).run { updateDate(2030, 0, 20); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // Lets the time picker's fragment be added before dialog("timePicker") looks it up.
        idle()
        (dialog("timePicker") as TimePickerDialog).run { updateTime(10, 30); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        type(R.id.etAddComment, "Visit on site")
        click(R.id.btnSaveFilter)

        val acme = server.company("acme")
        // The server's lists are read only after the ActionTakenEvent arrives.
        waitUntil("the action at the server") { events.isNotEmpty() }
        val action = acme.actions.last()
        assertEquals(listOf(1, 2), listOf(action.clientId, action.stageId))
        // updateDate(2030, 0, 20) is January 20, since DatePickerDialog counts months from 0. The
        // pattern takes the month with or without a leading zero, and one or more spaces before
        // the time.
        assertTrue(action.actionDate, Regex("2030-0?1-20 +10:30:00").matches(action.actionDate))
        // The "95" given to the intent goes to the server as the comment's duration.
        assertEquals(listOf("Visit on site", "95"), acme.comments.last().run { listOf(comment, duration) })
        assertEquals(listOf(ActionTakenEvent(true)), events)
        assertEquals("Visit on site", form.adapter.items.first()?.comment)
        listening.dispose()
    }

    @Test
    fun formWithoutStageOrDateIsRefused() {
        open(clientId = 1)
        val before = server.company("acme").actions.size
        // The first save, at position 0, gives error_select_channel's toast; the second, with a
        // stage but no date, gives pick_date's.
        pick(R.id.spinnerNextAction, 0)
        type(R.id.etAddComment, "No stage")
        click(R.id.btnSaveFilter)
        assertEquals(activity.getString(R.string.error_select_channel), ShadowToast.getTextOfLatestToast())

        pick(R.id.spinnerNextAction, 2)
        type(R.id.etAddComment, "No date")
        click(R.id.btnSaveFilter)
        assertEquals(activity.getString(R.string.pick_date), ShadowToast.getTextOfLatestToast())
        // Lets any request that was sent reach the server, so an unchanged count shows nothing was
        // stored.
        repeat(20) { idle() }
        assertEquals(before, server.company("acme").actions.size)
    }

    /** A picker open when the screen is recreated closes, as nothing would take what it picks. */
    @Test
    fun pickersOpenWhenTheScreenIsRecreatedClose() {
        open(clientId = 1)
        // Recreates the activity, waits until the new form has its stages, and returns the
        // fragment still under the picker's tag, if any.
        fun recreated(picker: String): Fragment? {
            controller.recreate()
            waitUntil("the new form") { (shown<AddActionFragment>()?.actionsAdapter?.count ?: 0) > 1 }
            return activity.supportFragmentManager.findFragmentByTag(picker)
        }
        click(R.id.tvCreatingDate)
        assertNull(recreated("datePicker"))
        click(R.id.tvCreatingDate)
        (dialog("datePicker") as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertNull(recreated("timePicker"))
    }

    @Test
    fun meetingIsMarkedDone() {
        open(clientId = 2)
        // first throws if acme has no action 2; otherwise the wait ends once that action is done.
        click(R.id.layoutDoneMeeting)
        waitUntil("the meeting done at the server") { server.company("acme").actions.first { it.actionId == 2 }.done }
    }
}
