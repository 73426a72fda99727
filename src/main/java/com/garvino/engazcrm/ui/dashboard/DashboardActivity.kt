package com.garvino.engazcrm.ui.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseActivity
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.data.pref.UserManager
import com.garvino.engazcrm.presentation.models.stage.StageListView
import com.garvino.engazcrm.presentation.models.stage.StageView
import com.garvino.engazcrm.presentation.models.user.UserInfoView
import com.garvino.engazcrm.recivers.CallDetectorService
import com.garvino.engazcrm.ui.addaction.editclient.EditClientFragment
import com.garvino.engazcrm.ui.myclients.MyClientsFragment
import com.garvino.engazcrm.ui.notifications.NotificationFragment
import com.garvino.engazcrm.ui.search.SearchFragment
import com.garvino.engazcrm.util.showHide
import org.koin.android.ext.android.inject

private const val MOBILE_NUMBER_ARG = "mobile_number_arg"

/**
 * Home of a logged-in user: the dashboard fragment with the stage and units buttons under it.
 * Every screen opened from here goes into fragmentContainer on the back stack, over the one before
 * it, and the home views are hidden while one is open.
 */
class DashboardActivity : BaseActivity() {

    companion object {
        fun getStartIntent(context: Context) = Intent(context, DashboardActivity::class.java)

        /**
         * Opens the dashboard with add-client on top, the number already filled in.
         */
        fun getIntentForAddMobile(context: Context, number: String) =
            getStartIntent(context).putExtra(MOBILE_NUMBER_ARG, number)
    }

    private val userManager: UserManager by inject()
    private val preferencesHelper: PreferencesHelper by inject()

    val isUserAllowedToShowQueue: Boolean get() = userManager.isUserAllowedToShowQueue

    val isUserAllowedToAddClients: Boolean get() = userManager.isUserAllowedToAddClients

    val isActingAsManager: Boolean get() = userManager.isCurrentUserManger() && userManager.isActingAsManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<RecyclerView>(R.id.recyclerViewStages).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerViewUnitsActions).layoutManager = LinearLayoutManager(this)
        supportFragmentManager.addOnBackStackChangedListener {
            showHomeWhenNoScreenIsOpen()
            refreshCountersWhenHomeIsShown()
        }
        showHomeWhenNoScreenIsOpen()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.dashboardContainer, DashboardFragment.newInstance())
                .addFragmentOnceSafe()
            intent.getStringExtra(MOBILE_NUMBER_ARG)?.let { onBtnAddClientClicked(it) }
        }
        CallDetectorService.startService(this)
    }

    override fun onRestart() {
        super.onRestart()
        refreshCountersWhenHomeIsShown()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_dashboard, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionNotifications) {
            openFragment(NotificationFragment.createInstance())
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A new adapter each time, because StageAdapter reads the user's permissions when it is built.
     */
    fun setStages(stages: StageListView?) {
        val stageAdapter = StageAdapter(this)
        stages?.list?.let { stageAdapter.items.addAll(it) }
        findViewById<RecyclerView>(R.id.recyclerViewStages).adapter = stageAdapter
    }

    fun setUserInfo(userInfo: UserInfoView?) {
        supportActionBar?.title = userInfo?.fullName
        findViewById<RecyclerView>(R.id.recyclerViewUnitsActions).adapter = UnitsActionsAdapter(this)
    }

    fun onBtnQueueClicked() = openFragment(MyClientsFragment.newInstanceForQueueClients())

    fun onBtnAddClientClicked(mobileNumber: String? = null) =
        openFragment(EditClientFragment.createInstanceForAddClient(mobileNumber))

    fun onBtnMyClientClicked() = openFragment(MyClientsFragment.newInstanceForMyClients())

    fun onBtnAllClientsClicked() = openFragment(MyClientsFragment.newInstanceForAllClients())

    fun onBtnDelayLeadsClicked() = openFragment(MyClientsFragment.newInstanceForDelayClients())

    fun onBtnStageClicked(stage: StageView) = openFragment(MyClientsFragment.newInstanceForStagesClients(stage))

    fun onBtnAllUnitsClicked() = openFragment(AllUnitsFragment.newInstance())

    fun openSearchFragmnet(searchText: String) = openFragment(SearchFragment.instanceForSimpleSearch(searchText))

    /**
     * Ends the session as an unauthorized response does: the saved session is cleared, call
     * tracking stops, and the app starts again from the splash screen with an empty back stack.
     */
    fun onBtnLogoutClicked() {
        preferencesHelper.clearToken()
        gotoLoginActivity()
    }

    private fun showHomeWhenNoScreenIsOpen() {
        findViewById<View>(R.id.layoutHome).showHide(supportFragmentManager.backStackEntryCount == 0)
    }

    /**
     * The counters may have changed on the screen the user comes back from (an action added, leads
     * taken).
     */
    private fun refreshCountersWhenHomeIsShown() {
        if (supportFragmentManager.backStackEntryCount == 0)
            (supportFragmentManager.findFragmentById(R.id.dashboardContainer) as? DashboardFragment)?.refreshData()
    }

    /**
     * The open screen is hidden, not replaced, so it keeps its view (and the observers on it) and
     * Back shows it again as it was.
     */
    private fun openFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.let { transaction.hide(it) }
        transaction.add(R.id.fragmentContainer, fragment)
            .addToBackStack(null)
            .addFragmentOnceSafe()
    }
}
