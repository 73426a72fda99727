/*
 * Shows gallery images in a RecyclerView, loading each item's path via loadUrl with a building
 * drawable, and passes taps to the callback with the full list and the tapped position. Rows are
 * only ever appended, through addItem.
 */
package com.garvino.engazcrm.ui.units

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.unit.GalleryView
import com.garvino.engazcrm.util.loadUrl

class ImagesAdapter (private val callbacks: ImagesAdapterCallback) :
    RecyclerView.Adapter<ImagesAdapter.ViewHolder>() {

    /**
     * The click callback gets this same instance, not a copy.
     */
    private val items = ArrayList<GalleryView>()

    interface ImagesAdapterCallback {
        fun onItemClicked(items: List<GalleryView>, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_unit_img, parent, false)
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.itemView) {
            val img = this.findViewById<ImageView>(R.id.imgUnit)
            img.loadUrl(item.path, R.drawable.ic_building)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // adapterPosition is -1 while the holder is detached or waiting for layout, and
                // indexing with it would fail.
                if (adapterPosition < 0) return@setOnClickListener
                callbacks.onItemClicked(items, adapterPosition)
            }
        }
    }

    fun addItem(items: List<GalleryView>?) {
        // Null is ignored; each call appends, duplicates included, then rebinds every row.
        if (items == null) return
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
