/*
 * Builds the row of dashboard shortcut buttons and sends their taps back to DashboardActivity. The
 * init block reads the activity's permission flags once, so a later change to those flags does not
 * change the list. Each entry's title doubles as its identity: a tap compares the title with the
 * same localized strings used to build the entries and calls the matching activity handler. Any
 * title that matches none of them is passed whole to onBtnStageClicked.
 */
package com.garvino.engazcrm.ui.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.stage.StageView

class StageAdapter(val dashboardActivity: DashboardActivity) :
    RecyclerView.Adapter<StageAdapter.ViewHolder>() {

    /**
     * Declared above the init block so it already exists when init fills it, because Kotlin runs
     * property initializers and init blocks in source order.
     */
    val items = ArrayList<StageView>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The root view of item_stage is used as the Button itself, so that layout's root has to
        // be a Button or the cast in ViewHolder fails.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.item_stage,
            parent,
            false
        ))
    }

    init {
        if (dashboardActivity.isUserAllowedToShowQueue)
            // Built-in entries carry id 0 and the same string in both text fields, and the click
            // handler tells them apart only by title. For example, a user allowed the queue but
            // not adding clients, and not acting as manager, gets three buttons: queue, all
            // clients and my clients.
            items.add(StageView(0, dashboardActivity.getString(R.string.queue), dashboardActivity.getString(R.string.queue), null))
        if (dashboardActivity.isUserAllowedToAddClients)
            items.add(StageView(0, dashboardActivity.getString(R.string.action_add_clients), dashboardActivity.getString(R.string.action_add_clients), null))
        items.add(StageView(0, dashboardActivity.getString(R.string.action_all_clients), dashboardActivity.getString(R.string.action_all_clients), null))

        items.add(StageView(0, dashboardActivity.getString(R.string.my_clients), dashboardActivity.getString(R.string.my_clients), null))

        if (dashboardActivity.isActingAsManager)
            items.add(StageView(0, dashboardActivity.getString(R.string.delay_leads), dashboardActivity.getString(R.string.delay_leads), null))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items[position].also {
            holder.btnStage.text = it.title
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val btnStage: Button = itemView as Button

        init {
            btnStage.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // adapterPosition is -1 while the holder is detached or its item is being
                    // removed, so the range check skips taps that no longer map to an item.
                    if (adapterPosition >= 0 && adapterPosition < items.size) {
                        // A null title makes the tap do nothing.
                        items[adapterPosition].title?.also {
                            when (it) {
                                dashboardActivity.getString(R.string.queue) -> {
                                    dashboardActivity.onBtnQueueClicked()
                                }
                                dashboardActivity.getString(R.string.action_add_clients) -> {
                                    dashboardActivity.onBtnAddClientClicked()
                                }
                                dashboardActivity.getString(R.string.my_clients) -> {
                                    dashboardActivity.onBtnMyClientClicked()
                                }
                                dashboardActivity.getString(R.string.action_all_clients) -> {
                                    dashboardActivity.onBtnAllClientsClicked()
                                }
                                dashboardActivity.getString(R.string.delay_leads) -> {
                                    dashboardActivity.onBtnDelayLeadsClicked()
                                }
                                else -> {
                                    dashboardActivity.onBtnStageClicked(items[adapterPosition])
                                }
                            }
                        }
                    }
                }
            })
        }
    }
}
