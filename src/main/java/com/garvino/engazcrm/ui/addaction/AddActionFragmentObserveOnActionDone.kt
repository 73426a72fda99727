/*
 * Observes the result of marking a meeting done and mirrors each state on the fragment's screen.
 * Loading shows the progress overlay, an error offers a retry that reruns the save handler, and
 * success confirms with a long snackbar.
 */
package com.garvino.engazcrm.ui.addaction

import android.view.View
import android.widget.FrameLayout
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.BaseView
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.show
import com.google.android.material.snackbar.Snackbar

class AddActionFragmentObserveOnActionDone(
	private val fragment: AddActionFragment,
view: BaseView) : NetworkObserver<Boolean>(view)
{
	/**
	 * Every branch reads fragment.view with a non-null assertion, so a change delivered after the
	 * view is destroyed throws.
	 */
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
				// The retry listener calls onBtnSaveClicked again, sending the user back through
				// the same save path.
				fragment.showNetworkError(View.OnClickListener { fragment.onBtnSaveClicked() })
			}

			Resource.State.SUCCESS ->
			{
				hide(fragment.view!!.findViewById<FrameLayout>(R.id.progressBar))
				fragment.showSnackBarAction(
					R.string.meeting_is_done,
					null,
					Snackbar.LENGTH_LONG)
				// Hides the done-meeting layout so it stays gone once the meeting is confirmed
				// done.
				hide(fragment.view!!.findViewById<FrameLayout>(R.id.layoutDoneMeeting))
			}
		}
	}
}
