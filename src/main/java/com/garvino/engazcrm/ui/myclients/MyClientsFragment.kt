/*
 * Shows a paged list of clients in one mode chosen by the fragment arguments: my clients, all
 * clients, queue, delayed, or one stage. It lets the user select clients and then send them an SMS
 * or assign them. A child filter fragment supplies the search parameters, and loadData passes them
 * with skip and TAKE to the matching view model call. The clients observer appends each page,
 * advances skip and clears canLoadMore at the end of the list. Refresh, search, cancelling the
 * filter, a completed action and an assignment each reset paging and selection before loading the
 * first page again, and the first load waits until the filter fragment is committed.
 */
package com.garvino.engazcrm.ui.myclients

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseFragment
import com.garvino.engazcrm.messaging.ActionTakenEvent
import com.garvino.engazcrm.messaging.EventBus
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.models.clients.ClientListView
import com.garvino.engazcrm.presentation.models.stage.StageView
import com.garvino.engazcrm.presentation.viewmodels.MyClientsViewModel
import com.garvino.engazcrm.ui.dashboard.ClientsFilterFragment
import com.garvino.engazcrm.ui.dashboard.DashboardActivity
import com.garvino.engazcrm.util.ToastUtils
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.show
import com.garvino.engazcrm.util.toast
import com.garvino.engazcrm.widgets.addEndlessScroll
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_my_clients.*
import org.koin.android.ext.android.inject

class MyClientsFragment : BaseFragment(), ClientsFilterFragment.Callback {

    /**
     * Offset of the next page to request. It grows by TAKE after each successful page and goes
     * back to 0 on every reset path.
     */
    internal var skip = 0
    private val clientsAdapter: MyClientsAdapter by lazy { MyClientsAdapter(this) }
    private val viewModel: MyClientsViewModel by inject()
    /**
     * Set only by unSelectAll() when code clears a checked box, so the change listener skips the
     * adapter call exactly once.
     */
    private var unSelectAll = false
    /**
     * Read from STAGE_ARG in onActivityCreated and null in every other mode, so isCancelStage and
     * isDoneDeal then return null.
     */
    private var stage: StageView? = null
    /**
     * Cleared when a page comes back empty or the adapter holds total items. It is set again by
     * every reset.
     */
    private var canLoadMore = true
    private lateinit var clientsFilterFragment: ClientsFilterFragment

    companion object {
        private const val STAGE_ARG = "stageArg"
        private const val OPEN_METHOD = "OPEN_METHOD_ARG"
        private const val MY_CLIENTS = "MY_CLIENTS"
        private const val ALL_CLIENTS = "ALL_CLIENTS"
        private const val QUEUE_CLIENTS = "QUEUE_CLIENTS"
        private const val DELAY_CLIENTS = "DELAY_CLIENTS"
        /**
         * Page size: the third request uses skip 20 and take 10.
         */
        private const val TAKE = 10

        /**
         * Each OPEN_METHOD factory stores only that key, and the stage factory stores only
         * STAGE_ARG, so a stage list is never treated as a queue.
         */
        fun newInstanceForMyClients() = MyClientsFragment().apply {
            val bundle = Bundle()
            bundle.putString(OPEN_METHOD, MY_CLIENTS)
            arguments = bundle
        }

        fun newInstanceForAllClients() = MyClientsFragment().apply {
            val bundle = Bundle()
            bundle.putString(OPEN_METHOD, ALL_CLIENTS)
            arguments = bundle
        }

        fun newInstanceForQueueClients() = MyClientsFragment().apply {
            val bundle = Bundle()
            bundle.putString(OPEN_METHOD, QUEUE_CLIENTS)
            arguments = bundle
        }

        fun newInstanceForDelayClients() = MyClientsFragment().apply {
            val bundle = Bundle()
            bundle.putString(OPEN_METHOD, DELAY_CLIENTS)
            arguments = bundle
        }

        fun newInstanceForStagesClients(stage: StageView) = MyClientsFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable(STAGE_ARG, stage)
            arguments = bundle
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_clients, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (arguments != null && arguments!!.containsKey(STAGE_ARG)) {
            stage = arguments!!.getParcelable(STAGE_ARG)
        }
        // A new filter fragment is created on every onActivityCreated and replaces any earlier one
        // in the container through initFragments.
        clientsFilterFragment = ClientsFilterFragment()
        setupObservers()
        initView()
        initFragments()
    }

    private fun initView() {
        recyclerViewMyClients.layoutManager = LinearLayoutManager(recyclerViewMyClients.context)
        recyclerViewMyClients.adapter = clientsAdapter

        checkboxSelectAll.setText(R.string.select_all)
        checkboxSelectAll.setOnCheckedChangeListener { _, isChecked ->
            // The checkbox was cleared from code, so the selection is left untouched once
            if (unSelectAll) {
                unSelectAll = false
                return@setOnCheckedChangeListener
            }
            // This branch runs only for user taps or for code that changes the box while the
            // unSelectAll flag is down.
            if (isChecked) {
                clientsAdapter.selectAll()
            } else {
                clientsAdapter.unSelectAll()
            }
        }

        // Repeated endless-scroll callbacks send no second request while a page loads.
        nestedScrollView.addEndlessScroll { if (!viewModel.isLoadingClients()) loadData() }

        // Resets the same paging state as clearClients, and also puts the label back and lowers
        // the skip flag. Setting isChecked false may run the listener first, which unselects
        // again.
        swipeToRefreshMyClients.setOnRefreshListener {
            skip = 0
            clientsAdapter.showLoadingMore(false)
            clientsAdapter.items.clear()
            clientsAdapter.unSelectAll()
            checkboxSelectAll.isChecked = false
            checkboxSelectAll.setText(R.string.select_all)
            canLoadMore = true
            unSelectAll = false
            loadData()
        }

        btnSendSMS.setOnClickListener { onBtnSendSmsClicked() }

        val drawableStart: Drawable?

        if (isQueue() || (viewModel.isActingAsManager() && viewModel.isManagerUser())) {
            drawableStart = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_assign
            )

            btnSendSMS.text = getString(R.string.assign)
        } else {
            drawableStart = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_sms
            )

            btnSendSMS.text = getString(R.string.send_sms)
        }

        btnSendSMS.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStart, null, null, null)
    }

    private fun initFragments() {
        clientsFilterFragment.setCallBack(this)
        // The first loadData runs in runOnCommit, because it needs getSearchDataParams from the
        // attached filter fragment.
        childFragmentManager.beginTransaction()
            .replace(R.id.clientsFilterFragment, clientsFilterFragment)
            .runOnCommit {
                clientsFilterFragment.shouldShowBtnFilter(!isOpenedAsQueue())
                loadData()
            }
            .commitAllowingStateLoss()
    }

    private fun setupObservers() {
        setupClientsObserver()
        setupActionAddedObserver()
        setupAssignLeadsObserver()
    }

    /**
     * Gives the same answer as isQueue. This one is public and uses safe calls.
     */
    fun isOpenedAsQueue(): Boolean {
        return arguments?.getString(OPEN_METHOD) == QUEUE_CLIENTS
    }

    fun isOpenedAsDelayClients(): Boolean {
        return arguments?.getString(OPEN_METHOD) == DELAY_CLIENTS
    }

    fun isCancelStage() = stage?.isCancel()

    fun isDoneDeal() = stage?.isDoneDeal()

    /**
     * Raises the flag only when the box is checked, because clearing an unchecked box fires no
     * change callback. Otherwise the flag would stay up and swallow the user's next tap.
     */
    fun unSelectAll() {
        unSelectAll = checkboxSelectAll.isChecked
        checkboxSelectAll.isChecked = false
    }

    /**
     * For 3 selected clients, select_all_with_size is formatted with "3". For 0, the plain label
     * returns.
     */
    fun changeSelectedItemsNumber(selectedItemsSize: Int) {
        val text = if (selectedItemsSize == 0) {
            getString(R.string.select_all)
        } else {
            String.format(getString(R.string.select_all_with_size), selectedItemsSize.toString())
        }
        checkboxSelectAll.text = text
    }

    fun isAutomotiveCompany() = viewModel.isAutomotiveCompany()

    private fun setupActionAddedObserver() {
        addDisposable(
            EventBus.listen(ActionTakenEvent::class.java).subscribeBy(onNext = {
                if (it.isActionDone) {
                    clearClients()
                    loadData()
                }
            })
        )
    }

    /**
     * Resets paging and clears items and selection, then refreshes the adapter and the label.
     * Clearing a checked box also runs adapter.unSelectAll through the listener.
     */
    private fun clearClients() {
        canLoadMore = true
        skip = 0
        clientsAdapter.showLoadingMore(false)
        clientsAdapter.items.clear()
        clientsAdapter.selectedItemsPositions.clear()
        changeSelectedItemsNumber(0)
        clientsAdapter.notifyDataSetChanged()
        checkboxSelectAll.isChecked = false
    }

    fun getUserId() = viewModel.getUserId()

    private fun onBtnSendSmsClicked() {
        // With a selection, the mode decides the action: the assign dialog for acting managers, a
        // direct assignment for the queue, or else the SMS dialog.
        if (clientsAdapter.selectedItemsPositions.isEmpty()) {
            toast(R.string.error_select_client)
        } else {
            if (viewModel.isManagerUser() && viewModel.isActingAsManager()) {
                openAssignLeadsToUserSalesDialog()
            } else if (isQueue()) {
                assignLeads()
            } else {
                openSendSmsDialog()
            }
        }
    }

    private fun openAssignLeadsToUserSalesDialog() {
        activity?.supportFragmentManager?.let { fm ->
            val dialog =
                AssignLeadsToSalesDialogFragment()
            // The dialog takes IDs from selectedItemsIds. Once leads are assigned, the list
            // restarts from the first page.
            dialog.clientsIds = clientsAdapter.selectedItemsIds.toTypedArray()
            dialog.setOnLeadsAssigned {
                clearClients()
                loadData()
            }
            dialog.show(fm, "assignDialog")
        }
    }

    private fun assignLeads() {
        // Turns selected positions into client IDs, skipping positions past the current items and
        // items with no clientId. With 10 items, positions [0, 12] give only item 0's ID.
        val clientsIds = clientsAdapter.selectedItemsPositions
            .filter { it < clientsAdapter.items.size }
            .mapNotNull { clientsAdapter.items[it].clientId }
            .toTypedArray()
        // Nothing is sent when no ID remains.
        if (clientsIds.isNotEmpty()) {
            viewModel.assignLeads(clientsIds)
        }
    }

    private fun openSendSmsDialog() {
        activity?.supportFragmentManager?.let { fm ->
            val smsDialog = SendMessageDialogFragment()
            // The dialog receives the phone numbers of the selected clients, not their IDs.
            smsDialog.numbers = clientsAdapter.selectedItemsNumbers.toTypedArray()
            smsDialog.show(fm, "sendMessage")
        }
    }

    private fun setupAssignLeadsObserver() {
        viewModel.observeOnAssignClient(this, object : NetworkObserver<Boolean>(this) {
            override fun onChanged(result: Resource<Boolean>) {
                super.onChanged(result)
                when (result.state) {
                    Resource.State.LOADING -> progressBar.show()
                    Resource.State.ERROR -> {
                        progressBar.hide()
                        showToastError(result.throwable)
                    }
                    Resource.State.SUCCESS -> {
                        progressBar.hide()
                        ToastUtils.showToast(R.string.client_assigned_success)

                        // Only a DashboardActivity host switches to the my-clients screen after
                        // success. Any other host shows just the toast.
                        if (activity is DashboardActivity) {
                            (activity as DashboardActivity).onBtnMyClientClicked()
                        }
                    }
                }
            }
        })
    }

    /**
     * Same reset as clearClients except that the checkbox label keeps its current text.
     */
    override fun onStartSearch() {
        canLoadMore = true
        skip = 0
        clientsAdapter.showLoadingMore(false)
        clientsAdapter.selectedItemsPositions.clear()
        clientsAdapter.items.clear()
        clientsAdapter.notifyDataSetChanged()
        checkboxSelectAll.isChecked = false
        loadData()
    }

    override fun onCancelFilter() {
        clearClients()
        loadData()
    }

    /**
     * The filter fragment reports its own loading through these callbacks, which share the list's
     * progressBar.
     */
    override fun onLoadingData() {
        progressBar.show()
    }

    override fun onErrorLoadingData(throwable: Throwable?) {
        progressBar.hide()
        showToastError(throwable)
    }

    override fun onSuccessLoadingData() {
        progressBar.hide()
    }

    internal fun loadData() {
        // Stops requests after the last page. A search, a cancelled filter or a refresh asks for
        // its first page even while a page loads, and the view model cancels the request it
        // replaces.
        if (!canLoadMore) {
            return
        }
        // Nothing loads without arguments or while getSearchDataParams returns null. The queue
        // needs non-null params even though it does not send them.
        arguments?.let { bundle ->
            clientsFilterFragment.getSearchDataParams()?.let { searchParamsView ->
                if (isGettingStageData()) {
                    searchParamsView.stageId = stage?.stageId
                    viewModel.getMyStageClients(skip, TAKE, searchParamsView)
                } else if (bundle.containsKey(OPEN_METHOD)) {

                    when (bundle.getString(OPEN_METHOD)) {
                        MY_CLIENTS -> {
                            viewModel.getMyClients(skip, TAKE, searchParamsView)
                        }
                        ALL_CLIENTS -> {
                            viewModel.getAllClients(skip, TAKE, searchParamsView)
                        }
                        QUEUE_CLIENTS -> viewModel.getQueueClients(skip, TAKE)
                        DELAY_CLIENTS -> viewModel.getDelayClients(searchParamsView, skip, TAKE)
                    }
                }
            }
        }
    }

    private fun isQueue(): Boolean {
        return arguments != null && arguments!!.containsKey(OPEN_METHOD) && arguments!!.getString(
            OPEN_METHOD
        ) == QUEUE_CLIENTS
    }

    /**
     * Stage mode depends only on the STAGE_ARG key, whatever value it holds.
     */
    private fun isGettingStageData(): Boolean {
        return arguments != null && arguments!!.containsKey(STAGE_ARG)
    }

    private fun setupClientsObserver() {
        viewModel.observeOnClient(this, object : NetworkObserver<ClientListView>(this) {
            override fun onChanged(result: Resource<ClientListView>) {
                super.onChanged(result)
                when (result.state) {
                    Resource.State.LOADING -> {
                        // During a pull-to-refresh, the swipe spinner is the only indicator, so
                        // the other loaders and the error view are hidden.
                        if (swipeToRefreshMyClients.isRefreshing) {
                            clientsAdapter.showLoadingMore(false)
                            progressBar.hide()
                            layoutBaseErrorView?.hide()
                            return
                        }

                        // The first page shows the full progress bar. Later pages show the
                        // adapter's loading footer.
                        if (skip == 0) {
                            progressBar?.show()
                        } else {
                            clientsAdapter.showLoadingMore(true)
                        }
                    }
                    Resource.State.ERROR -> {
                        progressBar?.hide()
                        swipeToRefreshMyClients?.isRefreshing = false
                        // With an empty list, the full error view appears and its retry calls
                        // loadData. If items are already shown, only a toast appears and they
                        // stay.
                        if (clientsAdapter.itemCount == 0) {
                            showError(result.throwable) {
                                loadData()
                            }
                        } else {
                            showToastError(result.throwable)
                        }
                    }
                    Resource.State.SUCCESS -> {
                        layoutBaseErrorView?.hide()
                        result.values?.let { data ->
                            data.list?.let { clients ->
                                tvClientsCount.text =
                                    String.format(getString(R.string.clients_count), data.total)
                                // An empty page stops paging, yet skip still advances below.
                                if (clients.isEmpty()) {
                                    canLoadMore = false
                                }
                                swipeToRefreshMyClients.isRefreshing = false
                                clientsAdapter.showLoadingMore(false)
                                progressBar.hide()
                                // skip grows by TAKE whatever the page size. With total 25, pages
                                // of 10, 10 and 5 leave 25 items and skip 30, and the check below
                                // clears canLoadMore.
                                skip += TAKE
                                clientsAdapter.addItems(result.values!!.list!!)
                                if (result.values?.total!! <= clientsAdapter.items.size) {
                                    canLoadMore = false
                                }
                            }
                        }
                    }
                }
            }
        })
    }
}
