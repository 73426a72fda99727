/*
 * Handles the results of loading stages for AddActionFragment, following the same loading,
 * error-with-retry and success steps as the projects observer. On success it fills actionsAdapter,
 * which feeds spinnerNextAction; setupView and the save path both index into that list. Every
 * branch reads the fragment's view with !!, so it expects the view to exist.
 */
package com.garvino.engazcrm.ui.addaction

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.BaseView
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.models.stage.StageView
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.show

class StagesObserver(private val fragment: AddActionFragment, view: BaseView) :
    NetworkObserver<List<StageView>>(view) {
    override fun onChanged(result: Resource<List<StageView>>) {
        super.onChanged(result)
        when (result.state) {
            Resource.State.LOADING -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).show()
                fragment.view!!.findViewById<ConstraintLayout>(R.id.layoutBaseErrorView).hide()
            }
            Resource.State.ERROR -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).hide()
                fragment.showError(result.throwable) {
                    fragment.fetchData()
                }
            }
            Resource.State.SUCCESS -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).hide()
                // A success with null values leaves the current stages in place.
                result.values?.let { fragment.actionsAdapter.setItems(it) }
            }
        }
    }
}
