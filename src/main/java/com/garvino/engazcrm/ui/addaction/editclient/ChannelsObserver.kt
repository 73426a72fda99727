/*
 * Loads the channel list into EditClientFragment's channel adapter and sets the progress bar's
 * visibility directly for loading, success and error. On error it offers a retry that calls the
 * fragment's fetchData, the same full reload the brands observer uses.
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
import com.garvino.engazcrm.presentation.models.channel.ChannelView

/**
 * a class for handling on getting channels call
 */
class ChannelsObserver(private val fragment: EditClientFragment, view: BaseView) :
        NetworkObserver<List<ChannelView>>(view) {

    override fun onChanged(result: Resource<List<ChannelView>>) {
        super.onChanged(result)
        when (result.state) {
            LOADING -> fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).visibility = View.VISIBLE
            SUCCESS -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
                // The values are taken with a non-null assertion rather than a null check, so a
                // success here is expected to carry a list.
                fragment.channelAdapter.setItems(result.values!!)
            }
            ERROR -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
                fragment.showNetworkError(View.OnClickListener { fragment.fetchData() })
            }
        }
    }
}
