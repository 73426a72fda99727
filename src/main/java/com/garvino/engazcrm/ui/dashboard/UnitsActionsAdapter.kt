/*
 * Shows a single Preview button on the dashboard that opens the units list. The list is seeded in
 * init with only the localized preview string. The tap handler calls onBtnAllUnitsClicked both for
 * that string and for any other entry, so every button in this adapter leads to the same screen.
 */
package com.garvino.engazcrm.ui.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.garvino.engazcrm.R

class UnitsActionsAdapter(val dashboardActivity: DashboardActivity) :
    RecyclerView.Adapter<UnitsActionsAdapter.ViewHolder>() {

    /**
     * Holds the button labels themselves. Because item_stage is reused, its root must again be a
     * Button for the cast in ViewHolder to work.
     */
    internal val items = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.item_stage,
            parent,
            false
        ))
    }

    init {
        items.add(dashboardActivity.getString(R.string.preview))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.btnStage.text = items[position] ?: ""
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val btnStage: Button = itemView as Button

        init {
            btnStage.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Skips the -1 that adapterPosition returns for a holder no longer bound to an
                    // item.
                    if (adapterPosition >= 0 && adapterPosition < items.size) {
                        items[adapterPosition].also {
                            it.let {
                                when (it) {
                                    dashboardActivity.getString(R.string.preview) -> {
                                        dashboardActivity.onBtnAllUnitsClicked()
                                    }
                                    else -> {
                                        dashboardActivity.onBtnAllUnitsClicked()
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }
}
