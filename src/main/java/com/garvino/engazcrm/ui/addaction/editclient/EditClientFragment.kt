/*
 * Drives the add-or-edit client screen. A bundle holding a client opens it in edit mode; otherwise
 * it adds a client, optionally prefilled with a phone number. Startup registers observers on the
 * view model, wires the version-specific layout and starts the fetch. The observer classes then
 * push projects, channels, inputs and client details back into this fragment's adapters and views
 * through its internal members. V1 uses fixed fields, spinners and its own phone adapter, while
 * the other layout builds the whole form from clientInputAdapter. Saving validates the active
 * layout and calls the view model's addClient or editClient.
 */
package com.garvino.engazcrm.ui.addaction.editclient

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseFragment
import com.garvino.engazcrm.presentation.models.clients.ClientInfoView
import com.garvino.engazcrm.presentation.models.clients.ClientView
import com.garvino.engazcrm.presentation.models.clients.MobileNumberView
import com.garvino.engazcrm.presentation.viewmodels.EditClientViewModel
import com.garvino.engazcrm.ui.adapters.BrandsAdapter
import com.garvino.engazcrm.ui.adapters.ChannelAdapter
import com.garvino.engazcrm.ui.adapters.ProjectsAdapter
import com.garvino.engazcrm.ui.adapters.VehicleModelsAdapter
import com.garvino.engazcrm.ui.adapters.VehicleTypesAdapter
import com.garvino.engazcrm.util.CallUtils
import com.garvino.engazcrm.util.ToastUtils
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.show
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_edit_client.*
import org.koin.android.ext.android.inject

/**
 * Bundle keys written by the factory methods in the companion object.
 */
private const val ADD_CLIENT_ARGS = "clientsArgs"
private const val EDIT_CLIENT_ARGS = "editClientsArgs"
private const val MOBILE_NUMBER_ARGS = "mobileNumberArgs"

class EditClientFragment : BaseFragment() {
    internal val viewModel: EditClientViewModel by inject()
    /**
     * Non-null only when opened for editing; isOpenForEditClient depends on it.
     */
    private var client: ClientView? = null
    internal var isSelectedClientInfo = false
    /**
     * Holds the last client details passed to setupViewForClient; reset to null on each
     * onActivityCreated.
     */
    internal var userInfo: ClientInfoView? = null


    internal val channelAdapter: ChannelAdapter by lazy {
        ChannelAdapter(requireContext())
    }

    internal val projectsAdapter: ProjectsAdapter by lazy {
        ProjectsAdapter(requireContext())
    }

    /**
     * Built in both layouts: V2 renders the whole form from it, and V1 still uses its
     * validateInputs and moreInfoData when saving.
     */
    internal val clientInputAdapter: ClientInputAdapter by lazy {
        ClientInputAdapter(isVersion1(), false, activity?.supportFragmentManager)
    }

    internal val brandsAdapter: BrandsAdapter by lazy {
        BrandsAdapter(requireContext())
    }
    internal val vehicleModelsAdapter: VehicleModelsAdapter by lazy {
        VehicleModelsAdapter(requireContext())
    }
    internal val vehicleTypesAdapter: VehicleTypesAdapter by lazy {
        VehicleTypesAdapter(requireContext())
    }

    /**
     * Phone rows for the V1 layout; the other layout uses clientInputAdapter.mobileAdapter
     * instead.
     */
    private val mobileNumbersAdapter: MobileNumbersEditClientsAdapter by lazy {
        MobileNumbersEditClientsAdapter(isVersion1())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_client, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Without arguments there is neither a client to edit nor an add request, so the screen
        // backs out before touching any view.
        val bundle = arguments ?: run {
            // no client opened for edit or add
            activity?.onBackPressed()
            return
        }

        if (bundle.containsKey(EDIT_CLIENT_ARGS))
            client = bundle.getParcelable(EDIT_CLIENT_ARGS)

        isSelectedClientInfo = false
        userInfo = null
        // Observers are registered and adapters attached before fetchData starts the requests
        // whose results they receive.
        setupObservers()
        initView()
        fetchData()
    }

    private fun initView() {

        if (isVersion1()) {
            setupViewForV1()
        } else {
            setupViewForV2()
        }

        // Phone editing follows the user's permission when editing a client, but adding a client
        // always allows it.
        currentMobileAdapter.isEditingEnabled(viewModel.isUserAllowedToEditClientPhone)

        if (!isOpenForEditClient()) {
            currentMobileAdapter.isEditingEnabled(true)
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = clientInputAdapter

        btnSave.setOnClickListener { onBtnSaveClicked() }
    }

    /**
     * Delegates to the view model; clientInputAdapter and mobileNumbersAdapter capture its value
     * when they are first created.
     */
    fun isVersion1() = viewModel.isVersion1()

    private fun setupViewForV1() {
        layoutInputsV1.show()
        spinnerProject.adapter = projectsAdapter


        spinnerChannel.adapter = channelAdapter

        recyclerViewMobileNumbers.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = mobileNumbersAdapter
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }

        spinnerBrands.apply {
            adapter = brandsAdapter
            onItemSelectedListener = SpinnerBrandsOnItemSelect()
        }

        spinnerVehicleModel.apply {
            adapter = vehicleModelsAdapter
            onItemSelectedListener = SpinnerVehicleModelOnItemSelect()
        }

        spinnerVehicleType.apply {
            adapter = vehicleTypesAdapter
        }

        // Automotive companies pick brand, model and type instead of a project; onBtnSaveClicked
        // checks the same flag to decide which spinners must be chosen.
        if (viewModel.isAutomotiveCompany) {
            spinnerBrands.show()
            spinnerVehicleModel.show()
            spinnerVehicleType.show()
            spinnerProject.hide()
        } else {
            spinnerBrands.hide()
            spinnerVehicleModel.hide()
            spinnerVehicleType.hide()
            spinnerProject.show()
        }

        spinnerChannel.show()


        if (isVersion1()) {

            mobileNumbersAdapter.isEditingEnabled(viewModel.isUserAllowedToEditClientPhone)


            // In add mode without a number in the arguments, V1 starts with one empty phone row so
            // the user has a field to type into.
            if (!isOpenForEditClient()) {
                if (!isOpenForAddMobileNumber()) {
                    mobileNumbersAdapter.addFirstMobileNumber("")
                }
                mobileNumbersAdapter.isEditingEnabled(true)
            }


            // Replaces the rows with the number from the arguments, if one was given.
            addMobileNumberFromArgumentsToMobileAdapter()
        }
    }

    private fun setupViewForV2() {
        layoutInputsV1.hide()
        recyclerView.show()
    }

    private fun setupObservers() {
        setupProjectsObserver()
        setupChannelsObserver()
        setupInputObserver()
        setupAddClientObserver()
        setupEditClientObserver()
        setupClientInfoObserver()
        setupBrandsObserver()
        setUpVehicleModelObserver()
        setUpVehicleTypeObserver()
    }

    private fun setupEditClientObserver() {
        viewModel.observeOnEditClient(this, EditClientObserver(this, this))
    }

    /**
     * Picks the phone adapter of the active layout, so shared steps work on whichever list the
     * user sees.
     */
    private val currentMobileAdapter get() = if (isVersion1()) mobileNumbersAdapter else clientInputAdapter.mobileAdapter

    /**
     * Also the retry action of EditClientObserver. V1 checks the name, phones, brand and model or
     * project, channel, then dynamic inputs, in that order, and stops at the first failure.
     */
    internal fun onBtnSaveClicked() {
        if (!isVersion1()) {
            onBtnSaveV2Clicked()
            return
        }

        val name = etFullName.text.toString().trim()
        when {
            name.isEmpty() -> {
                etFullName.error = getString(R.string.error_mandatory_field)
                return
            }
            else -> etFullName.error = null
        }

        // Empty rows are dropped first, so the no-phone toast appears only when every row was
        // empty.
        mobileNumbersAdapter.removeUnDefinded()

        if (mobileNumbersAdapter.shouldShowError()) {
            ToastUtils.showToast(R.string.error_no_phone)
            return
        }

        if (viewModel.isAutomotiveCompany) {
            when {
                // Position 0 of each spinner counts as nothing chosen. The toast is followed by
                // opening the spinner so the user can pick at once.
                spinnerBrands.selectedItemPosition == 0 -> {
                    ToastUtils.showToast(R.string.error_select_brand)
                    spinnerBrands.performClick()
                    return
                }
                spinnerVehicleModel.selectedItemPosition == 0 -> {
                    ToastUtils.showToast(R.string.error_select_model)
                    spinnerVehicleModel.performClick()
                    return
                }
            }
        } else {
            if (spinnerProject.selectedItemPosition == 0) {
                ToastUtils.showToast(R.string.error_select_project)
                spinnerProject.performClick()
                return
            }
        }

        if (spinnerChannel.selectedItemPosition == 0) {
            ToastUtils.showToast(R.string.error_select_channel)
            spinnerChannel.performClick()
            return
        }

        // validateInputs returns a pair: true in first means a field failed, and second holds the
        // input whose title goes into the message.
        val inputValidatedError = clientInputAdapter.validateInputs()
        if (inputValidatedError.first) {
            val message = String.format(getString(R.string.error_enter), inputValidatedError.second?.title)
            ToastUtils.showToast(message)
            return
        }

        // A blank budget is sent as null instead of an empty string.
        val budget = if (etBudget.text.toString().trim().isEmpty()) {
            null
        } else {
            etBudget.text.toString()
        }


        // All spinners are read here, even those hidden for the company type; a hidden spinner
        // contributes whatever item its current position points to.
        if (isOpenForEditClient()) {
            viewModel.editClient(
                    fullName = etFullName.text.toString(),
                    mobile = mobileNumbersAdapter.getFirstItemMobile(),
                    otherPhones = mobileNumbersAdapter.getOtherPhones(),
                    email = etEmail.text.toString(),
                    projectId = projectsAdapter.items[spinnerProject.selectedItemPosition].projectId,
                    channelId = channelAdapter.items[spinnerChannel.selectedItemPosition].channelId,
                    brandId = brandsAdapter.items[spinnerBrands.selectedItemPosition].brandId,
                    vehicleModelId = vehicleModelsAdapter.items[spinnerVehicleModel.selectedItemPosition].modelId,
                    vehicleTypeId = vehicleTypesAdapter.items[spinnerVehicleType.selectedItemPosition].typeId,
                    budget = budget,
                    moreInfo = clientInputAdapter.moreInfoData,
                    clientId = client?.clientId
            )
        } else {
            viewModel.addClient(
                    fullName = etFullName.text.toString(),
                    mobile = mobileNumbersAdapter.getFirstItemMobile(),
                    projectId = projectsAdapter.items[spinnerProject.selectedItemPosition].projectId,
                    email = etEmail.text.toString(),
                    channelId = channelAdapter.items[spinnerChannel.selectedItemPosition].channelId,
                    brandId = brandsAdapter.items[spinnerBrands.selectedItemPosition].brandId,
                    vehicleModelId = vehicleModelsAdapter.items[spinnerVehicleModel.selectedItemPosition].modelId,
                    vehicleTypeId = vehicleTypesAdapter.items[spinnerVehicleType.selectedItemPosition].typeId,
                    budget = budget,
                    moreInfo = clientInputAdapter.moreInfoData,
                    otherPhones = mobileNumbersAdapter.getOtherPhones()
            )
        }
    }

    private fun onBtnSaveV2Clicked() {
        // Unlike V1, empty rows are not removed first, so any empty phone row blocks saving.
        if (clientInputAdapter.mobileAdapter.shouldShowError()) {
            ToastUtils.showToast(R.string.error_no_phone)
            return
        }

        // The main and other phones are also stored as JSON strings under the mobile and
        // other_phone keys of moreInfoData before validation runs.
        clientInputAdapter.moreInfoData.put("mobile", Gson().toJson(clientInputAdapter.mobileAdapter.getFirstItemMobile()))
        clientInputAdapter.moreInfoData.put("other_phone", Gson().toJson(clientInputAdapter.mobileAdapter.getOtherPhones()))


        val inputValidatedError = clientInputAdapter.validateInputs()
        if (inputValidatedError.first) {
            val message = String.format(getString(R.string.error_enter), inputValidatedError.second?.title)
            ToastUtils.showToast(message)
            return
        }

        if (isOpenForEditClient()) {
            editClientV2()
        } else {
            addClientV2()
        }
    }

    /**
     * The V2 request carries only the phones, the formatted dynamic inputs and the client id; the
     * fixed V1 fields are not passed.
     */
    private fun editClientV2() {
        viewModel.editClient(
                mobile = clientInputAdapter.mobileAdapter.getFirstItemMobile(),
                moreInfo = clientInputAdapter.getFormattedInputs(),
                clientId = client?.clientId,
                otherPhones = clientInputAdapter.mobileAdapter.getOtherPhones()
        )
    }

    /**
     * Same as editClientV2 but without a client id.
     */
    private fun addClientV2() {
        viewModel.addClient(
                mobile = clientInputAdapter.mobileAdapter.getFirstItemMobile(),
                moreInfo = clientInputAdapter.getFormattedInputs(),
                otherPhones = clientInputAdapter.mobileAdapter.getOtherPhones()
        )
    }


    /**
     * Called by ClientInfoObserver on success; null details leave the form unchanged.
     */
    internal fun setupViewForClient(userInfo: ClientInfoView?) {
        userInfo ?: return
        this.userInfo = userInfo

        if (isVersion1()) {
            etEmail.setText(userInfo.email)
            etFullName.setText(userInfo.fullName)
            etBudget.setText(userInfo.budget)

            // The phone list is rebuilt from scratch: the main mobile with its country code first,
            // then the other phones.
            mobileNumbersAdapter.clear()
            mobileNumbersAdapter.addFirstMobileNumber(MobileNumberView(userInfo.mobile, userInfo.countryCode))
            mobileNumbersAdapter.addItems(userInfo.otherPhones)

            if (viewModel.isAutomotiveCompany) {
                // Selecting a brand position above 0 also triggers SpinnerBrandsOnItemSelect,
                // which reloads the vehicle models for that brand.
                spinnerBrands.setSelection(viewModel.getBrandPositionById(userInfo.brandId))
            } else {
                spinnerProject.setSelection(viewModel.getProjectPositionWithId(userInfo.projectId))
            }

            spinnerChannel.setSelection(viewModel.getChannelPositionWithId(userInfo.channelId))
        } else {
            clientInputAdapter.mobileAdapter.clear()
            clientInputAdapter.mobileAdapter.addFirstMobileNumber(MobileNumberView(userInfo.mobile, userInfo.countryCode))
            clientInputAdapter.mobileAdapter.addItems(userInfo.otherPhones)
        }

        // Dynamic inputs are restored in both layouts.
        clientInputAdapter.setInputs(userInfo.moreInfo)
    }


    /**
     * Also serves as the retry action for the input and project observers after a network error.
     */
    internal fun fetchData() {
        if (isOpenForEditClient()) {
            viewModel.fetchDataForEditClient(client?.clientId)
        } else {
            viewModel.fetchDataForAddClient()
        }
    }

    private fun setupBrandsObserver() {
        viewModel.observeOnBrands(this, BrandsObserver(this, this))
    }

    private fun setUpVehicleModelObserver() {
        viewModel.observeOnVehicleModels(this, VehicleModelObserver(this, this))
    }

    private fun setUpVehicleTypeObserver() {
        viewModel.observeOnVehicleTypes(this, VehicleTypeObserver(this, this))
    }

    private fun setupClientInfoObserver() {
        viewModel.observeClientInfo(this, ClientInfoObserver(this, this))
    }

    private fun setupAddClientObserver() {
        viewModel.observeOnAddClient(this, AddClientObserver(this, this))
    }

    /**
     * Returns the V1 fields to their blank state and the spinners to placeholder position 0,
     * leaving mobileNumbersAdapter with one empty row. It also resets the dynamic inputs and the
     * other phone adapter.
     */
    internal fun resetView() {
        etEmail.setText(null)
        etFullName.setText(null)
        mobileNumbersAdapter.reset()
        etBudget.setText(null)
        spinnerProject.setSelection(0)
        spinnerChannel.setSelection(0)
        vehicleTypesAdapter.initAdapter()
        vehicleModelsAdapter.initAdapter()
        spinnerBrands.setSelection(0)
        clientInputAdapter.setInputs(null)
        clientInputAdapter.clearFilter()
        clientInputAdapter.mobileAdapter.reset()
    }


    private fun setupInputObserver() {
        viewModel.observeOnClientInput(this, ClientInputObserver(this, this))
    }

    /**
     * Runs from setupViewForV1 and, for the other layout, from ClientInputObserver once inputs
     * load. Clearing the argument afterwards makes isOpenForAddMobileNumber false, so the number
     * is applied only once and later calls keep what the user typed.
     */
    internal fun addMobileNumberFromArgumentsToMobileAdapter() {
        if (isOpenForAddMobileNumber()) {
            currentMobileAdapter.clear()
            // The raw argument string is handed to CallUtils.getCountryCodeFromPhone, and its
            // result becomes the only row.
            currentMobileAdapter.addFirstMobileNumber(CallUtils.getCountryCodeFromPhone(arguments?.getString(MOBILE_NUMBER_ARGS).orEmpty()))
            arguments?.putString(MOBILE_NUMBER_ARGS, null)
        }
    }

    private fun setupChannelsObserver() {
        viewModel.observeOnChannels(this, ChannelsObserver(this, this))
    }

    /**
     * Position 0 is the placeholder and loads nothing. Choosing a model resets the type list and
     * requests the types for that model.
     */
    private inner class SpinnerVehicleModelOnItemSelect : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
            if (position > 0) {
                vehicleTypesAdapter.initAdapter()
                viewModel.getVehicleType(vehicleModelsAdapter.items[position])
            }
        }
    }

    /**
     * Choosing a brand resets the model list and requests models for it; the chosen model then
     * drives the type list through SpinnerVehicleModelOnItemSelect.
     */
    private inner class SpinnerBrandsOnItemSelect : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
            if (position > 0) {
                vehicleModelsAdapter.initAdapter()
                viewModel.getVehicleModel(brandsAdapter.items[position])
            }
        }
    }

    /**
     * Shows a snackbar action labelled with R.string.retry that runs the given listener.
     */
    internal fun showNetworkError(onClickListener: View.OnClickListener) {
        showSnackBarAction(R.string.retry, onClickListener)
    }

    private fun setupProjectsObserver() {
        viewModel.observeOnProjects(this, ClientProjectsObserver(this, this))
    }

    /**
     * Edit mode is decided only by whether the bundle carried a client under EDIT_CLIENT_ARGS.
     */
    internal fun isOpenForEditClient(): Boolean {
        return client != null
    }

    /**
     * A null or empty number counts as no number.
     */
    private fun isOpenForAddMobileNumber(): Boolean {
        return !arguments?.getString(MOBILE_NUMBER_ARGS).isNullOrEmpty()
    }

    companion object {
        /**
         * Produces edit mode; onActivityCreated reads the client back from the bundle.
         */
        fun createInstanceForEditClient(clientView: ClientView): EditClientFragment {
            val fragment = EditClientFragment()
            val bundle = Bundle()
            bundle.putParcelable(EDIT_CLIENT_ARGS, clientView)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Produces add mode; a null mobileNumber leaves isOpenForAddMobileNumber false.
         */
        fun createInstanceForAddClient(mobileNumber: String? = null): EditClientFragment {
            val fragment = EditClientFragment()
            val bundle = Bundle()
            bundle.putBoolean(ADD_CLIENT_ARGS, true)
            bundle.putString(MOBILE_NUMBER_ARGS, mobileNumber)
            fragment.arguments = bundle
            return fragment
        }
    }
}
