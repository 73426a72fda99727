/*
 * Observes the result of saving an action or comment and updates the fragment for each state. On
 * success it refreshes comments, clears all traces of the recorded call duration, resets the unit
 * choice, and publishes an ActionTakenEvent so other subscribers learn an action was taken.
 */
package com.garvino.engazcrm.ui.addaction

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.garvino.engazcrm.R
import com.garvino.engazcrm.messaging.ActionTakenEvent
import com.garvino.engazcrm.messaging.EventBus
import com.garvino.engazcrm.presentation.BaseView
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.show

class AddActionFragmentObserveOnActions(private val fragment: AddActionFragment, view: BaseView) : NetworkObserver<Boolean>(view)
{
	override fun onChanged(result: Resource<Boolean>)
	{
		super.onChanged(result)
		when (result.state)
		{
			Resource.State.LOADING ->
			{
				show(fragment.view!!.findViewById<FrameLayout>(R.id.progressBar))
			}

			Resource.State.ERROR ->
			{
				hide(fragment.view!!.findViewById<FrameLayout>(R.id.progressBar))
				// On error the retry listener reruns onBtnSaveClicked, so the same input is
				// submitted again.
				fragment.showNetworkError(View.OnClickListener { fragment.onBtnSaveClicked() })
			}

			Resource.State.SUCCESS ->
			{
				hide(fragment.view!!.findViewById<FrameLayout>(R.id.progressBar))
				fragment.onCommentAdded()
				hide(fragment.view!!.findViewById<TextView>(R.id.tvCallDuration))
				// The duration is cleared in the field, in the arguments bundle and on the label;
				// clearing the arguments too keeps a recreated fragment from restoring the old
				// value.
				fragment.callDuration = null
				fragment.arguments?.putString("call_duration_args", null)
				fragment.view!!.findViewById<TextView>(R.id.tvCallDuration).text = null
				fragment.resetUnitSelection()
				// Published last, after the fragment's own state is reset.
				EventBus.publish(ActionTakenEvent(true))
			}
		}
	}
}
