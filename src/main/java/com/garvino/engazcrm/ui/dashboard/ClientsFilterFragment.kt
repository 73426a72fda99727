/*
 * Drives a collapsible client filter panel on the dashboard and produces the search parameters for
 * the clients list. Spinners, date fields and the dynamic input list write into a pending
 * SearchParamsView, and the Filter button commits it as the active one. Cancel clears both the
 * pending and the active params, while collapsing the panel throws away uncommitted edits by
 * rebuilding the controls from the active params. Lookup lists come from the view model through
 * LiveData observers that fill the adapters and report loading, error and success to the host's
 * Callback. A viewModel flag chooses between the fixed layout of spinners and dates and the
 * RecyclerView of dynamic inputs.
 */
package com.garvino.engazcrm.ui.dashboard

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseViewModelFragment
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.models.SearchParamsView
import com.garvino.engazcrm.presentation.models.brand.BrandView
import com.garvino.engazcrm.presentation.models.channel.ChannelView
import com.garvino.engazcrm.presentation.models.clients.ClientInputView
import com.garvino.engazcrm.presentation.models.project.ProjectView
import com.garvino.engazcrm.presentation.models.stage.StageView
import com.garvino.engazcrm.presentation.models.user.UserInfoView
import com.garvino.engazcrm.presentation.models.vehicleModel.VehicleModelView
import com.garvino.engazcrm.presentation.models.vehicleType.VehicleTypeView
import com.garvino.engazcrm.presentation.viewmodels.ClientsFilterViewModel
import com.garvino.engazcrm.ui.adapters.ActionsAdapter
import com.garvino.engazcrm.ui.adapters.BrandsAdapter
import com.garvino.engazcrm.ui.adapters.ChannelAdapter
import com.garvino.engazcrm.ui.adapters.ProjectsAdapter
import com.garvino.engazcrm.ui.adapters.SalesUsersAdapter
import com.garvino.engazcrm.ui.adapters.VehicleModelsAdapter
import com.garvino.engazcrm.ui.adapters.VehicleTypesAdapter
import com.garvino.engazcrm.ui.addaction.editclient.ClientInputAdapter
import com.garvino.engazcrm.util.getBold
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.isVisible
import com.garvino.engazcrm.util.setColoredText
import com.garvino.engazcrm.util.show
import com.garvino.engazcrm.util.showHide
import com.garvino.engazcrm.util.with
import kotlinx.android.synthetic.main.fragment_clients_filter.*
import org.koin.android.ext.android.get

/**
 * Holds two parameter objects: the pending one that input listeners change, and the committed one
 * that getSearchDataParams returns. Shown controls always start from the committed state when the
 * panel is reopened or cancelled.
 */
class ClientsFilterFragment : BaseViewModelFragment<ClientsFilterViewModel>() {

    /**
     * Host listener set through setCallBack; every notification is skipped while it is null.
     */
    private var callback: Callback? = null
    /**
     * Pending filter that the spinner listeners write to. It is internal rather than private, so
     * other code in the module, such as the date click listeners built with this fragment, can
     * reach it.
     */
    internal var tempFilterClientsParams = SearchParamsView()
    /**
     * Last committed filter. Only the Filter button, Cancel and setupData replace it, and reads
     * hand out copies.
     */
    private var filterClientsParams = SearchParamsView()


    private val channelAdapter by lazy { ChannelAdapter(requireContext()) }
    private val brandsAdapter by lazy { BrandsAdapter(requireContext()) }
    private val vehicleModelsAdapter by lazy { VehicleModelsAdapter(requireContext()) }
    private val vehicleTypesAdapter by lazy { VehicleTypesAdapter(requireContext()) }
    private val projectsAdapter by lazy { ProjectsAdapter(requireContext()) }
    private val actionsAdapter by lazy { ActionsAdapter(requireContext()) }
    private val salesUsersAdapter by lazy { SalesUsersAdapter(requireContext()) }
    /**
     * Reads isVersion1() from the view model and the activity's fragment manager when first
     * accessed, which setUpVersion2 does during setupViews. If the fragment is not attached at
     * that point, the manager argument is null.
     */
    private val clientsSearchInputsAdapter by lazy {
        ClientInputAdapter(
            isVersion1(),
            true,
            activity?.supportFragmentManager
        )
    }

    /**
     * Wires the controls first and then hides the panel, so both input layouts start collapsed
     * until btnFilterSearch opens them.
     */
    override fun setupViews() {
        setupSpinners()
        setupEditTexts()
        setUpVersion2()
        hideSearchFilter()

        btnFilter.setOnClickListener { onBtnFilterClicked() }
        btnCancel.setOnClickListener { onBtnCancelFilterClicked() }
        btnFilterSearch.setOnClickListener { toggleSearchFilter() }
        btnSearch.setOnClickListener { onBtnSearchClicked() }

    }

    /**
     * Attaches the dynamic-input adapter whatever the layout version; showSearchFilter decides
     * whether this list or the fixed layout becomes visible.
     */
    private fun setUpVersion2() {
        recyclerViewInputs.layoutManager = LinearLayoutManager(recyclerViewInputs.context)
        recyclerViewInputs.adapter = clientsSearchInputsAdapter
        recyclerViewInputs.setHasFixedSize(true)
    }

    /**
     * A blank or whitespace-only query only shows an error on the field. Any other text is passed
     * to the hosting activity, and the cast throws if the host is not a DashboardActivity.
     */
    private fun onBtnSearchClicked() {
        val searchQueryString = etSearch.text.toString()
        if (searchQueryString.isBlank()) {
            etSearch.error = getString(R.string.error_empty_search)
        } else {
            etSearch.error = null
            (activity as DashboardActivity).openSearchFragmnet(searchQueryString)
        }
    }

    /**
     * Each date field gets a listener that holds this fragment, which lets the listener reach the
     * internal pending params and the formatter below.
     */
    private fun setupEditTexts() {
        etCreatingDate.setOnClickListener(CreatingDateClickListener(this@ClientsFilterFragment))
        etActionDate.setOnClickListener(ActionDateClickListener(this@ClientsFilterFragment))
        etLastStageDate.setOnClickListener(LastStageDateClickListener(this@ClientsFilterFragment))
    }

    /**
     * Writes the range only when both ends are non-null; otherwise the field keeps its current
     * text. The nested with calls join, in order, the bold from label, fromDate, the bold to label
     * and toDate. For from A and to B, the pieces go to setColoredText as from-label, A, to-label,
     * B.
     */
    internal fun formatFromAndToTextView(editText: TextView, from: String?, to: String?) {
        to?.let { toDate ->
            from?.let { fromDate ->
                editText.let {
                    setColoredText(
                        editText,
                        with(
                            with(with(getBold(getString(R.string.from)), fromDate), getBold(getString(R.string.to))),
                            toDate
                        )
                    )
                }
            }
        }
    }

    /**
     * The spinner setup order also fixes the order in which their listeners are attached. Each
     * listener writes the selected item's id into the pending params.
     */
    private fun setupSpinners() {
        setupProjectsSpinner()
        setupChannelsSpinner()
        setupActionsSpinner()
        setupBrandsSpinner()
        setupVehicleModelsSpinner()
        setupVehicleTypesSpinner()
        setupSalesReposSpinner()
    }

    /**
     * Closing the panel acts like discarding edits: the controls snap back to the committed
     * filter. Opening it asks the view model for lookup data only when nothing has been loaded
     * yet, so repeated toggles do not refetch.
     */
    private fun toggleSearchFilter() {
        if (isFilterVisible()) {
            hideSearchFilter()
            resetFilterToLast()
        } else {
            showSearchFilter()
            if (viewModel.isFilterLoaded().not())
                fetchData()
        }
    }

    /**
     * The panel counts as open if either layout version is visible.
     */
    private fun isFilterVisible(): Boolean {
        return isVisible(layoutInputsV1) || isVisible(recyclerViewInputs)
    }

    private fun isVersion1() = viewModel.isVersion1()

    /**
     * Replaces both params objects with fresh ones, hides the panel, clears the dynamic inputs and
     * then resets the controls from the now empty committed filter. The host is told only after
     * all of this is done.
     */
    private fun onBtnCancelFilterClicked() {
        filterClientsParams = SearchParamsView()
        tempFilterClientsParams = SearchParamsView()
        hideSearchFilter()
        clientsSearchInputsAdapter.clearFilter()
        resetFilterToLast()
        callback?.onCancelFilter()
    }

    /**
     * The panel is hidden and the host notified only after the commit. A host that reads
     * getSearchDataParams inside onStartSearch therefore sees the new values.
     */
    private fun onBtnFilterClicked() {
        // Commits the pending object by reference. The copy on the next line keeps later
        // spinner callbacks from changing the committed filter.
        filterClientsParams = tempFilterClientsParams
        tempFilterClientsParams = filterClientsParams.copy()
        hideSearchFilter()
        callback?.onStartSearch()
    }

    /**
     * Starts the pending params as a copy of the committed ones, then makes every visible control
     * show the committed values.
     */
    private fun resetFilterToLast() {
        val filterClients = filterClientsParams
        tempFilterClientsParams = filterClients.copy()

        // A range is shown only when both its ends are set; a half-filled range clears the field.
        if (filterClients.creationTo != null && filterClients.creationFrom != null)
            formatFromAndToTextView(etCreatingDate, filterClients.creationFrom, filterClients.creationTo)
        else
            etCreatingDate.text = null

        if (filterClients.stageTo != null && filterClients.stageFrom != null)
            formatFromAndToTextView(etLastStageDate, filterClients.stageFrom, filterClients.stageTo)
        else
            etLastStageDate.text = null

        if (filterClients.actionTo != null && filterClients.actionFrom != null)
            formatFromAndToTextView(etActionDate, filterClients.actionFrom, filterClients.actionTo)
        else
            etActionDate.text = null

        // setSelection can fire the spinner listeners, which write the selected ids back into the
        // pending copy made above. Position lookup for each list is left to the view model.
        spinnerChannel.setSelection(
            viewModel.getChannelPositionById(
                channelAdapter.items,
                filterClients.channelId
            )
        )
        spinnerProject.setSelection(
            viewModel.getProjectPositionById(
                projectsAdapter.items,
                filterClients.projectId
            )
        )
        spinnerActions.setSelection(
            viewModel.getActionPositionById(
                actionsAdapter.items,
                filterClients.lastAction
            )
        )
        spinnerBrands.setSelection(
            viewModel.getBrandPositionById(
                brandsAdapter.items,
                filterClients.brandId
            )
        )
        spinnerVehicleModel.setSelection(
            viewModel.getVehicleModelPositionById(
                vehicleModelsAdapter.items,
                filterClients.vehicleModelId
            )
        )
        spinnerVehicleType.setSelection(
            viewModel.getVehicleTypePositionById(
                vehicleTypesAdapter.items,
                filterClients.vehicleTypeId
            )
        )
        // indexOfFirst returns -1 when no user matches, for example when salesmanId is null and no
        // item has a null userId; coerceAtLeast(0) then selects the first entry.
        spinnerSalesRep.setSelection(
            salesUsersAdapter.items.indexOfFirst { it.userId == filterClients.salesmanId }.coerceAtLeast(0)
        )

        // The dynamic inputs restore their own committed state inside the adapter.
        clientsSearchInputsAdapter.resetFilterToLast()
    }

    private fun setupSalesReposSpinner() {
        spinnerSalesRep.adapter = salesUsersAdapter

        spinnerSalesRep.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Indexes the adapter's items by the spinner's current selection. An empty item
                // list would make this index fail.
                tempFilterClientsParams.salesmanId =
                    salesUsersAdapter.items[spinnerSalesRep.selectedItemPosition].userId
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupVehicleModelsSpinner() {
        spinnerVehicleModel.adapter = vehicleModelsAdapter
        spinnerVehicleModel.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            // The selected model's id is always recorded. Only positions past the first reset the
            // type adapter and request types for that model; the results arrive through
            // setUpVehicleTypeObserver.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                tempFilterClientsParams.vehicleModelId = vehicleModelsAdapter.items[position].modelId
                if (position > 0) {
                    vehicleTypesAdapter.initAdapter()
                    viewModel.getVehicleType(vehicleModelsAdapter.items[position])
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupVehicleTypesSpinner() {
        spinnerVehicleType.adapter = vehicleTypesAdapter
        spinnerVehicleType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Records the type id; nothing further depends on this spinner.
                tempFilterClientsParams.vehicleTypeId = vehicleTypesAdapter.items[position].typeId
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupBrandsSpinner() {
        spinnerBrands.adapter = brandsAdapter
        spinnerBrands.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            // Same cascade one level up. A brand past the first entry resets the model list and
            // requests models for that brand, and a new model selection can in turn reload the
            // types.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                tempFilterClientsParams.brandId = brandsAdapter.items[position].brandId
                if (position > 0) {
                    vehicleModelsAdapter.initAdapter()
                    viewModel.getVehicleModel(brandsAdapter.items[position])
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupActionsSpinner() {
        spinnerActions.adapter = actionsAdapter
        spinnerActions.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The actions spinner lists stages, so the stage's id becomes lastAction.
                tempFilterClientsParams.lastAction = actionsAdapter.items[position].stageId
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupChannelsSpinner() {
        spinnerChannel.adapter = channelAdapter
        spinnerChannel.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                tempFilterClientsParams.channelId = channelAdapter.items[position].channelId
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupProjectsSpinner() {
        spinnerProject.adapter = projectsAdapter
        spinnerProject.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                tempFilterClientsParams.projectId = projectsAdapter.items[position].projectId
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Hides both layout versions and the two action buttons. btnFilterSearch stays as it is,
     * because shouldShowBtnFilter controls it separately.
     */
    private fun hideSearchFilter() {
        hide(layoutInputsV1)
        hide(recyclerViewInputs)
        hide(btnFilter)
        hide(btnCancel)
    }

    /**
     * Shows the layout for the active version, then the Filter and Cancel buttons, which both
     * versions share.
     */
    private fun showSearchFilter() {
        when {
            isVersion1() -> showSearchFilterV1()
            else -> showSearchFilterV2()
        }
        show(btnFilter)
        show(btnCancel)
    }

    private fun showSearchFilterV2() {
        hide(layoutInputsV1)
        show(recyclerViewInputs)
    }

    /**
     * Visibility depends on two view-model checks. Actions and sales rep appear only for
     * isAdminAndReactedAsAdmin. Automotive companies see brand, model and type instead of project.
     * The project spinner shown below is hidden again in the automotive branch.
     */
    private fun showSearchFilterV1() {
        show(layoutInputsV1)
        hide(recyclerViewInputs)

        when {
            viewModel.isAdminAndReactedAsAdmin() -> {
                show(spinnerActions)
                show(spinnerSalesRep)
            }
            else -> {
                hide(spinnerActions)
                hide(spinnerSalesRep)
            }
        }

        show(spinnerChannel)
        show(spinnerProject)
        show(etActionDate)
        show(etCreatingDate)
        show(etLastStageDate)

        when {
            viewModel.isAutomotiveCompany() -> {
                hide(spinnerProject)
                show(spinnerVehicleModel)
                show(spinnerVehicleType)
                show(spinnerBrands)
            }
            else -> {
                show(spinnerProject)
                hide(spinnerVehicleModel)
                hide(spinnerVehicleType)
                hide(spinnerBrands)
            }
        }
    }

    /**
     * Starts each setup with empty pending and committed filters.
     */
    override fun setupData() {
        tempFilterClientsParams = SearchParamsView()
        filterClientsParams = SearchParamsView()
    }

    /**
     * Registers one observer per lookup list plus the dynamic inputs. Each one forwards its own
     * states, so a single load can give the host several loading and success calls.
     */
    override fun setupObservers() {
        setupProjectsObservers()
        setupChannelsObserver()
        setupActionsObserver()
        setupBrandsObserver()
        setUpVehicleModelObserver()
        setUpVehicleTypeObserver()
        setupSalesFilterObserver()
        setupClientSearchDataObserver()
    }

    /**
     * Asks the view model for all filter lookup data; results flow back through the observers
     * registered in setupObservers.
     */
    override fun fetchData() {
        viewModel.getSearchFilterData()
    }

    /**
     * On success the dynamic inputs replace the adapter's items through setItem. A success with
     * null values still reports success but leaves the list unchanged.
     */
    private fun setupClientSearchDataObserver() {
        viewModel.observeOnClientSearchInput(this@ClientsFilterFragment, object : NetworkObserver<List<ClientInputView>>(
            this@ClientsFilterFragment
        ) {
            override fun onChanged(result: Resource<List<ClientInputView>>) {
                super.onChanged(result)
                when (result.state) {
                    Resource.State.LOADING -> callback?.onLoadingData()
                    Resource.State.ERROR -> callback?.onErrorLoadingData(result.throwable)
                    Resource.State.SUCCESS -> {
                        result.values?.let { clientsSearchInputsAdapter.setItem(it) }
                        callback?.onSuccessLoadingData()

                    }
                }
            }
        })
    }

    /**
     * This observer and the ones after it follow one pattern: super.onChanged runs first, then
     * loading and error go to the host, and success fills the matching adapter before reporting.
     */
    private fun setupProjectsObservers() {
        viewModel.observeOnProjects(
            this@ClientsFilterFragment,
            object : NetworkObserver<List<ProjectView>>(this@ClientsFilterFragment) {
                override fun onChanged(result: Resource<List<ProjectView>>) {
                    super.onChanged(result)
                    when (result.state) {
                        Resource.State.LOADING -> callback?.onLoadingData()
                        Resource.State.ERROR -> callback?.onErrorLoadingData(result.throwable)
                        Resource.State.SUCCESS -> {
                            result.values?.let {
                                projectsAdapter.setItems(it)
                            }
                            callback?.onSuccessLoadingData()
                        }
                    }
                }
            })
    }

    /**
     * Fills the channels spinner. A successful result with null values leaves the adapter as it
     * was.
     */
    private fun setupChannelsObserver() {
        viewModel.observeOnChannels(
            this@ClientsFilterFragment,
            object : NetworkObserver<List<ChannelView>>(this@ClientsFilterFragment) {
                override fun onChanged(result: Resource<List<ChannelView>>) {
                    super.onChanged(result)
                    when (result.state) {
                        Resource.State.LOADING -> callback?.onLoadingData()
                        Resource.State.ERROR -> callback?.onErrorLoadingData(result.throwable)
                        Resource.State.SUCCESS -> {
                            result.values?.let {
                                channelAdapter.setItems(it)
                            }
                            callback?.onSuccessLoadingData()
                        }
                    }
                }
            })
    }

    private fun isFilterClientsEnabled(): Boolean {
        return filterClientsParams.creationFrom != null ||
                filterClientsParams.creationTo != null ||
                filterClientsParams.actionFrom != null ||
                filterClientsParams.actionTo != null ||
                filterClientsParams.stageFrom != null ||
                filterClientsParams.stageTo != null ||
                filterClientsParams.lastAction != null ||
                filterClientsParams.channelId != null ||
                filterClientsParams.projectId != null ||
                filterClientsParams.brandId != null ||
                filterClientsParams.vehicleModelId != null ||
                filterClientsParams.vehicleTypeId != null
    }

    /**
     * Brands feed the first step of the brand, model and type cascade.
     */
    private fun setupBrandsObserver() {
        viewModel.observeOnBrands(
            this@ClientsFilterFragment,
            object : NetworkObserver<List<BrandView>>(this@ClientsFilterFragment) {
                override fun onChanged(result: Resource<List<BrandView>>) {
                    super.onChanged(result)
                    when (result.state) {
                        Resource.State.LOADING -> callback?.onLoadingData()
                        Resource.State.ERROR -> callback?.onErrorLoadingData(result.throwable)
                        Resource.State.SUCCESS -> {
                            result.values?.let {
                                brandsAdapter.setItems(it)
                            }
                            callback?.onSuccessLoadingData()
                        }
                    }
                }
            })
    }

    /**
     * Fills the models spinner. New results arrive after a brand selection past the first entry
     * triggers getVehicleModel.
     */
    private fun setUpVehicleModelObserver() {
        viewModel.observeOnVehicleModels(
            this@ClientsFilterFragment,
            object : NetworkObserver<List<VehicleModelView>>(this@ClientsFilterFragment) {
                override fun onChanged(result: Resource<List<VehicleModelView>>) {
                    super.onChanged(result)
                    when (result.state) {
                        Resource.State.LOADING -> callback?.onLoadingData()
                        Resource.State.ERROR -> callback?.onErrorLoadingData(result.throwable)
                        Resource.State.SUCCESS -> {
                            result.values?.let {
                                vehicleModelsAdapter.setItems(it)
                            }
                            callback?.onSuccessLoadingData()
                        }
                    }
                }
            })
    }

    /**
     * Fills the types spinner with results requested by the model spinner's listener.
     */
    private fun setUpVehicleTypeObserver() {
        viewModel.observeOnVehicleTypes(
            this@ClientsFilterFragment,
            object : NetworkObserver<List<VehicleTypeView>>(this@ClientsFilterFragment) {
                override fun onChanged(result: Resource<List<VehicleTypeView>>) {
                    super.onChanged(result)
                    when (result.state) {
                        Resource.State.LOADING -> callback?.onLoadingData()
                        Resource.State.ERROR -> callback?.onErrorLoadingData(result.throwable)
                        Resource.State.SUCCESS -> {
                            result.values?.let {
                                vehicleTypesAdapter.setItems(it)
                            }
                            callback?.onSuccessLoadingData()
                        }
                    }
                }
            })
    }

    /**
     * Fills the actions spinner from the stages stream.
     */
    private fun setupActionsObserver() {
        viewModel.observeOnStages(
            this@ClientsFilterFragment,
            object : NetworkObserver<List<StageView>>(this@ClientsFilterFragment) {
                override fun onChanged(result: Resource<List<StageView>>) {
                    super.onChanged(result)
                    when (result.state) {
                        Resource.State.LOADING -> callback?.onLoadingData()
                        Resource.State.ERROR -> callback?.onErrorLoadingData(result.throwable)
                        Resource.State.SUCCESS -> {
                            result.values?.let {
                                actionsAdapter.setItems(it)
                            }
                            callback?.onSuccessLoadingData()
                        }
                    }
                }
            })
    }

    /**
     * Fills the sales rep spinner that resetFilterToLast matches by userId.
     */
    private fun setupSalesFilterObserver() {
        viewModel.observeOnSalesFilter(
            this@ClientsFilterFragment,
            object : NetworkObserver<List<UserInfoView>>(this@ClientsFilterFragment) {
                override fun onChanged(result: Resource<List<UserInfoView>>) {
                    super.onChanged(result)
                    when (result.state) {
                        Resource.State.LOADING -> callback?.onLoadingData()
                        Resource.State.ERROR -> callback?.onErrorLoadingData(result.throwable)
                        Resource.State.SUCCESS -> {
                            result.values?.let {
                                salesUsersAdapter.setItems(it)
                            }
                            callback?.onSuccessLoadingData()
                        }
                    }
                }
            })
    }

    /**
     * Replaces any earlier listener. Events raised before this call are not delivered.
     */
    fun setCallBack(callback: Callback) {
        this.callback = callback
    }

    /**
     * Contract for the host. The three loading methods mirror the Resource states of every
     * observer, while onStartSearch and onCancelFilter follow the Filter and Cancel buttons.
     */
    interface Callback {
        fun onLoadingData()
        fun onErrorLoadingData(throwable: Throwable?)
        fun onSuccessLoadingData()
        fun onStartSearch()
        fun onCancelFilter()
    }

    /**
     * Lets the host show or hide only the button that opens the panel.
     */
    fun shouldShowBtnFilter(isVisible: Boolean) {
        showHide(btnFilterSearch, isVisible)
    }

    /**
     * Calls getConfirmedFilterData on the adapter before reading its formatted inputs and editable
     * dates. The view model merges these into dynamicSearchInputs on a copy of the committed
     * params, so the caller cannot change the stored filter.
     */
    fun getSearchDataParams(): SearchParamsView {
        clientsSearchInputsAdapter.getConfirmedFilterData()

        return filterClientsParams.copy(
            dynamicSearchInputs = viewModel.formatDynamicSearchInputs(
            clientsSearchInputsAdapter.getFormattedInputs(),
            clientsSearchInputsAdapter.editableSearchFilterDates
        ))
    }

    /**
     * Koin resolves the view model type from the expected return type.
     */
    override fun createViewModel(): ClientsFilterViewModel {
        return get()
    }

    /**
     * The layout must contain every synthetic view used here, including both input layouts and all
     * the spinners.
     */
    override fun getLayoutRes(): Int = R.layout.fragment_clients_filter

}
