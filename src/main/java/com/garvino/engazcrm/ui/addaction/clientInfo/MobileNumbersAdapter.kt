/*
 * Pairs a flat list of mobile numbers into RecyclerView rows. addItems appends to the backing list
 * and triggers a full rebind. getItemCount halves the item count, rounding up. onBindViewHolder
 * maps row p to items 2p and 2p+1, hiding the second column when item 2p+1 does not exist.
 */
package com.garvino.engazcrm.ui.addaction.clientInfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.clients.MobileNumberView
import com.garvino.engazcrm.util.showHide

// Each row shows up to two mobile numbers side by side.
class MobileNumbersAdapter : RecyclerView.Adapter<MobileNumbersAdapter.ViewHolder>() {

    /**
     * Grows only through addItems; nothing here removes entries.
     */
    private val items = ArrayList<MobileNumberView>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mobile_numbers_client_info, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.itemView) {
            val tvMobile1 = findViewById<TextView>(R.id.tvMobile1)
            // The counter label is the item index plus 2, so item 0 is labelled with 2 and item 1
            // with 3.
            tvMobile1.text =
                context.getString(R.string.mobile_number_counter, (getFirstPositionForPosition(position) + 2).toString()).format()
            val tvMobile1Value = findViewById<TextView>(R.id.tvMobile1Value)
            tvMobile1Value.text = items[getFirstPositionForPosition(position)].fullMobileNumber

            if (isThereIsSecondView(position)) {
                val secondPosition = getSecondItemPositionForPosition(position)
                // Visibility is set in both branches because a recycled holder keeps whatever
                // state its previous row left.
                holder.showSecondView(true)

                val tvMobile2 = findViewById<TextView>(R.id.tvMobile2)
                tvMobile2.text = context.getString(R.string.mobile_number_counter, (secondPosition + 2).toString()).format()
                val tvMobile2Value = findViewById<TextView>(R.id.tvMobile2Value)
                tvMobile2Value.text = items[secondPosition].fullMobileNumber
            } else {
                holder.showSecondView(false)
            }
        }
    }

    private fun isThereIsSecondView(position: Int): Boolean {
        // True while position is below size/2 under integer division; with 5 items, rows 0 and 1
        // have a partner and row 2 (item 4) does not.
        return items.size / 2 - 1 >= position
    }

    override fun getItemCount() = roundUp(items.size, 2)

    /**
     * Ceiling division: 5 items give (5+1)/2 = 3 rows, 4 give 2 and 0 give 0.
     */
    private fun roundUp(num: Int, divisor: Int) = (num + divisor - 1) / divisor

    fun addItems(mobileNumbers: List<MobileNumberView>?) {
        // A null list is ignored; otherwise the numbers are appended after existing ones rather
        // than replacing them.
        if (mobileNumbers != null) {
            items.addAll(mobileNumbers)
            notifyDataSetChanged()
        }
    }

    private fun getFirstPositionForPosition(position: Int) = position * 2

    private fun getSecondItemPositionForPosition(position: Int) = position * 2 + 1

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Passes the same flag through showHide to the second label, its value and the separator
         * between the two columns.
         */
        fun showSecondView(visible: Boolean) {
            val tvMobile2 = itemView.findViewById<TextView>(R.id.tvMobile2)
            tvMobile2.showHide(visible)
            val tvMobile2Value = itemView.findViewById<TextView>(R.id.tvMobile2Value)
            tvMobile2Value.showHide(visible)
            val verticalViewSeparator = itemView.findViewById<View>(R.id.verticalViewSeparator)
            verticalViewSeparator.showHide(visible)
        }
    }
}
