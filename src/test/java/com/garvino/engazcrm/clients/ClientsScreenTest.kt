/*
 * Base of the clients-list tests. openList logs in, builds DashboardActivity, waits until the
 * stage buttons are bound, presses the one with the given title, and returns the MyClientsFragment
 * that fills the fragment container once its first page is in. The other helpers read that list's
 * adapter and rows, tick rows' check boxes, and build Client records that tests add to the server
 * before the list opens.
 */
package com.garvino.engazcrm.clients

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.garvino.engazcrm.AppTest
import com.garvino.engazcrm.R
import com.garvino.engazcrm.ui.dashboard.DashboardActivity
import com.garvino.engazcrm.ui.myclients.MyClientsAdapter
import com.garvino.engazcrm.ui.myclients.MyClientsFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubs.crmserver.Client

/** The dashboard after login, and the clients list one of its buttons opens. */
abstract class ClientsScreenTest : AppTest() {

    lateinit var dashboard: DashboardActivity

    /**
     * Takes a string resource and passes on its text as the button's title.
     */
    fun openList(button: Int, email: String = "sales@example.com", password: String = "sales123", company: String = "acme") =
        openList(RuntimeEnvironment.getApplication().getString(button), email, password, company)

    /** Logs in, opens the dashboard and presses the button titled [title]; gives the list once its first page is in. */
    fun openList(title: String, email: String = "sales@example.com", password: String = "sales123", company: String = "acme"): MyClientsFragment {
        login(company, email, password)
        dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val stages = dashboard.findViewById<RecyclerView>(R.id.recyclerViewStages)!!
        // The buttons exist only once the stages RecyclerView has bound its rows, so the wait must
        // come before the click.
        waitUntil("the dashboard's buttons") { buttons(stages).any { it.text == title } }
        buttons(stages).first { it.text == title }.performClick()
        idle()
        // The cast throws if the button put any other fragment in the container.
        val list = dashboard.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as MyClientsFragment
        waitUntil("the first page") { adapter(list).items.isNotEmpty() }
        return list
    }

    fun adapter(list: MyClientsFragment) =
        list.requireView().findViewById<RecyclerView>(R.id.recyclerViewMyClients)!!.adapter as MyClientsAdapter

    /** The rows the list shows now, laid out. */
    fun rows(list: MyClientsFragment): List<View> {
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.recyclerViewMyClients)!!
        // Measured 720 pixels wide with no height limit, then laid out at the height it asks for,
        // so its rows can be read without a scroll.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        recycler.layout(0, 0, 720, recycler.measuredHeight)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /** Ticks the rows' check boxes of the clients named [names]. */
    fun select(list: MyClientsFragment, vararg names: String) {
        // Matches on each row's shown name; a name with no laid-out row ticks nothing and raises
        // no error.
        rows(list).filter { row -> row.findViewById<android.widget.TextView>(R.id.tvClientName)!!.text in names }
            .forEach { it.findViewById<View>(R.id.checkboxClient).performClick() }
    }

    /**
     * For example, clientOf(7) is "Client 7" with mobile "1000000007", since the id is padded to 8
     * digits after "10". A null salesman leaves the client with none.
     */
    fun clientOf(id: Int, salesman: Int? = null) =
        Client(clientId = id, fullName = "Client $id", countryCode = "+20", mobile = "10${id.toString().padStart(8, '0')}",
            salesmanId = salesman, creatorId = 1, projectId = 1, channelId = 1, creationDate = "2024-07-01 10:00:00")

    /**
     * Only direct Button children of the stages list count.
     */
    private fun buttons(stages: RecyclerView) =
        (0 until stages.childCount).map { stages.getChildAt(it) }.filterIsInstance<Button>()
}
