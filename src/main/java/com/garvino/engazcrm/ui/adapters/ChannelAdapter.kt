/*
 * Spinner adapter that lists channel titles after a null-id placeholder at position 0.
 * ArrayAdapter's views read the count and labels from items.
 */
package com.garvino.engazcrm.ui.adapters

import android.content.Context
import android.widget.ArrayAdapter

import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.channel.ChannelView

class ChannelAdapter(context: Context) : ArrayAdapter<String>(context, R.layout.item_spinner) {

    val items = ArrayList<ChannelView>()

    init {
        val defaultItem = ChannelView(null, context.getString(R.string.channel))
        items.add(defaultItem)
    }

    override fun getCount() = items.size

    /**
     * A null title shows as an empty string.
     */
    override fun getItem(position: Int) = items[position].title.orEmpty()

    fun setItems(channels: List<ChannelView>) {
        // Adds to the end, so the placeholder and any previous channels stay.
        items.addAll(channels)
        notifyDataSetChanged()
    }
}
