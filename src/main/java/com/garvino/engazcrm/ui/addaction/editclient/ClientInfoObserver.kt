/*
 * Reacts to the state of the client-details request for EditClientFragment. A loading state shows
 * the shared progress overlay. Success hides it and hands the loaded details to the fragment to
 * fill its form. An error hides it and offers a retry snackbar. super.onChanged runs before this
 * handling.
 */
package com.garvino.engazcrm.ui.addaction.editclient

import android.view.View
import android.widget.FrameLayout
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.BaseView
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.models.clients.ClientInfoView

class ClientInfoObserver(
        internal val fragment: EditClientFragment,
        view: BaseView) : NetworkObserver<ClientInfoView>(view) {

    override fun onChanged(result: Resource<ClientInfoView>) {
        super.onChanged(result)
        when (result.state) {
            Resource.State.LOADING -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).visibility = View.VISIBLE
            }
            Resource.State.SUCCESS -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
                // values may be null; setupViewForClient returns early in that case.
                fragment.setupViewForClient(result.values)
            }
            Resource.State.ERROR -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
                fragment.showNetworkError(ClientInfoRetryListener(this))
            }
        }
    }
}
