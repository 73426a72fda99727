/*
 * Fills EditClientFragment's vehicle-type spinner adapter. The first time a list arrives while
 * isSelectedClientInfo is false, it selects the client's saved vehicle type and sets the flag. The
 * flag is shared with VehicleModelObserver, so once it is set, neither observer restores saved
 * values again. On error, the retry requests types again for the model selected in the
 * vehicle-model spinner.
 */
package com.garvino.engazcrm.ui.addaction.editclient

import android.view.View
import android.widget.FrameLayout
import android.widget.Spinner
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.BaseView
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.Resource.State.ERROR
import com.garvino.engazcrm.presentation.Resource.State.LOADING
import com.garvino.engazcrm.presentation.Resource.State.SUCCESS
import com.garvino.engazcrm.presentation.models.vehicleType.VehicleTypeView
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.show

/**
 * a class for handling on vehicle type call
 */
class VehicleTypeObserver(private val fragment: EditClientFragment, view: BaseView) :
        NetworkObserver<List<VehicleTypeView>>(view) {

    override fun onChanged(result: Resource<List<VehicleTypeView>>) {
        super.onChanged(result)
        when (result.state) {
            LOADING -> fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).show()
            SUCCESS -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).hide()
                result.values?.let {
                    fragment.vehicleTypesAdapter.setItems(it)
                }

                // Unlike the model observer, this check does not test edit mode, so when a client
                // is being added, the first list also passes userInfo?.vehicleTypeId, which may be
                // null, to the position lookup.
                if (!fragment.isSelectedClientInfo) {
                    // set current value for vehicle type
                    fragment.view!!.findViewById<Spinner>(R.id.spinnerVehicleType).setSelection(
                            fragment.viewModel.getVehicleTypePositionById(fragment.userInfo?.vehicleTypeId))
                    fragment.isSelectedClientInfo = true
                }
            }
            ERROR -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).hide()
                fragment.showNetworkError(View.OnClickListener {
                    // The retry indexes the model adapter by the spinner's selected position at
                    // click time, so it targets whatever model is shown then.
                    fragment.viewModel.getVehicleType(fragment
                            .vehicleModelsAdapter.items[fragment.view!!
                            .findViewById<Spinner>(R.id.spinnerVehicleModel).selectedItemPosition])
                })
            }
        }
    }
}
