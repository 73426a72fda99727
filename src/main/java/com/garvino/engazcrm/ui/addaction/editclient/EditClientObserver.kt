/*
 * Tracks the result of saving an edited client. The progress overlay shows while the request runs.
 * Success hides it and shows a long confirmation snackbar with no action. An error hides it and
 * offers a retry.
 */
package com.garvino.engazcrm.ui.addaction.editclient

import android.view.View
import android.widget.FrameLayout
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.BaseView
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.google.android.material.snackbar.Snackbar

class EditClientObserver(
        private val fragment: EditClientFragment,
        view: BaseView) : NetworkObserver<Boolean>(view) {

    override fun onChanged(result: Resource<Boolean>) {
        super.onChanged(result)
        when (result.state) {
            Resource.State.LOADING -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).visibility = View.VISIBLE
            }
            Resource.State.SUCCESS -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
                fragment.showSnackBarAction(R.string.client_edited_success, null, Snackbar.LENGTH_LONG)
            }
            Resource.State.ERROR -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
                // Retry goes through onBtnSaveClicked again, so the form is validated and resent
                // as it now stands, not as the earlier request was.
                fragment.showNetworkError(View.OnClickListener { fragment.onBtnSaveClicked() })
            }
        }
    }
}
