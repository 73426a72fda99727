/*
 * Feeds a spinner with vehicle type names from its own `items` list rather than ArrayAdapter's
 * internal storage. `setItems` rebuilds that list, so position 0 holds the hint entry and real
 * types start at position 1.
 */
package com.garvino.engazcrm.ui.adapters

import android.content.Context
import android.widget.ArrayAdapter
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.vehicleType.VehicleTypeView

class VehicleTypesAdapter(context: Context) : ArrayAdapter<String>(context, R.layout.item_spinner) {

    val items: ArrayList<VehicleTypeView> = arrayListOf()

    init {
        initAdapter()
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Only the Arabic title is returned, and a null title gives an empty string, so the spinner
     * text is never null.
     */
    override fun getItem(position: Int): String {
        return this.items[position].titleAr.orEmpty()
    }

    /**
     * Clears the list through `initAdapter` first, so repeated calls replace the list instead of
     * appending. For example, passing 3 types gives a count of 4.
     */
    fun setItems(types: List<VehicleTypeView>) {
        initAdapter()
        items.addAll(types)
        notifyDataSetChanged()
    }

    // Resets the list to a single hint entry shown before any real vehicle type
    fun initAdapter() {
        items.clear()
        val type = VehicleTypeView(
            titleAr = context.getString(R.string.vehicle_type),
            titleEn = context.getString(R.string.vehicle_type)
        )
        items.add(type)
        notifyDataSetChanged()
    }

}
