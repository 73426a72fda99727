/*
 * Feeds the brands list into EditClientFragment's brands adapter and mirrors the request state on
 * the shared progress bar through the show and hide extensions. On error, the retry reruns the
 * fragment's whole data fetch rather than the brands call alone.
 */
package com.garvino.engazcrm.ui.addaction.editclient

import android.view.View
import android.widget.FrameLayout
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.BaseView
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.Resource.State.ERROR
import com.garvino.engazcrm.presentation.Resource.State.LOADING
import com.garvino.engazcrm.presentation.Resource.State.SUCCESS
import com.garvino.engazcrm.presentation.models.brand.BrandView
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.show

/**
 * a class for handling on getting brands call
 */
class BrandsObserver(private val fragment: EditClientFragment, view: BaseView) :
        NetworkObserver<List<BrandView>>(view) {

    override fun onChanged(result: Resource<List<BrandView>>) {
        // The call to super runs first, so the base NetworkObserver handling happens before the
        // fragment is updated.
        super.onChanged(result)
        when (result.state) {
            LOADING -> fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).show()
            SUCCESS -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).hide()
                // A success that carries null values still hides the bar but leaves the adapter's
                // current items untouched.
                result.values?.let {
                    fragment.brandsAdapter.setItems(it)
                }
            }
            ERROR -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).hide()
                fragment.showNetworkError(View.OnClickListener { fragment.fetchData() })
            }
        }
    }
}
