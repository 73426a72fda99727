/*
 * Shows dashboard entries as rows of an item_dashboard layout, each with a title and its counter.
 * Callers fill the public items list directly, and the adapter only reads it by position.
 */
package com.garvino.engazcrm.ui.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.dashboard.DashboardItemView

class DashboardAdapter : RecyclerView.Adapter<DashboardAdapter.ViewHolder>() {

    /**
     * This is the adapter's only data source, and it is mutable from outside. Code that changes it
     * has to notify the adapter itself, because nothing here does.
     */
    val items = ArrayList<DashboardItemView>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.item_dashboard, parent, false))
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.tvDashboardName.text = item.title
        // The counter is converted to a String first, because passing an Int to setText would be
        // treated as a string resource id.
        holder.tvDashboardNumber.text = item.counter.toString()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvDashboardNumber: TextView = itemView.findViewById(R.id.tvDashboardNumber)
        val tvDashboardName: TextView = itemView.findViewById(R.id.tvDashboardName)
    }
}
