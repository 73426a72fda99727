/*
 * Observes the add-client request for EditClientFragment and switches its progress bar and
 * feedback on each Resource state. Loading shows the bar. Success hides it, reports whether the
 * client was new or a duplicate, and clears the form. Error hides it and offers a retry that
 * resubmits through the save button handler.
 */
package com.garvino.engazcrm.ui.addaction.editclient

import android.view.View
import android.widget.FrameLayout
import com.garvino.engazcrm.R
import com.garvino.engazcrm.common.GlobalConstants.ADD_USER_NOT_DUPLICATED
import com.garvino.engazcrm.presentation.BaseView
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.Resource.State.ERROR
import com.garvino.engazcrm.presentation.Resource.State.LOADING
import com.garvino.engazcrm.presentation.Resource.State.SUCCESS
import com.google.android.material.snackbar.Snackbar

/**
 * a class for handling on add client call
 */
class AddClientObserver(private val fragment: EditClientFragment, view: BaseView) :
        NetworkObserver<Int>(view) {

    override fun onChanged(result: Resource<Int>) {
        super.onChanged(result)
        when (result.state) {
            LOADING -> fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).visibility = View.VISIBLE
            SUCCESS -> {
                result.values?.let { status ->
                    fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
                    // Any status other than ADD_USER_NOT_DUPLICATED is reported as a duplicate, so
                    // only that exact value yields the success message.
                    fragment.showSnackBarAction(
                            if (status == ADD_USER_NOT_DUPLICATED) R.string.client_added_success
                            else R.string.client_added_duplicated, null, Snackbar.LENGTH_LONG)
                    // The form is cleared only when a status value has arrived.
                    fragment.resetView()
                }
            }
            ERROR -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
                fragment.showNetworkError(View.OnClickListener { fragment.onBtnSaveClicked() })
            }
        }
    }
}
