/*
 * Spinner adapter for stages that starts with two fixed entries ahead of the loaded stages and
 * shows their titles as strings.
 */
package com.garvino.engazcrm.ui.adapters

import android.content.Context
import android.widget.ArrayAdapter

import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.stage.StageView

class ActionsAdapter(context: Context) : ArrayAdapter<String>(context, R.layout.item_spinner) {

    /**
     * Index 0 holds the null-id placeholder and index 1 holds the id -1 entry, so loaded stages
     * start at index 2.
     */
    val items = ArrayList<StageView>()

    init {
        val defaultItem = StageView(null, null, context.getString(R.string.last_action), null)
        val defaultActionItem = StageView(-1, null, context.getString(R.string.all_actions), null)
        items.add(defaultItem)
        items.add(defaultActionItem)
    }

    /**
     * These overrides make ArrayAdapter's default views read from items instead of from its own
     * list.
     */
    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position].title.orEmpty()

    fun setItems(stages: List<StageView>) {
        // Appends without clearing, so two calls with three stages each give a count of 8.
        items.addAll(stages)
        notifyDataSetChanged()
    }
}
