/*
 * Spinner adapter for brands. Position 0 is a placeholder labeled with the brand string, and
 * loaded brands follow it.
 */
package com.garvino.engazcrm.ui.adapters

import android.content.Context
import android.widget.ArrayAdapter

import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.brand.BrandView

class BrandsAdapter(context: Context) : ArrayAdapter<String>(context, R.layout.item_spinner) {

    val items = ArrayList<BrandView>()

    init {
        val defaultItem = BrandView(
            titleEn = context.getString(R.string.brand),
            titleAr = context.getString(R.string.brand)
        )
        items.add(defaultItem)
    }

    override fun getCount() = items.size

    /**
     * Only the Arabic title is shown. The default item sets both titles to the same string.
     */
    override fun getItem(position: Int) = items[position].titleAr.orEmpty()

    fun setItems(brands: List<BrandView>) {
        // Appends after the existing entries, so repeated calls keep the earlier brands.
        items.addAll(brands)
        notifyDataSetChanged()
    }
}
