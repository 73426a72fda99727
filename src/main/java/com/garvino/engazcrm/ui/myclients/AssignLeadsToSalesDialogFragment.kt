/*
 * Shows a dialog that loads a list of users into a spinner and, when the assign button is pressed,
 * asks the view model to assign the ids in clientsIds to the chosen user. onActivityCreated
 * registers both observers before it wires the views and calls loadData. Both observers show a
 * shared progress overlay and block cancelling while a request runs, and restore both when the
 * request ends. A successful assignment runs the callback set through setOnLeadsAssigned and
 * closes the dialog. A failed user load shows an error toast and also closes it.
 */
package com.garvino.engazcrm.ui.myclients

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.Spinner
import androidx.core.content.ContextCompat
import com.garvino.engazcrm.R
import com.garvino.engazcrm.base.BaseDialogFragment
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.models.user.UserInfoView
import com.garvino.engazcrm.presentation.viewmodels.AssignLeadToSalesmanViewModel
import com.garvino.engazcrm.ui.adapters.UsersAdapter
import com.garvino.engazcrm.util.ToastUtils
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.isVisible
import com.garvino.engazcrm.util.show
import com.garvino.engazcrm.util.showHide
import org.koin.android.ext.android.inject

class AssignLeadsToSalesDialogFragment : BaseDialogFragment() {

    /**
     * Must be set before the assign button is pressed; while it is null, a click does nothing.
     */
    var clientsIds: Array<Int>? = null

    private val viewModel: AssignLeadToSalesmanViewModel by inject()
    internal val usersAdapter: UsersAdapter by lazy {
        UsersAdapter(requireContext())
    }
    /**
     * Invoked only after a successful assignment, just before the dialog is dismissed.
     */
    private var onLeadsAssigned: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        dialog?.setTitle(" ")
        // The layout is inflated with a null parent, so no container is used for its root layout
        // params.
        return inflater.inflate(R.layout.dialog_assign_lead_to_sales, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpObservers()
        setUpView()
        loadData()
    }

    private fun setUpView() {
        val spinner = requireView().findViewById<Spinner>(R.id.spinnerSalesUsers)
        spinner.adapter = usersAdapter
        spinner.onItemSelectedListener = (object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, p3: Long) {
                val asSalesManCheckBox = requireView().findViewById<CheckBox>(R.id.checkboxAsSalesMan)
                // The as-salesman checkbox is shown only for a manager user. Its visibility later
                // decides whether assignAsSalesman is sent as a value or left null.
                asSalesManCheckBox.showHide(usersAdapter.items[position].isManagerUser())
                requireView().findViewById<Button>(R.id.btnAssign).apply {
                    // The first spinner entry disables the button and greys it out. For example,
                    // selecting position 3 enables the button with the blue background.
                    isEnabled = position != 0
                    background = ContextCompat.getDrawable(spinner.context, if (position != 0) R.drawable.btn_blue_cornered else R.drawable.btn_gray_cornered)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })

        requireView().findViewById<Button>(R.id.btnAssign).setOnClickListener {
            clientsIds?.let { ids ->
                var assignAsSalesman: Boolean? = null
                val asSalesManCheckBox = requireView().findViewById<CheckBox>(R.id.checkboxAsSalesMan)
                if (asSalesManCheckBox.isVisible)
                    assignAsSalesman = asSalesManCheckBox.isChecked
                val clearHistory = requireView().findViewById<CheckBox>(R.id.checkboxClearHistory).isChecked
                // The spinner's current position indexes usersAdapter.items directly. If the
                // selected user has no userId, the click is silently ignored.
                val selectedAssignee = usersAdapter.items[requireView().findViewById<Spinner>(R.id.spinnerSalesUsers).selectedItemPosition]
                selectedAssignee.userId?.let {
                    viewModel.assignLeads(ids, clearHistory, it, assignAsSalesman)
                }
            }
        }
    }

    private fun loadData() {
        viewModel.loadData()
    }


    private fun setUpObservers() {
        observeOnSalesmen()
        observeOnAssignClients()
    }

    private fun observeOnAssignClients() {
        viewModel.observeOnAssignLeads(this, object : NetworkObserver<Boolean>(this) {
            override fun onChanged(result: Resource<Boolean>) {
                super.onChanged(result)
                when (result.state) {
                    Resource.State.LOADING -> {
                        requireView().findViewById<FrameLayout>(R.id.progress).show()
                        // Blocks back and outside-touch dismissal while the request runs; the
                        // SUCCESS and ERROR branches both re-enable it.
                        isCancelable = false
                    }
                    Resource.State.SUCCESS -> {
                        requireView().findViewById<FrameLayout>(R.id.progress).hide()
                        isCancelable = true
                        ToastUtils.showToast(R.string.client_assigned_success)
                        // The callback runs before dismiss, so the caller can refresh its list
                        // while the dialog is still attached.
                        onLeadsAssigned?.invoke()
                        dismiss()
                    }
                    Resource.State.ERROR -> {
                        requireView().findViewById<FrameLayout>(R.id.progress).hide()
                        isCancelable = true
                        ToastUtils.showToast(R.string.network_error)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    private fun observeOnSalesmen() {
        viewModel.observeOnSalesmen(this, object : NetworkObserver<List<UserInfoView>>(this) {
            override fun onChanged(result: Resource<List<UserInfoView>>) {
                super.onChanged(result)
                when (result.state) {
                    Resource.State.LOADING -> {
                        requireView().findViewById<FrameLayout>(R.id.progress).show()
                        isCancelable = false
                    }
                    Resource.State.SUCCESS -> {
                        requireView().findViewById<FrameLayout>(R.id.progress).hide()
                        isCancelable = true
                        // Replaces the spinner's entries; the selection listener and the assign
                        // click both read from these same items.
                        usersAdapter.setItems(result.values)
                    }
                    Resource.State.ERROR -> {
                        requireView().findViewById<FrameLayout>(R.id.progress).hide()
                        isCancelable = true
                        ToastUtils.showToast(R.string.network_error)
                        // A failed user load closes the dialog, because there would be no users
                        // left to choose from.
                        dismiss()
                    }
                    else -> {
                    }
                }
            }
        })
    }

    fun setOnLeadsAssigned(action: () -> Unit) {
        onLeadsAssigned = action
    }
}
