/*
 * Drives AddActionFragment's screen from the states of the reasons request. While it loads, a
 * spinner shows. On failure, a network error appears, and its retry asks for the reasons again. On
 * success, the list is handed to the reasons adapter.
 */
package com.garvino.engazcrm.ui.addaction

import android.view.View
import android.widget.FrameLayout
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.BaseView
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.models.reason.ReasonView
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.show

class AddActionFragmentObserveOnReasons(private val fragment: AddActionFragment, view: BaseView) : NetworkObserver<List<ReasonView>>(view)
{
	override fun onChanged(result: Resource<List<ReasonView>>)
	{
		super.onChanged(result)
		when (result.state)
		{
			Resource.State.LOADING ->
			{
				// Every branch dereferences fragment.view!!, so a state that arrives while the
				// fragment has no view throws.
				show(fragment.view!!.findViewById<FrameLayout>(R.id.progressBar))
			}

			Resource.State.ERROR ->
			{
				hide(fragment.view!!.findViewById<FrameLayout>(R.id.progressBar))
				// Retry refetches only the reasons, unlike the save observers, which repeat the
				// save.
				fragment.showNetworkError(View.OnClickListener { fragment.getReasons()
				})
			}

			Resource.State.SUCCESS ->
			{
				hide(fragment.view!!.findViewById<FrameLayout>(R.id.progressBar))
				// Null values leave the reasons adapter's current items as they are.
				result.values?.run {
					fragment.reasonsAdapter.setItems(this)
				}

			}
		}
	}
}
