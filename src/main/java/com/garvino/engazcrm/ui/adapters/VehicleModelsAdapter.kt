/*
 * Spinner adapter for vehicle models that rebuilds its list on every load. initAdapter clears
 * items and reinserts the placeholder, and setItems calls it before adding models.
 */
package com.garvino.engazcrm.ui.adapters

import android.content.Context
import android.widget.ArrayAdapter

import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.vehicleModel.VehicleModelView

class VehicleModelsAdapter(context: Context) : ArrayAdapter<String>(context, R.layout.item_spinner) {

    val items = ArrayList<VehicleModelView>()

    init {
        initAdapter()
    }

    override fun getCount() = items.size

    /**
     * Shows the Arabic title. The placeholder carries the vehicle_model string in both titles.
     */
    override fun getItem(position: Int) = items[position].titleAr.orEmpty()

    fun setItems(models: List<VehicleModelView>) {
        // Resets first so each load replaces the previous models. Loading 5 models and then 3
        // leaves a count of 4.
        initAdapter()
        items.addAll(models)
        notifyDataSetChanged()
    }

    /**
     * Can be called on its own to return the spinner to the placeholder alone, with a count of 1.
     */
    fun initAdapter() {
        items.clear()
        val defaultItem = VehicleModelView(
            titleEn = getContext().getString(R.string.vehicle_model),
            titleAr = getContext().getString(R.string.vehicle_model)
        )
        items.add(defaultItem)
        notifyDataSetChanged()
    }
}
