/*
 * Loads the dynamic input definitions for the client form into the fragment's clientInputAdapter
 * and toggles the progress overlay as the request moves through its states. In add mode it also
 * finishes the phone setup once the inputs exist. An error offers a retry that reruns the
 * fragment's whole fetch.
 */
package com.garvino.engazcrm.ui.addaction.editclient

import android.view.View
import android.widget.FrameLayout
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.BaseView
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.models.clients.ClientInputView
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.show

class ClientInputObserver(
        private val fragment: EditClientFragment,
        view: BaseView) : NetworkObserver<List<ClientInputView>>(view) {

    override fun onChanged(result: Resource<List<ClientInputView>>) {
        super.onChanged(result)
        when (result.state) {
            Resource.State.LOADING -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).show()
            }
            Resource.State.SUCCESS -> {
                val values = result.values
                // A null list leaves both the adapter and the overlay untouched.
                values?.run {
                    fragment.clientInputAdapter.setItem(this)
                    // When editing, the overlay stays up here; ClientInfoObserver hides it once
                    // the client's own details arrive.
                    if (!fragment.isOpenForEditClient()) {
                        fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).hide()
                        if (!fragment.isVersion1()) {
                            // Non-V1 phone rows live in clientInputAdapter.mobileAdapter, so the
                            // number from the arguments is applied here, after the inputs are set,
                            // and both adapters are refreshed.
                            fragment.addMobileNumberFromArgumentsToMobileAdapter()
                            fragment.clientInputAdapter.notifyDataSetChanged()
                            fragment.clientInputAdapter.mobileAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            Resource.State.ERROR -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).hide()
                fragment.showNetworkError(View.OnClickListener { fragment.fetchData() })
            }
        }
    }
}
