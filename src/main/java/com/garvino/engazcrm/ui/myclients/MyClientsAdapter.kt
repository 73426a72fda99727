/*
 * Backs the clients list with a RecyclerView adapter that shows one client row per entry in items,
 * plus an extra progress row at the end while more pages are loading. Selection is tracked by
 * adapter position in selectedItemsPositions. The selectAll flag also marks every row as checked
 * and extends the selection to items that addItems appends later. Checkbox changes in a row update
 * the set and report its size to the owning MyClientsFragment. selectedItemsIds and
 * selectedItemsNumbers map the stored positions back to client ids and phone numbers.
 */
package com.garvino.engazcrm.ui.myclients

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvino.engazcrm.R
import com.garvino.engazcrm.customviews.ClientItemView
import com.garvino.engazcrm.presentation.models.clients.ClientView
import com.garvino.engazcrm.widgets.ProgressViewHolder

class MyClientsAdapter(val myClientsFragment: MyClientsFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var isLoadingMore: Boolean = false
    var selectAll = false
    val items = arrayListOf<ClientView>()
    /**
     * Holds positions, not ids. This adapter only ever appends to items, so a stored position
     * keeps pointing at the same client.
     */
    val selectedItemsPositions = hashSetOf<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LOADING_PROGRESS_TYPE -> ProgressViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_progress, parent, false))
            NORMAL_ITEM -> NormalItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_client, parent, false))
            else -> NormalItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_client, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // For example, with 10 items and loading on, position 10 is the progress row and
        // getItemCount returns 11.
        if (isLoadingMore && position >= items.size) {
            return LOADING_PROGRESS_TYPE
        }
        return NORMAL_ITEM
    }

    override fun getItemCount(): Int {
        return if (isLoadingMore) {
            items.size.inc()
        } else {
            items.size
        }
    }

    private fun isLastItemProgress(position: Int): Boolean {
        return isLoadingMore && position >= items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The progress row has no client to bind.
        if (isLastItemProgress(position)) {
            return
        }
        val item = items[position]
        // While selectAll is set, every row shows as checked, even if its position is not in the
        // set.
        holder.itemView?.findViewById<ClientItemView>(R.id.clientView)
                ?.initView(item, false, enableSelection = true, isClientSelected = selectAll || selectedItemsPositions.contains(position), isOpenedAsQueue = myClientsFragment.isOpenedAsQueue())
    }

    inner class NormalItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // The listener reads adapterPosition when the event fires. Positions outside items,
            // such as NO_POSITION (-1) or the progress row, are ignored.
            itemView.findViewById<ClientItemView>(R.id.clientView)
                    .setOnCheckedChangeListener { buttonView, isChecked ->
                        if (adapterPosition in 0..items.lastIndex) {
                            if (isChecked)
                                addSelectedItemPosition(adapterPosition)
                            else
                                removeSelectedItemPosition(adapterPosition)

                            // a manual uncheck cancels the "select all" mode
                            if (selectAll && buttonView.isPressed) {
                                // isPressed limits this to changes made by touch, so checks set
                                // from code do not end select-all mode.
                                myClientsFragment.unSelectAll()
                                selectAll = false
                            }
                        }
                    }
        }
    }

    fun selectAll() {
        selectAll = true
        // With an empty list, only the flag is set; addItems selects rows that arrive later.
        if (items.isNotEmpty()) {
            for (i in 0 until items.size) {
                selectedItemsPositions.add(i)
            }
            notifyDataSetChanged()
        }

    }

    fun unSelectAll() {
        selectAll = false
        selectedItemsPositions.clear()
        notifyDataSetChanged()
    }

    fun addItems(values: List<ClientView>?) {
        values ?: return
        val start = items.size
        items.addAll(values)
        // For example, if start is 20 and 10 values are added, positions 20 through 29 are
        // selected.
        if (selectAll) {
            for (i in start until items.size) {
                selectedItemsPositions.add(i)
            }
        }
        notifyDataSetChanged()
    }

    fun addSelectedItemPosition(position: Int) {
        // Ignores positions past the end of items, such as the progress row.
        if (position >= items.size)
            return
        selectedItemsPositions.add(position)
        // The fragment receives the set's size, which is the number of selected rows.
        myClientsFragment.changeSelectedItemsNumber(selectedItemsPositions.size)

    }

    fun removeSelectedItemPosition(position: Int) {
        selectedItemsPositions.remove(position)
        myClientsFragment.changeSelectedItemsNumber(selectedItemsPositions.size)
    }

    fun showLoadingMore(isLoadingMore: Boolean) {
        val isShown = this.isLoadingMore
        this.isLoadingMore = isLoadingMore
        // The progress row sits at index items.size, matching the extra slot in getItemCount. Its
        // removal is notified only if the row was actually shown.
        if (isLoadingMore) {
            notifyItemInserted(items.size)
        } else if (isLoadingMore.not() && isShown) {
            notifyItemRemoved(items.size)
        }
    }

    val selectedItemsNumbers: List<String> get() {
        val selectedNumbers = arrayListOf<String>()
        selectedItemsPositions.forEach {
            // Null or empty phone numbers are skipped, so the result can be shorter than the
            // selection. The order follows HashSet iteration, not list order.
            items[it].fullMobile?.takeIf { phone -> phone.isNotEmpty() }?.let {
                selectedNumbers.add(it)
            }
        }
        return selectedNumbers
    }

    val selectedItemsIds: List<Int> get() {
        val selectedIds = arrayListOf<Int>()
        selectedItemsPositions.forEach {
            // Clients with a null clientId are left out of the result.
            items[it].clientId?.let {
                selectedIds.add(it)
            }
        }
        return selectedIds
    }
}

private const val NORMAL_ITEM: Int = 0
private const val LOADING_PROGRESS_TYPE: Int = 1
