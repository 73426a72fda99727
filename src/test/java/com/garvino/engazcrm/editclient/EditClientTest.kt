/*
 * Runs the add and edit client form end to end. A dashboard or actions activity is started after
 * login, the EditClientFragment is taken from its container, and its views are filled or read by
 * walking the view tree. Results are checked both on screen and in the server's client lists. The
 * acme company gets the v1 form with named fields and spinners, while engaz gets the v2 form,
 * whose inputs are rows in a RecyclerView; those rows are found by an EditText's hint or by a
 * spinner's first entry. form must be called before any input is touched, because the rows arrive
 * asynchronously.
 */
package com.garvino.engazcrm.editclient

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garvino.engazcrm.AppTest
import com.garvino.engazcrm.R
import com.garvino.engazcrm.ui.addaction.ActionsActivity
import com.garvino.engazcrm.ui.addaction.editclient.EditClientFragment
import com.garvino.engazcrm.ui.dashboard.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Add a client (v1 and v2 company, from a missed call) and edit one, against the stand-in server. */
class EditClientTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Lists v and all its descendants depth first, each parent before its children, so first()
     * picks matches in view tree order.
     */
    private fun viewsOf(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { viewsOf(v.getChildAt(it)) } else emptyList()

    /** The texts a person sees under [v]. */
    private fun texts(v: View) = viewsOf(v).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /**
     * Uses a substring match over the visible texts, so a name inside a longer row text still
     * counts.
     */
    private fun shows(a: Activity, text: String) = texts(a.window.decorView).any { it.contains(text) }

    /**
     * With a null intent Robolectric starts the activity with a default intent; the missed-call
     * test passes the add-mobile intent instead.
     */
    private fun dashboard(company: String, intent: Intent? = null): DashboardActivity {
        login(company)
        return Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
    }

    /**
     * Finds a shown TextView by its exact text, which also covers buttons since Button extends
     * TextView, and waits first because the dashboard's buttons appear after loading.
     */
    private fun click(a: Activity, text: String) {
        fun button() = viewsOf(a.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        waitUntil(text) { button() != null }
        button()!!.performClick()
    }

    /** The open form, once its inputs have come. */
    private fun form(a: FragmentActivity, container: Int = R.id.fragmentContainer): View {
        // Idling first lets the fragment transaction from the click commit before the container is
        // read; the cast fails if another fragment is there.
        idle()
        val f = a.supportFragmentManager.findFragmentById(container) as EditClientFragment
        val v = f.requireView()
        // The form counts as loaded when the progress bar is no longer visible and the rows list
        // has at least one item.
        waitUntil("form loaded") {
            v.findViewById<View>(R.id.progressBar).visibility != View.VISIBLE && v.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount > 0
        }
        return v
    }

    /**
     * The mobile field sits in a row under the given list: the numbers list on v1, the rows list
     * itself on v2.
     */
    private fun mobile(v: View, under: Int) = viewsOf(v.findViewById(under)).first { it.id == R.id.etMobile } as EditText

    /** A v2 input row by its title (text rows show it as hint, select rows as their first entry). */
    private fun input(v: View, title: String) = viewsOf(v.findViewById(R.id.recyclerView)).first {
        (it is EditText && it.hint == title) || (it is Spinner && it.adapter.getItem(0) == title)
    }

    /** The titles of the v2 rows in the order shown (the mobile row's is its number field's hint). */
    private fun rowTitles(v: View) = viewsOf(v.findViewById(R.id.recyclerView)).mapNotNull {
        when {
            // Date rows are plain TextViews with id tvInputDate, so they are matched by id and
            // read by hint like the EditTexts.
            it is EditText || it.id == R.id.tvInputDate -> (it as TextView).hint.toString()
            it is Spinner -> it.adapter.getItem(0).toString()
            else -> null
        }
    }

    /**
     * Spinner positions 1 and 2 are stored as project 1 and channel 2, as the test below checks;
     * Job is a row in the form's rows list even on v1.
     */
    private fun fillV1(v: View, name: String, phone: String) {
        v.findViewById<EditText>(R.id.etFullName).setText(name)
        mobile(v, R.id.recyclerViewMobileNumbers).setText(phone)
        v.findViewById<Spinner>(R.id.spinnerProject).setSelection(1)
        v.findViewById<Spinner>(R.id.spinnerChannel).setSelection(2)
        (input(v, "Job") as EditText).setText("Pilot")
        // Idling lets the spinner selections and texts reach the form before save reads them.
        idle()
    }

    @Test
    fun addClientForV1CompanyAndFindItInMyClients() {
        val acme = dashboard("acme")
        click(acme, app.getString(R.string.action_add_clients))
        val v1 = form(acme)
        fillV1(v1, "New Person", "1099990000")
        v1.findViewById<View>(R.id.btnSave).performClick()
        waitUntil("added") { shows(acme, app.getString(R.string.client_added_success)) }
        val c1 = server.company("acme").clients.first { it.fullName == "New Person" }
        // The Job row's text is stored in moreInfo under the key job.
        assertEquals(listOf("1099990000", 1, 2, "Pilot"), listOf(c1.mobile, c1.projectId, c1.channelId, c1.moreInfo["job"]))
        // Opens My clients directly through the activity, where the new client must be listed.
        acme.onBtnMyClientClicked()
        waitUntil("in my clients") { shows(acme, "New Person") }
    }

    @Test
    fun addClientForV2Company() {
        val engaz = dashboard("engaz")
        click(engaz, app.getString(R.string.action_add_clients))
        val v2 = form(engaz)
        // The company's inputs in its order, the looked-up lists (project, channel …) in their places.
        assertEquals(listOf("Full name", "Mobile", "E-mail", "Project", "Channel", "Salesman", "Broker", "Communication way", "Region",
            "Budget", "Job", "Preferred area", "Visit date"), rowTitles(v2))
        (input(v2, "Full name") as EditText).setText("Second Person")
        // On v2 the mobile row is inside the rows list itself.
        mobile(v2, R.id.recyclerView).setText("1088880000")
        (input(v2, "Project") as Spinner).setSelection(2)
        (input(v2, "Channel") as Spinner).setSelection(1)
        idle()
        v2.findViewById<View>(R.id.btnSave).performClick()
        waitUntil("added") { shows(engaz, app.getString(R.string.client_added_success)) }
        val c2 = server.company("engaz").clients.first { it.fullName == "Second Person" }
        // Spinner position 2 for project and 1 for channel are stored as ids 2 and 1.
        assertEquals(listOf("1088880000", 2, 1), listOf(c2.mobile, c2.projectId, c2.channelId))
    }

    @Test
    fun addClientFromMissedCallHasTheNumberFilledIn() {
        // The number comes with a leading +20, and the form must show only the digits after it.
        val a = dashboard("acme", DashboardActivity.getIntentForAddMobile(app, "+201099990000"))
        assertEquals("1099990000", mobile(form(a), R.id.recyclerViewMobileNumbers).text.toString())
    }

    @Test
    fun duplicateNumberIsReportedAndNotStored() {
        val a = dashboard("acme")
        // Opens the form through the activity method rather than the dashboard button.
        a.onBtnAddClientClicked()
        val v = form(a)
        // 1001234567 is already client 1's mobile (the edit test reads it back), so the server
        // must refuse this one.
        fillV1(v, "Same Number", "1001234567")
        v.findViewById<View>(R.id.btnSave).performClick()
        waitUntil("reported") { shows(a, app.getString(R.string.client_added_duplicated)) }
        assertTrue(server.company("acme").clients.none { it.fullName == "Same Number" })
    }

    @Test
    fun missingRequiredInputsAreRefusedV1() {
        val a = dashboard("acme")
        a.onBtnAddClientClicked()
        val v = form(a)
        val save = v.findViewById<View>(R.id.btnSave)
        // With the form empty, the name check comes first and marks the field with an error.
        save.performClick()
        assertEquals(app.getString(R.string.error_mandatory_field), v.findViewById<EditText>(R.id.etFullName).error)
        v.findViewById<EditText>(R.id.etFullName).setText("No Project")
        mobile(v, R.id.recyclerViewMobileNumbers).setText("1077770000")
        // With name and mobile filled and the project spinner still on position 0, the next
        // refusal is the project, shown as a toast.
        save.performClick()
        assertEquals(app.getString(R.string.error_select_project), ShadowToast.getTextOfLatestToast())
        // Idling lets any save request run before the test checks that nothing was stored.
        idle()
        assertTrue(server.company("acme").clients.none { it.fullName == "No Project" })
    }

    /** Both project and channel are missing: the first in the company's order is named. */
    @Test
    fun missingRequiredInputIsRefusedV2() {
        val a = dashboard("engaz")
        a.onBtnAddClientClicked()
        val v = form(a)
        (input(v, "Full name") as EditText).setText("No Project")
        mobile(v, R.id.recyclerView).setText("1077770000")
        idle()
        v.findViewById<View>(R.id.btnSave).performClick()
        // format puts the missing input's title into the error_enter text.
        assertEquals(app.getString(R.string.error_enter).format("Project"), ShadowToast.getTextOfLatestToast())
        idle()
        assertTrue(server.company("engaz").clients.none { it.fullName == "No Project" })
    }

    /** ActionsActivity for client 1, then the container's edit button: the form once it shows the client. */
    private fun openEdit(company: String): Pair<ActionsActivity, View> {
        login(company)
        // Client 1 is opened through its intent; the edit button exists only after the client has
        // loaded.
        val a = Robolectric.buildActivity(ActionsActivity::class.java, ActionsActivity.getIntentForClientId(app, 1)).setup().get()
        waitUntil("client") { a.findViewById<View>(R.id.btnEditClient) != null }
        a.findViewById<View>(R.id.btnEditClient).performClick()
        // In this activity the form lives in fragmentAddActionContainer rather than
        // fragmentContainer.
        val v = form(a, R.id.fragmentAddActionContainer)
        // The inputs can arrive before the client's values, so the test also waits until the name
        // shows.
        waitUntil("client shown") { texts(v).contains("Ahmed Ali") }
        return a to v
    }

    @Test
    fun editClientNameAndReadItBack() {
        val (a, v) = openEdit("acme")
        v.findViewById<EditText>(R.id.etFullName).setText("Ahmed Ali Hassan")
        v.findViewById<View>(R.id.btnSave).performClick()
        waitUntil("saved") { shows(a, app.getString(R.string.client_edited_success)) }
        // Only the name changed, so the mobile, the other phones, the project and the channel must
        // come through the save as they were.
        val c = server.company("acme").clients.first { it.clientId == 1 }
        assertEquals(listOf("Ahmed Ali Hassan", "1001234567", listOf("1221234567"), 1, 1),
            listOf(c.fullName, c.mobile, c.otherPhones.map { it.phone }, c.projectId, c.channelId))
        // The info button opens the details, which must show the new name.
        a.findViewById<View>(R.id.btnInfo).performClick()
        waitUntil("details") { shows(a, "Ahmed Ali Hassan") }
    }

    /** The v2 form shows the client's project, channel, salesman and region by title, and keeps them, and a new choice, on save. */
    @Test
    fun editClientForV2CompanyKeepsItsChoices() {
        // The region is stored as the string "2", and the form must preselect it, so the Region
        // spinner shows Alexandria.
        server.company("engaz").clients.first { it.clientId == 1 }.moreInfo["region"] = "2" // as the form saves it
        val (a, v) = openEdit("engaz")
        assertEquals(listOf("Palm Towers", "Facebook", "Sami Sales", "Alexandria"),
            listOf("Project", "Channel", "Salesman", "Region").map { (input(v, it) as Spinner).selectedItem })
        (input(v, "Full name") as EditText).setText("Ahmed Ali Hassan")
        (input(v, "Channel") as Spinner).setSelection(2)
        idle()
        // Rebinding after the choice makes every spinner be set again from the form's data, so the
        // later save checks that the new channel was kept there.
        v.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.notifyDataSetChanged() // the rows bound again
        idle()
        v.findViewById<View>(R.id.btnSave).performClick()
        waitUntil("saved") { shows(a, app.getString(R.string.client_edited_success)) }
        val c = server.company("engaz").clients.first { it.clientId == 1 }
        // Project 1 and salesman 2 are unchanged, channel becomes 2 from spinner position 2, and
        // region stays the string "2".
        assertEquals(listOf("Ahmed Ali Hassan", 1, 2, 2, "2"), listOf(c.fullName, c.projectId, c.channelId, c.salesmanId, c.moreInfo["region"]))
    }
}
