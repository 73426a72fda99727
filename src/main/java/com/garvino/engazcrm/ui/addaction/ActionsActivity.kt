/*
 * Opens the add-action screen for one client and hosts an ActionsContainerFragment for it.
 * `onCreate` reads the intent extras, which carry a whole ClientView, a client id, or a
 * notification whose client id is used. A ClientView shows the fragment at once, while an id is
 * fetched through ActionsContainerViewModel and the fragment appears when the result arrives. An
 * optional call duration goes to the fragment and is cleared from the fragment, the field and the
 * intent once an ActionTakenEvent reports the action done. As both fragment callbacks, the
 * activity pushes SelectUnitFragment over the container and passes the chosen unit back to
 * AddActionFragment.
 */
package com.garvino.engazcrm.ui.addaction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseActivity
import com.garvino.engazcrm.messaging.ActionTakenEvent
import com.garvino.engazcrm.messaging.EventBus
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.models.clients.ClientInfoView
import com.garvino.engazcrm.presentation.models.clients.ClientView
import com.garvino.engazcrm.presentation.models.notifications.NotificationView
import com.garvino.engazcrm.presentation.models.unit.UnitView
import com.garvino.engazcrm.presentation.viewmodels.ActionsContainerViewModel
import com.garvino.engazcrm.ui.addaction.ActionsContainerFragment.Companion.clearCallDuration
import com.garvino.engazcrm.ui.addaction.AddActionFragment.Companion.AddActionFragmentCallBack
import com.garvino.engazcrm.ui.addaction.unit.SelectUnitFragment
import com.garvino.engazcrm.ui.addaction.unit.SelectUnitFragment.Companion.UnitsCallBack
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActionsActivity : BaseActivity(), AddActionFragmentCallBack, UnitsCallBack {

    companion object {
        private const val CLIENT_ARGS = "clientsArgs"
        private const val CLIENT_ID_ARGS = "client_id_args"
        private const val CALL_DURATION_ARGS = "call_duration_args"
        private const val NOTIFICATION_ARGS = "notification_args"


        fun startActivityForClient(context: Context?, client: ClientView) =
            context?.startActivity(
                Intent(context, ActionsActivity::class.java)
                    .putExtra(CLIENT_ARGS, client)
            )

        fun startActivityForClientID(context: Context?, clientId: Int) =
            context?.startActivity(getIntentForClientId(context = context, clientId = clientId))

        fun startActivityFormNotification(context: Context?, notificationView: NotificationView) =
            context?.startActivity(
                Intent(context, ActionsActivity::class.java)
                    .putExtra(NOTIFICATION_ARGS, notificationView)
            )

        /**
         * Returns the Intent without starting it, so the caller decides how to launch it.
         */
        fun getIntentForClientId(context: Context?, clientId: Int): Intent {
            return Intent(context, ActionsActivity::class.java)
                .putExtra(CLIENT_ID_ARGS, clientId)
        }

        fun getIntentForClientIdAndDuration(
            context: Context?,
            clientId: Int,
            callDuration: String
        ): Intent {
            return Intent(context, ActionsActivity::class.java)
                .putExtra(CLIENT_ID_ARGS, clientId).putExtra(CALL_DURATION_ARGS, callDuration)
        }
    }

    private val viewModel: ActionsContainerViewModel by viewModel()
    /**
     * Filled from CLIENT_ID_ARGS or from the notification. It stays null when only CLIENT_ARGS is
     * present, and then `fetchData` does nothing.
     */
    private var clientId: Int? = null
    private var client: ClientView? = null
    private var notificationView: NotificationView? = null
    /**
     * Assigned only in `initViewIfClientFound`, each time a client becomes known. The
     * ActionTakenEvent handler reads it.
     */
    private lateinit var actionsFragment: ActionsContainerFragment
    /**
     * Handed to the fragment each time it is created, and set to null once an action is reported
     * done.
     */
    private var callDuration: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_actions)
        initView()
        // Must run before `initViewIfClientFound` and `fetchData`, because both depend on the
        // client, clientId and callDuration read here from the extras.
        initViewType()
        // With a parcelled ClientView this shows the fragment immediately. With only an id it does
        // nothing, and the SUCCESS branch below calls it again later.
        initViewIfClientFound()
        initObserver()
        fetchData()
        setupActionAddedObserver()
    }

    private fun initView() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            // A blank title hides the action bar's own label, and the visible title is written to
            // `tvToolbarTitle` instead.
            supportActionBar!!.title = " "
            findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.add_action)
        }
    }

    private fun initObserver() {
        viewModel.observeClientInfo(this, object : NetworkObserver<ClientInfoView>(this) {
            override fun onChanged(result: Resource<ClientInfoView>) {
                super.onChanged(result)
                when (result.state) {
                    Resource.State.LOADING -> {
                        findViewById<FrameLayout>(R.id.progressBar).visibility = View.VISIBLE
                    }
                    Resource.State.ERROR -> {
                        findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE

                        // The snackbar stays until its retry action is pressed, and the retry
                        // repeats the same fetch for the same clientId.
                        Snackbar.make(
                            findViewById<ConstraintLayout>(R.id.rootView),
                            R.string.network_error,
                            Snackbar.LENGTH_INDEFINITE
                        )
                            .setAction(R.string.retry) {
                                fetchData()
                            }
                            .show()
                    }
                    Resource.State.SUCCESS -> {
                        findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
                        // The ClientView is built from the stored clientId plus the fetched name
                        // and salesman id. If the values are null, the client stays unchanged and
                        // no fragment is shown.
                        result.values?.let {
                            client = ClientView(
                                clientId = clientId,
                                fullName = it.fullName,
                                salesmanId = it.salesmanId
                            )
                            initViewIfClientFound()
                        }
                    }
                    else -> {
                    }
                }
            }
        })
    }

    private fun fetchData() {
        clientId?.let {
            viewModel.fetchData(it)
        }
    }

    private fun setupActionAddedObserver() {
        addDisposable(
            EventBus.listen(ActionTakenEvent::class.java)
                .subscribeBy(onNext = { event ->
                    if (event.isActionDone) {
                        clearCallDuration(actionsFragment)
                        callDuration = null
                        // Removing the extra means a later read of the intent in `initIntentsData`
                        // no longer finds the old duration.
                        intent.removeExtra(CALL_DURATION_ARGS)
                    }
                })
        )
    }


    private fun initViewIfClientFound() {
        client?.let {
            findViewById<TextView>(R.id.tvToolbarTitle).text = it.fullName.orEmpty()
            actionsFragment = ActionsContainerFragment.createInstanceForClient(
                clientView = it,
                callDuration = callDuration,
                notificationView = notificationView
            )
            // Uses `replace`, so when a fetch succeeds after a parcelled client was already shown,
            // the new fragment takes the old one's place instead of stacking on it.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentActionsContainer, actionsFragment)
                .addFragmentOnceSafe()
        }
    }

    private fun initViewType() {
        if (intent.extras != null) {
            initIntentsData()
        } else {
            // Closes the screen when there are no extras. `onCreate` still runs its remaining
            // steps, but with client and clientId null nothing is shown or fetched.
            onBackPressed()
        }
    }


    private fun initIntentsData() {
        intent.extras?.let {
            if (it.containsKey(CLIENT_ARGS)) {
                client = it.getParcelable(CLIENT_ARGS)
            } else {
                // `Bundle.getInt` returns 0 when the key is absent. So an intent carrying only a
                // notification first sets clientId to 0, and the notification step below then
                // overwrites it.
                clientId = it.getInt(CLIENT_ID_ARGS)
            }
            if (it.containsKey(CALL_DURATION_ARGS)) {
                callDuration = it.getString(CALL_DURATION_ARGS)
            }

            // Checked last, so a notification's clientId wins over CLIENT_ID_ARGS. If CLIENT_ARGS
            // is also present, both client and clientId are set, and the fetch later replaces the
            // parcelled client.
            if (it.containsKey(NOTIFICATION_ARGS)) {
                notificationView = it.getParcelable(NOTIFICATION_ARGS)
                clientId = notificationView?.clientId
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        super.onOptionsItemSelected(item)
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Every menu item is reported as handled, whether or not it was the home button.
        return true
    }

    // When leaving an AddActionFragment, switch the container beneath it back to its add-action tab
    override fun onBackPressed() {
        // Fragments without a view (Glide's request manager, added once the comments load images)
        // are left out.
        val fragmentList = supportFragmentManager.fragments.filter { it.view != null }
        // Requires at least three fragments with views, with an AddActionFragment second from the
        // top. For example, with [ActionsContainerFragment, AddActionFragment,
        // SelectUnitFragment], lastIndex is 2, index 1 is AddActionFragment, and index 0 is the
        // container to switch. The `super` call then pops the top entry.
        if (fragmentList.isNotEmpty() && fragmentList.size > 2 && fragmentList[fragmentList.lastIndex - 1] is AddActionFragment) {
            val addActionsContainerFragment = fragmentList[fragmentList.lastIndex - 2]
            if (addActionsContainerFragment is ActionsContainerFragment) {
                addActionsContainerFragment.selectAddActionFragment()
            }
        }
        super.onBackPressed()
    }

    override fun addUnitsFragment(clientView: ClientView) {
        // Uses `add` rather than `replace`, so the fragments below keep their state. The back
        // stack entry lets back remove just this fragment.
        val selectUnit = SelectUnitFragment.createInstanceForClient(clientView)
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.fragmentActionsContainer,
                selectUnit,
                SelectUnitFragment::class.java.simpleName
            )
            .addToBackStack(SelectUnitFragment::class.java.simpleName)
            .addFragmentOnceSafe()
    }


    override fun saveUnit(unit: UnitView?) {
        unit?.let {
            // Only the first AddActionFragment in the manager's list receives the unit. A null
            // unit is dropped without any call.
            for (fragment in supportFragmentManager.fragments) {
                if (fragment is AddActionFragment) {
                    fragment.setSelectedUnit(it)
                    return
                }
            }
        }
    }

}
