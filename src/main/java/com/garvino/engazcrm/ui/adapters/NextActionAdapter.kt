/*
 * Spinner adapter for stages with a null-id placeholder at position 0 and the loaded stages after
 * it. The overrides feed ArrayAdapter's views from items.
 */
package com.garvino.engazcrm.ui.adapters

import android.content.Context
import android.widget.ArrayAdapter

import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.stage.StageView

class NextActionAdapter(context: Context) : ArrayAdapter<String>(context, R.layout.item_spinner) {

    val items = ArrayList<StageView>()

    init {
        val defaultItem = StageView(null, null, context.getString(R.string.next_action), null)
        items.add(defaultItem)
    }

    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position]?.title.orEmpty()


    fun setItems(stages: List<StageView>) {
        // Appends, so after setItems with 4 stages the count is 5.
        items.addAll(stages)
        notifyDataSetChanged()
    }
}
