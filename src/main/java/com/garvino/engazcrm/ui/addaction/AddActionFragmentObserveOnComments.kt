/*
 * Observes the comment-list request and updates the fragment as it moves through loading, error
 * and success. Success writes the total count into a formatted label and appends the returned
 * comments to the fragment's adapter. Errors show a retry that calls fetchData.
 */
package com.garvino.engazcrm.ui.addaction

import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.BaseView
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.models.comments.CommentListView
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.show

class AddActionFragmentObserveOnComments(private val fragment: AddActionFragment, view: BaseView) : NetworkObserver<CommentListView>(view)
{
	override fun onChanged(result: Resource<CommentListView>)
	{
		super.onChanged(result)
		when (result.state)
		{
			Resource.State.LOADING ->
			{
				show(fragment.view!!.findViewById<FrameLayout>(R.id.progressBar))
				hide(fragment.view!!.findViewById<ConstraintLayout>(R.id.layoutBaseErrorView))
			}

			Resource.State.ERROR ->
			{
				hide(fragment.view!!.findViewById<FrameLayout>(R.id.progressBar))
				fragment.showError(result.throwable) { fragment.fetchData() }
			}

			Resource.State.SUCCESS ->
			{
				hide(fragment.view!!.findViewById<FrameLayout>(R.id.progressBar))
				// The count is passed as a string argument to the comments_count resource, so a
				// count of 3 fills its placeholder with "3".
				fragment.view!!.findViewById<TextView>(R.id.tvCommentsCount).text = String.format(
					format = fragment.getString(R.string.comments_count, result.values?.count.toString()))
				// Comments are appended to the adapter's existing items, not swapped in, so each
				// successful load adds to the list; a null values or list skips the update and the
				// notify call.
				result.values?.list?.run {
					fragment.adapter.items.addAll(this)
					fragment.adapter.notifyDataSetChanged()
				}
			}
		}
	}
}
