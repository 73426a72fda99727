/*
 * Hosts a client's screens behind a five-button bottom bar. It reads from its arguments either a
 * full client or only a client id, plus an optional call duration and notification. It then shows
 * the add-action screen and switches between that screen and the info, comments and edit screens.
 * The add-action screen is put in with replace and no back stack entry, while the other screens
 * are added over it on the back stack, so each switch away from one of them pops it first. When
 * only an id is given, the view model fetches the client, and ClientInfoObserver sets client and
 * calls startInitView again.
 */
package com.garvino.engazcrm.ui.addaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseFragment
import com.garvino.engazcrm.messaging.ActionTakenEvent
import com.garvino.engazcrm.messaging.EventBus
import com.garvino.engazcrm.presentation.models.clients.ClientView
import com.garvino.engazcrm.presentation.models.notifications.NotificationView
import com.garvino.engazcrm.presentation.viewmodels.ActionsContainerViewModel
import com.garvino.engazcrm.ui.addaction.clientInfo.ClientInfoFragment
import com.garvino.engazcrm.ui.addaction.editclient.EditClientFragment
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_actions_container.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActionsContainerFragment : BaseFragment() {
    private val viewModel: ActionsContainerViewModel by viewModel()

    /**
     * Set either from the arguments or by ClientInfoObserver after a fetch; the tab handlers use
     * client!!, so they rely on it being set first.
     */
    internal var client: ClientView? = null
    internal var clientId: Int? = null
    private var notificationView: NotificationView? = null
    /**
     * The button chosen last in the bottom bar; it is null until the first selection, so the first
     * tap on any button goes through.
     */
    private var lastItemSelected: View? = null
    private var actionsFragment: AddActionFragment? = null
    private var callDuration: String? = null

    companion object {
        private const val NOTIFICATION_ARGS = "notification_args"
        private const val CLIENT_ARGS = "clientsArgs"
        private const val CALL_DURATION_ARGS = "call_duration_args"
        private const val CLIENT_ID_ARGS = "client_id_args"

        /**
         * The client key is always put, even when the other two values are null, and
         * onActivityCreated checks that key to tell this path from the id-only one.
         */
        fun createInstanceForClient(
            clientView: ClientView,
            callDuration: String? = null,
            notificationView: NotificationView? = null
        ): ActionsContainerFragment {
            return ActionsContainerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(CLIENT_ARGS, clientView)
                    putParcelable(NOTIFICATION_ARGS, notificationView)
                    putString(CALL_DURATION_ARGS, callDuration)
                }
            }
        }

        fun createInstanceForClientId(clientId: Int): ActionsContainerFragment {
            return ActionsContainerFragment().apply {
                arguments = Bundle().apply {
                    putInt(CLIENT_ID_ARGS, clientId)
                }
            }
        }

        /**
         * Clears the value in both the arguments and the field, because onActivityCreated reads
         * the arguments again when the fragment is recreated and would otherwise bring the old
         * duration back.
         */
        fun clearCallDuration(fragment: ActionsContainerFragment) {
            //clear the call durationField
            fragment.arguments?.run {
                this.putString(CALL_DURATION_ARGS, null)
            }
            fragment.callDuration = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_actions_container, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if(arguments == null) {
            activity?.onBackPressed()
            return
        }
        arguments?.run {
            if (this.containsKey(CLIENT_ARGS)) {
                client = getParcelable(CLIENT_ARGS)
            } else {
                // Bundle.getInt gives 0 when the key is absent, so a bundle with neither key ends
                // up fetching id 0.
                clientId = getInt(CLIENT_ID_ARGS)
            }
            callDuration = getString(CALL_DURATION_ARGS)
            notificationView = getParcelable(NOTIFICATION_ARGS)
        }
        // startInitView needs the fields read above, and the observer is registered before
        // fetchData so the result reaches it. On the id-only path client is still null here, so
        // this first call only wires the buttons.
        startInitView()
        initObservers()
        fetchData()
    }

    private fun setupActionAddedObserver() {
        addDisposable(
            EventBus.listen(ActionTakenEvent::class.java).subscribeBy {
                if (it.isActionDone) {
                    AddActionFragment.clearCallDuration(actionsFragment)
                }
            })
    }

    private fun initObservers() {
        viewModel.observeClientInfo(this, ClientInfoObserver(this, this))
    }

    internal fun fetchData() {
        // This does nothing for a fragment built with a full client, since clientId then stays
        // null.
        clientId?.let {
            viewModel.fetchData(it)
        }
    }

    internal fun startInitView() {
        client?.let { client ->
            resetNavBottom()
            addActionFragment(client)
            // When the client's salesmanId differs from the current user's id, the info screen is
            // opened on top of the add-action screen.
            if (viewModel.getUserId() != client.salesmanId) {
                onBottomNavItemClicked(btnInfo)
            }
        }
        // This goes through the bottom bar handler, so the highlight and lastItemSelected move to
        // the info screen. It relies on client being set.
        notificationView?.let {
            if (!it.isMeeting() && !it.isFollowing()) {
                onBottomNavItemClicked(btnInfo)
            }
        }
        // Listeners are set again each time startInitView runs, including after a fetch; each call
        // replaces the earlier listener.
        btnMyClients.setOnClickListener {
            onBottomNavItemClicked(btnMyClients)
        }
        btnEditClient.setOnClickListener {
            onBottomNavItemClicked(btnEditClient)
        }
        btnInfo.setOnClickListener {
            onBottomNavItemClicked(btnInfo)
        }
        btnAddAction.setOnClickListener {
            onBottomNavItemClicked(btnAddAction)
        }
        btnComments.setOnClickListener {
            onBottomNavItemClicked(btnComments)
        }
    }

    /**
     * Clears the tint on the four icon buttons and gives the add-action button its selected image.
     */
    private fun resetNavBottom() {
        btnMyClients.drawable.setTintList(null)
        btnEditClient.drawable.setTintList(null)
        btnComments.drawable.setTintList(null)
        btnInfo.drawable.setTintList(null)
        context?.let {
            btnAddAction.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.btn_add_action_selected))
        }
    }

    private fun onBottomNavItemClicked(view: ImageButton) {
        // A tap on the button already selected does nothing, so the same screen is not added
        // twice.
        if (lastItemSelected?.id == view.id) return
        selectBottomView(view)
        when (view.id) {
            R.id.btnInfo -> {
                onBtnInfoClicked()
            }
            R.id.btnComments -> {
                onBtnCommentsClicked()
            }
            R.id.btnEditClient -> {
                onBtnEditClientClicked()
            }
            R.id.btnMyClients -> {
                onBtnMyClientsClicked()
            }
            R.id.btnAddAction -> {
                onBtnAddActionClicked()
            }
        }
        // This is stored only after the handler ran, because clearStackIfFragmentAdded has to see
        // the previous choice.
        lastItemSelected = view

    }

    private fun selectBottomView(view: ImageButton) {
        resetNavBottom()
        // The add-action button changes its image to show selection, while the other buttons get a
        // gray tint and the add-action button switches to its unselected image.
        if (view.id == R.id.btnAddAction) {
            view.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.btn_add_action_selected
                )
            )
        } else {
            view.drawable.setTint(ContextCompat.getColor(context!!, R.color.darkerGray))
            btnAddAction.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.btn_add_action_unselected
                )
            )
        }
    }

    private fun onBtnInfoClicked() {
        clearStackIfFragmentAdded()
        addFragment(client!!, ClientInfoFragment.createInstanceForClient(client!!))
    }

    private fun onBtnCommentsClicked() {
        clearStackIfFragmentAdded()
        addFragment(client!!, CommentsFragment.createInstanceForClient(client!!))
    }

    private fun onBtnEditClientClicked() {
        clearStackIfFragmentAdded()
        addFragment(client!!, EditClientFragment.createInstanceForEditClient(client!!))
    }

    private fun onBtnMyClientsClicked() {
        clearStackIfFragmentAdded()
        // Finishing the activity leaves the client screens altogether; the pop above runs first so
        // an added screen does not stay on the stack.
        activity?.finish()
    }

    private fun onBtnAddActionClicked() {
        clearStackIfFragmentAdded()
        addActionFragment(client!!)
    }

    /**
     * For example, going from info to comments first pops the info screen, leaving a single added
     * screen over add-action. Going from add-action pops nothing, because that screen is not on
     * the back stack.
     */
    private fun clearStackIfFragmentAdded() {
        when (lastItemSelected?.id) {
            R.id.btnInfo, R.id.btnComments, R.id.btnEditClient, R.id.btnMyClients -> {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    /**
     * This passes the current callDuration along and keeps the new instance in actionsFragment.
     * Replace swaps out whatever the container held without a back stack entry.
     */
    private fun addActionFragment(client: ClientView) {
        activity?.let { activity ->
            val actionsFragment =
                AddActionFragment.createInstanceForClient(client, callDuration)
            this.actionsFragment = actionsFragment
            if (actionsFragment != null) {
                addFragmentTransactionSafe(
                    activity.supportFragmentManager.beginTransaction()
                        .replace(R.id.fragmentAddActionContainer, actionsFragment)
                )
            }
        }
    }

    /**
     * The screen goes on top of the add-action screen, tagged and stacked under the client's
     * fullName, so a single popBackStack removes it.
     */
    private fun addFragment(client: ClientView, fragment: Fragment) {
            activity?.supportFragmentManager?.beginTransaction()
                ?.add(R.id.fragmentAddActionContainer, fragment, client.fullName)
                ?.addToBackStack(
                    client.fullName
                )?.let { addFragmentTransactionSafe(it) }
    }

    /**
     * Marks add-action as current without any transaction. After this, a tap on it is ignored and
     * the next switch pops nothing.
     */
    fun selectAddActionFragment() {
        resetNavBottom()
        lastItemSelected = btnAddAction
    }
}
