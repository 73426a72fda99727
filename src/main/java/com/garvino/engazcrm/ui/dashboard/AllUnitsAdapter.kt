/*
 * Shows units as cards with a photo, price, description, project and room counts. Each card can
 * open the unit's details, call its owner or open WhatsApp to that owner. addItems appends to
 * items and clearItems empties it, and each one refreshes the whole list. Click listeners are set
 * once per holder and look up the unit by adapterPosition at click time, so they follow whatever
 * unit the recycled view now shows.
 */
package com.garvino.engazcrm.ui.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.unit.UnitView
import com.garvino.engazcrm.ui.units.UnitDetailsActivity
import com.garvino.engazcrm.util.CallUtils
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.loadUrl
import com.garvino.engazcrm.util.show
import com.garvino.engazcrm.util.toHtmlFormatted
import kotlinx.android.synthetic.main.item_all_units.view.*

class AllUnitsAdapter : RecyclerView.Adapter<AllUnitsAdapter.ViewHolder>() {

    // Public and mutable, but changes made to it directly show only after a notify call runs.
    val items = arrayListOf<UnitView>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_all_units, parent, false)
        return ViewHolder(mView)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.itemView) {
            // Falls back to the first gallery photo when mainPhoto is null. takeIf avoids get(0)
            // on an empty gallery and leaves a null path, which is passed along with the building
            // drawable.
            imgUnit.loadUrl(
                item.mainPhoto ?: item.gallery?.takeIf { it.isNotEmpty() }?.get(0)?.path,
                R.drawable.ic_building
            )
            tvPrice.text = context.getString(R.string.price_egp).format(item.price)
            tvUnitDescription.text = item.description?.toHtmlFormatted() ?: ""
            tvUnitAddress.text = item.projectTitle ?: ""
            // Both branches set visibility because holders are reused; otherwise a view hidden for
            // a unit with no bedrooms would stay hidden for the next unit.
            if (item.bedrooms.isNullOrEmpty()) {
                tvBedroomNumber.hide()
            } else {
                tvBedroomNumber.show()
                tvBedroomNumber.text = item.bedrooms
            }
            if (item.bathrooms.isNullOrEmpty()) {
                tvBathroomNumber.hide()
            } else {
                tvBathroomNumber.show()
                tvBathroomNumber.text = item.bathrooms
            }
        }
    }

    fun addItems(items: List<UnitView>) {
        val oldIndex = this.items.size
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    // Inner so that the listeners can reach the adapter's items.
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            with(itemView) {
                setOnClickListener {
                    // NO_POSITION can come up while the holder is being removed or the data
                    // refreshed, and indexing items with it would throw.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    context.startActivity(
                        UnitDetailsActivity.getIntentForUnit(
                            context,
                            items[adapterPosition]
                        )
                    )
                }
                callPhoneLayout.setOnClickListener {
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    CallUtils.callNumber(context, items[adapterPosition].ownerMobile)
                }
                whatsAppLayout.setOnClickListener {
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    CallUtils.openWhatsApp(context, items[adapterPosition].ownerMobile)
                }
            }
        }
    }
}
