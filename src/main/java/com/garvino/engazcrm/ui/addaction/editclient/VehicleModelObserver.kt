/*
 * Fills EditClientFragment's vehicle-model spinner adapter and, when an existing client is being
 * edited, restores the client's saved model once. It shares the fragment's isSelectedClientInfo
 * flag with VehicleTypeObserver: this observer restores the model, and the type observer restores
 * the type and then sets the flag. After that, later model lists no longer override the selection.
 * On error, the retry requests models again for the brand currently selected in the brands
 * spinner.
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
import com.garvino.engazcrm.presentation.models.vehicleModel.VehicleModelView
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.show

/**
 * a class for handling on vehicle model call
 */
class VehicleModelObserver(private val fragment: EditClientFragment, view: BaseView) :
        NetworkObserver<List<VehicleModelView>>(view) {

    override fun onChanged(result: Resource<List<VehicleModelView>>) {
        super.onChanged(result)
        when (result.state) {
            LOADING -> fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).show()
            SUCCESS -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).hide()
                result.values?.let {
                    fragment.vehicleModelsAdapter.setItems(it)

                }

                if (!fragment.isSelectedClientInfo && fragment.isOpenForEditClient()) {

                    // set current value for vehicle model
                    fragment.view!!.findViewById<Spinner>(R.id.spinnerVehicleModel).setSelection(
                            fragment.viewModel.getVehicleModelPositionById(fragment.userInfo?.vehicleModelId))
                    // When there is no saved vehicle type, the flag is set here rather than left
                    // for the type observer, so later model lists stop resetting the selection.
                    if (fragment.userInfo?.vehicleTypeId == null)
                        fragment.isSelectedClientInfo = true
                }

            }
            ERROR -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).hide()
                fragment.showNetworkError(View.OnClickListener {
                    fragment.viewModel.getVehicleModel(fragment
                            .brandsAdapter.items[fragment.view!!
                            .findViewById<Spinner>(R.id.spinnerBrands).selectedItemPosition])
                })
            }
        }
    }
}
