/*
 * Spinner adapter for projects that labels rows by title and can also return the full ProjectView
 * for a position.
 */
package com.garvino.engazcrm.ui.adapters

import android.content.Context
import android.widget.ArrayAdapter

import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.project.ProjectView

class ProjectsAdapter(context: Context) : ArrayAdapter<String>(context, R.layout.item_spinner) {

    /**
     * Position 0 is the placeholder whose first two fields are null, so a selected spinner index
     * maps straight into this list.
     */
    val items = ArrayList<ProjectView>()

    init {
        val defaultItem = ProjectView(
            null,
            null,
            title = context.getString(R.string.project)
        )
        items.add(defaultItem)
    }

    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position].title.orEmpty()

    /**
     * Unlike getItem, this returns the model. Position 0 returns the placeholder rather than a
     * project.
     */
    fun getProject(position: Int): ProjectView = items[position]

    fun setItems(projects: List<ProjectView>) {
        // Appends without clearing earlier projects.
        items.addAll(projects)
        notifyDataSetChanged()
    }
}
