/*
 * Spinner adapter for reasons, headed by a null-id placeholder that uses the cancel_reason string.
 * Loaded reasons follow it.
 */
package com.garvino.engazcrm.ui.adapters

import android.content.Context
import android.widget.ArrayAdapter

import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.reason.ReasonView

class ReasonsAdapter(context: Context) : ArrayAdapter<String>(context, R.layout.item_spinner) {

    val items = ArrayList<ReasonView>()

    init {
        val defaultItem = ReasonView(null, context.getString(R.string.cancel_reason))
        items.add(defaultItem)
    }

    override fun getCount() = items.size

    /**
     * Null titles become empty strings, so the spinner never receives null text.
     */
    override fun getItem(position: Int) = items[position].title.orEmpty()

    fun setItems(reasons: List<ReasonView>) {
        // Appends, so loading 2 reasons makes the count 3.
        items.addAll(reasons)
        notifyDataSetChanged()
    }
}
