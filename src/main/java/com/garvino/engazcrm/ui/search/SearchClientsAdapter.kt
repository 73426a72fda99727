/*
 * Shows client search results as a list of names, optionally followed by one extra progress row
 * while another page loads. The fragment owns the paging: it appends to items and notifies the
 * adapter, and it switches the progress row on or off through showLoadingMore. Taps on name rows
 * are passed back to the fragment.
 */
package com.garvino.engazcrm.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.clients.ClientView

private const val LOADING_PROGRESS_TYPE = 1
private const val NORMAL_ITEM = 0

class SearchClientsAdapter(val searchFragment: SearchFragment) :
    RecyclerView.Adapter<SearchClientsAdapter.ViewHolder>() {
    /**
     * While true, getItemCount reports one extra position past the items. For example, 10 clients
     * give 11 rows, with position 10 as the progress row.
     */
    private var isLoadingMore = false
    val items = arrayListOf<ClientView>()
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // adapterPosition is negative when the holder has no current position, and the
                // progress row has no matching item, so taps in both cases are ignored.
                if (adapterPosition >= 0 && getItemViewType(adapterPosition) != LOADING_PROGRESS_TYPE) {
                    items[adapterPosition]?.let {
                        searchFragment.onClientClicked(it)
                    }

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = when (viewType) {
            LOADING_PROGRESS_TYPE -> R.layout.item_progress
            else -> R.layout.item_client_search
        }
        val itemView = LayoutInflater.from(parent.context).inflate(layout,
            parent, false)
        return ViewHolder(itemView)
    }
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return if (isLoadingMore && position >= items.size) {
            LOADING_PROGRESS_TYPE
        } else {
            NORMAL_ITEM
        }
    }
    override fun getItemCount(): Int {
        return if (isLoadingMore) items.size + 1
        else items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The progress row sits at or past items.size, so it gets no binding.
        items.takeIf { position < it.size }?.let {
            val client = items[position]
            if (client != null) {
                holder.itemView.findViewById<TextView>(R.id.tvClientName).text = client.fullName
            }
        }
    }
    fun showLoadingMore(isLoadingMore: Boolean) {
        this.isLoadingMore = isLoadingMore
        notifyDataSetChanged()
    }
}
