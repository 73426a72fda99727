/*
 * Shows one client's details. The client comes from the fragment arguments, is loaded through
 * ClientInfoViewModel, and is rendered into text views and two lists. onActivityCreated reads the
 * argument, wires both RecyclerViews, then subscribes to the view model before asking it to fetch.
 * A successful result stores clientInfo, which the call, WhatsApp, SMS, email and check-in
 * handlers read. Before that, they pass null values to CallUtils or, for check-in, do nothing.
 * Automotive companies see brand, model and vehicle-type rows in place of the project row.
 */
package com.garvino.engazcrm.ui.addaction.clientInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseFragment
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.models.clients.ClientInfoView
import com.garvino.engazcrm.presentation.models.clients.ClientView
import com.garvino.engazcrm.presentation.viewmodels.ClientInfoViewModel
import com.garvino.engazcrm.ui.checkin.checkinlocationlist.CheckedInLocationsActivity
import com.garvino.engazcrm.util.CallUtils
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.showHide
import kotlinx.android.synthetic.main.fragment_client_info.*
import org.koin.android.ext.android.inject

/**
 * Key that createInstanceForClient writes the client under and onActivityCreated reads it back
 * from.
 */
private const val CLIENT_ARGS = "clientsArgs"

class ClientInfoFragment : BaseFragment() {
    private val viewModel by inject<ClientInfoViewModel>()
    /**
     * Fed by the string map from a successful load.
     */
    private val adapter = ClientInfoAdapter()
    private val mobileNumbersAdapter = MobileNumbersAdapter()
    /**
     * Null until setupView receives a successful result.
     */
    private var clientInfo: ClientInfoView? = null
    /**
     * Comes from the arguments; its clientId is what every fetch and retry requests.
     */
    private var client: ClientView? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_client_info, container, false)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        // Without the argument the fragment backs out and returns before any list is wired or any
        // fetch starts.
        if (arguments != null && arguments!!.containsKey(CLIENT_ARGS)) {
            client = arguments!!.getParcelable(CLIENT_ARGS)
        } else {
            activity?.onBackPressed()
            return
        }
        recyclerViewInputs.layoutManager = LinearLayoutManager(recyclerViewInputs.context)
        recyclerViewInputs.adapter = adapter
        recyclerViewInputs.setHasFixedSize(true)
        // Disabled for both lists so they do not run their own nested scrolling.
        recyclerViewInputs.isNestedScrollingEnabled = false

        recyclerViewMobileNumbers.layoutManager = LinearLayoutManager(recyclerViewMobileNumbers.context)
        recyclerViewMobileNumbers.adapter = mobileNumbersAdapter
        recyclerViewMobileNumbers.setHasFixedSize(true)
        recyclerViewMobileNumbers.isNestedScrollingEnabled = false

        // The observer is registered before fetchData so that states produced by the request have
        // a listener.
        observeOnClientInfo()
        fetchData()
        btnCallMe.setOnClickListener { onBtnCallMeClicked() }
        btnWhatsApp.setOnClickListener { onBtnWhatsappClicked() }
        btnSms.setOnClickListener { onbtnSendSmsClicked() }
        btnEmail.setOnClickListener { onBtnSendEmailClicked() }
        tvCheckIn.setOnClickListener { onBtnCheckInClicked() }
    }
    /**
     * Needs both a context and a loaded clientId, so a tap before the first successful load does
     * nothing.
     */
    private fun onBtnCheckInClicked() {
        context?.let {
            clientInfo?.clientId?.let { clientId ->
                startActivity(CheckedInLocationsActivity.getStartIntentForClient(it,clientId))
            }
        }
    }
    private fun onBtnSendEmailClicked() {
        // context!! throws if the fragment is no longer attached; the same holds for the SMS,
        // WhatsApp and call handlers.
        CallUtils.sendEmail(context!!, clientInfo?.email)
    }

    private fun onbtnSendSmsClicked() {
        CallUtils.sendMessage(context!!, clientInfo?.fullMobile)

    }

    private fun onBtnWhatsappClicked() {
        CallUtils.openWhatsApp(context!!, clientInfo?.fullMobile)
    }

    private fun onBtnCallMeClicked() {
        CallUtils.callNumber(context!!, clientInfo?.fullMobile)
    }

    private fun observeOnClientInfo() {
        // The first element of the pair fills the text views and the second is a string map for
        // the inputs list.
        viewModel.observeClientInfo(this, object : NetworkObserver<Pair<ClientInfoView, Map<String, String>>>(this) {
            override fun onChanged(result: Resource<Pair<ClientInfoView, Map<String, String>>>) {
                super.onChanged(result)
                when (result.state) {
                    Resource.State.LOADING -> {
                        progressBar.visibility = View.VISIBLE
                    }
                    Resource.State.ERROR -> {
                        progressBar.visibility = View.GONE
                        // The retry action repeats fetchData with the same client id.
                        showNetworkError(View.OnClickListener { fetchData() })
                    }
                    Resource.State.SUCCESS -> {
                        progressBar.visibility = View.GONE
                        setupView(result.values?.first)
                        result.values?.second?.let {
                            // putAll merges into what is already there. A key returned again
                            // replaces its old value, and keys missing from a later result remain.
                            adapter.items.putAll(it)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        })
    }

    fun setupView(clientInfo: ClientInfoView?) {
        // A successful result with no client info leaves the views and clientInfo as they were.
        clientInfo ?: return
        this.clientInfo = clientInfo
        tvClientName.text = clientInfo.fullName.orEmpty()
        tvMobileNumber.text = clientInfo.fullMobile.orEmpty()
        tvClientEmail.text = clientInfo.email.orEmpty()
        tvClientProject.text = clientInfo.projectTitle.orEmpty()
        tvClientChannel.text = clientInfo.channelTitle.orEmpty()
        tvCreatedDate.text = clientInfo.creationDate.orEmpty()
        tvClientBudget.text = clientInfo.budget.orEmpty()
        tvClientSales.text = clientInfo.salesmanName.orEmpty()

        // For an automotive company the project row is hidden and the English brand, model and
        // type titles are shown. Otherwise those rows are hidden.
        if (viewModel.isAutomotiveCompany()) {
            tvProject.hide()
            tvClientProject.hide()
            showAutomotiveCompanyViews(true)
            tvBrandValue.text = clientInfo.brandTitleEn.orEmpty()
            tvModelValue.text = clientInfo.modelTitleEn.orEmpty()
            tvVehicleTypeValue.text = clientInfo.typeTitleEn.orEmpty()

        } else {
            showAutomotiveCompanyViews(false)
        }

        // Only the first project fills the unit rows.
        clientInfo.projects?.let {
            if (!it.isNullOrEmpty()) {
                it.first().apply {
                    tvUnitSalesManTxt.text = salesman
                    tvUnitCreatedByTxt.text = createBy
                    tvCreatedOnTxt.text = creationDate
                    tvUnitLastStageTxt.text = lastStage
                }
            }
        }
        // For automotive companies the first vehicle overrides the unit details
        clientInfo.vehicles?.let {
            // Runs after the project block. It also sets the unit title and channel rows, which
            // the project block never touches.
            if (!it.isNullOrEmpty() && viewModel.isAutomotiveCompany()) {
                it.first()?.apply {
                    tvUnitSalesManTxt.text = salesman
                    tvUnitCreatedByTxt.text = createBy
                    tvCreatedOnTxt.text = creationDate
                    tvUnitLastStageTxt.text = lastStage
                    tvUnitTitle.text = titleEn.orEmpty()
                    tvUnitChannel.text = getString(R.string.channel)
                    tvUnitChannelText.text = channel.orEmpty()
                }
            }
        }
        // Filled only while the list is empty, so a second successful load does not append the
        // same phones again. Changes in a later result are not shown.
        if (mobileNumbersAdapter.itemCount == 0) mobileNumbersAdapter.addItems(clientInfo.otherPhones)
    }


    /**
     * Toggles the brand, model and vehicle-type labels, values and their separators together, so
     * they are either all shown or all hidden.
     */
    private fun showAutomotiveCompanyViews(visible: Boolean) {
        fifthHorizontalViewSeparator.showHide(visible)
        tvBrand.showHide(visible)
        tvBrandValue.showHide(visible)

        tvModel.showHide(visible)
        tvModelValue.showHide(visible)

        tvVehicleType.showHide(visible)
        tvVehicleTypeValue.showHide(visible)
        vehicleTypeHorizontalViewSeparator.showHide(visible)
    }

    fun fetchData() {
        // Relies on client being set from the arguments; the !! throws if it or its clientId is
        // null.
        viewModel.fetchData(clientId = client?.clientId!!)
    }

    fun showNetworkError(onClickListener: View.OnClickListener) {
        // Shows a snackbar whose retry action runs the given listener.
        this.showSnackBarAction(R.string.retry, onClickListener)
    }

    companion object {
        /**
         * Puts the client into a new Bundle under CLIENT_ARGS so that onActivityCreated can read
         * it back.
         */
        fun createInstanceForClient(client: ClientView): ClientInfoFragment {
            val clientInfoFragment = ClientInfoFragment()
            val bundle = Bundle()
            bundle.putParcelable(CLIENT_ARGS, client)
            clientInfoFragment.arguments = bundle
            return clientInfoFragment
        }
    }

}
