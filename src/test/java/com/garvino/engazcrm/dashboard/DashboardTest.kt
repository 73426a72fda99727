/*
 * Drives the dashboard activity under Robolectric against the test server's acme company. It
 * checks the header name, the counters grid and the stage buttons for a salesman and for a
 * manager, and checks that the counters are fetched again after the activity is stopped and
 * restarted. Each test logs in first, then starts the activity through startDashboardController.
 * That helper waits until the stages list has an adapter, then idles a few more times before any
 * assertion reads child views. Rows are read as their on-screen text, so only rows the
 * RecyclerView has laid out are seen.
 */
package com.garvino.engazcrm.dashboard

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garvino.engazcrm.AppTest
import com.garvino.engazcrm.R
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.ui.addaction.editclient.EditClientFragment
import com.garvino.engazcrm.ui.dashboard.AllUnitsFragment
import com.garvino.engazcrm.ui.dashboard.DashboardActivity
import com.garvino.engazcrm.ui.myclients.MyClientsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import stubs.crmserver.Action

class DashboardTest : AppTest() {

    /**
     * Returns just the activity; the tests that stop and restart it keep the controller instead.
     */
    private fun startDashboard(): DashboardActivity = startDashboardController().get()

    private fun startDashboardController(): ActivityController<DashboardActivity> {
        // setup() runs create, start and resume, so the screen's requests begin here; the start
        // intent is built from the application because no activity exists yet.
        val controller = Robolectric.buildActivity(DashboardActivity::class.java,
            DashboardActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup()
        // The stages adapter appears only once the screen has its data, so reading rows earlier
        // would find none.
        waitUntil("the dashboard") { controller.get().list(R.id.recyclerViewStages).adapter != null }
        // Extra idle passes let work queued after the adapter appears, such as filling the
        // counters, run before the tests read the screen.
        repeat(5) { idle() }
        return controller
    }

    private fun DashboardActivity.list(id: Int) = findViewById<RecyclerView>(id)

    /**
     * Reads each laid-out row's text. With no id the row itself must be a TextView; otherwise the
     * TextView with that id inside the row is read, and a row without it fails the cast.
     */
    private fun RecyclerView.texts(id: Int? = null) = (0 until childCount).map { i ->
        val v = getChildAt(i)
        (if (id == null) v else v.findViewById(id)).let { (it as TextView).text.toString() }
    }

    /** The counters grid as "title=counter". */
    private fun DashboardActivity.counters(): List<String> {
        // Titles and numbers are paired by row position, e.g. a title "Meeting" and a number "1"
        // give "Meeting=1".
        val grid = findViewById<RecyclerView>(R.id.recyclerViewDashboard)
        return grid.texts(R.id.tvDashboardName).zip(grid.texts(R.id.tvDashboardNumber)) { t, n -> "$t=$n" }
    }

    @Test
    fun salesmanSeesHisCountersAndStageButtonsWhichOpenTheirScreens() {
        login()
        val dashboard = startDashboard()

        assertEquals("Sami Sales", dashboard.findViewById<TextView>(R.id.tvEmail).text.toString())
        // Six counters in this fixed order, with one follow-up and one meeting for the salesman in
        // the server's data.
        assertEquals(listOf("Follow up=1", "Meeting=1", "Reservation=0", "Done deal=0", "Rent=0", "Cancel=0"),
            dashboard.counters())
        val stages = dashboard.list(R.id.recyclerViewStages)
        assertEquals(listOf("Queue", "Add clients", "All clients", "My clients",
            "Follow up", "Meeting", "Reservation", "Done deal", "Rent", "Cancel"), stages.texts())

        // Clicks a row, reads the fragment now in the container, then pops the back stack so the
        // next click starts from the dashboard again; returns null if nothing opened.
        fun opened(list: RecyclerView, position: Int): Fragment? {
            list.getChildAt(position).performClick()
            idle()
            val open = dashboard.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
            dashboard.supportFragmentManager.popBackStackImmediate()
            return open
        }
        // Positions 0, 1 and 5 are Queue, Add clients and Follow up, so both Queue and a stage
        // button open the client list; the first units row opens AllUnitsFragment.
        assertEquals(listOf(MyClientsFragment::class.java, EditClientFragment::class.java, MyClientsFragment::class.java,
            AllUnitsFragment::class.java),
            listOf(opened(stages, 0), opened(stages, 1), opened(stages, 5), opened(dashboard.list(R.id.recyclerViewUnitsActions), 0))
                .map { it?.javaClass })
    }

    @Test
    fun managerSeesHisTeamsCountersAndTheManagerButtons() {
        // An action in stage 3 for user 1 is added before login, and the manager's counters then
        // show Reservation=1.
        server.company("acme").actions += Action(3, clientId = 3, stageId = 3, userId = 1)
        login(email = "manager@example.com", password = "manager123")
        val dashboard = startDashboard()

        assertEquals("Mona Manager", dashboard.findViewById<TextView>(R.id.tvEmail).text.toString())
        assertEquals(listOf("Follow up=1", "Meeting=1", "Reservation=1", "Done deal=0", "Rent=0", "Cancel=0"),
            dashboard.counters())
        // The manager's list has Delayed leads and none of the Queue or per-stage buttons the
        // salesman sees.
        assertEquals(listOf("Add clients", "All clients", "My clients", "Delayed leads"),
            dashboard.list(R.id.recyclerViewStages).texts())
    }

    /** A manager who isn't acting as one sees his own counters, when they are fresh again too. */
    @Test
    fun managerNotActingAsManagerKeepsHisOwnCountersWhenTheyRefresh() {
        // This is the same extra action as above, but with acting as manager turned off the
        // expected counters are zero follow-ups, zero meetings and one reservation.
        server.company("acme").actions += Action(3, clientId = 3, stageId = 3, userId = 1)
        login(email = "manager@example.com", password = "manager123")
        // Set after login and before the activity starts, so the first fetch already sees it.
        koin<PreferencesHelper>().setActingAsManager(false)
        val controller = startDashboardController()
        val own = listOf("Follow up=0", "Meeting=0", "Reservation=1")
        assertEquals(own, controller.get().counters().take(3))

        // Stop and then restart run onRestart, onStart and onResume again, which must fetch the
        // counters again with the same acting-as-manager setting.
        controller.pause().stop()
        controller.restart().start().resume()
        idle()
        // The grid may be empty while the new fetch runs, so the test waits for rows before
        // comparing.
        waitUntil("the counters again") { controller.get().counters().isNotEmpty() }
        assertEquals(own, controller.get().counters().take(3))
    }

    /** A meeting added on a client's screen shows on the counters once the user is back. */
    @Test
    fun countersAreFreshWhenTheUserComesBackFromAClientsScreen() {
        login()
        val controller = startDashboardController()
        assertEquals(listOf("Follow up=1", "Meeting=1"), controller.get().counters().take(2))

        controller.pause().stop()
        // The action for client 1 in stage 2 is added while the activity is stopped, so only a
        // fetch on resume can show it; the expected counters then go from Follow up=1 to 0 and
        // from Meeting=1 to 2.
        server.company("acme").actions += Action(3, clientId = 1, stageId = 2, userId = 2)
        controller.restart().start().resume()
        // Polls instead of asserting once, since the new fetch finishes asynchronously.
        waitUntil("the new counters") { controller.get().counters().take(2) == listOf("Follow up=0", "Meeting=2") }
    }
}
