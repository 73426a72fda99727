/*
 * Observes the client-info request and drives the fragment's loading, error and content views from
 * it. On success the data goes to setupView, and on error showError receives a retry that calls
 * fetchData again.
 */
package com.garvino.engazcrm.ui.addaction

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.BaseView
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.models.clients.ClientInfoView
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.show

class AddActionFragmentObserveOnClientInfo(
	private val fragment: AddActionFragment,
	view: BaseView) : NetworkObserver<ClientInfoView>(view)
{
	override fun onChanged(result: Resource<ClientInfoView>)
	{
		super.onChanged(result)
		when (result.state)
		{
			Resource.State.LOADING ->
			{
				show(fragment.view!!.findViewById<FrameLayout>(R.id.progressBar))
				// Hiding the error view on loading clears a previous failure while a retry is in
				// progress.
				hide(fragment.view!!.findViewById<ConstraintLayout>(R.id.layoutBaseErrorView))
			}

			Resource.State.ERROR  ->
			{
				hide(fragment.view!!.findViewById<FrameLayout>(R.id.progressBar))
				// The lambda runs fetchData, restarting the whole data load rather than only this
				// request.
				fragment.showError(result.throwable) { fragment.fetchData() }
			}

			Resource.State.SUCCESS ->
			{
				hide(fragment.view!!.findViewById<FrameLayout>(R.id.progressBar))
				fragment.setupView(result.values)
			}
		}
	}
}
