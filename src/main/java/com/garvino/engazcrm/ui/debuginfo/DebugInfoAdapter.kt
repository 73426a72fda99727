/*
 * Renders label-value pairs as rows and lets the user export a value from its row. Tapping the
 * value text shares it through shareTextIntent. A long press copies it with copyText and passes
 * the row's label along. Both look up the pair by the holder's current adapter position.
 */
package com.garvino.engazcrm.ui.debuginfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garvino.engazcrm.R
import com.garvino.engazcrm.util.copyText
import com.garvino.engazcrm.util.shareTextIntent

class DebugInfoAdapter(private val items: ArrayList<Pair<String, String>>) :
    RecyclerView.Adapter<DebugInfoAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.item_debug_info,
            parent,
            false
        ))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.apply {
            val item = items[position]
            findViewById<TextView>(R.id.tvTitle).text = item.first
            findViewById<TextView>(R.id.tvValue).text = item.second
        }
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Listeners are attached once per holder rather than in onBindViewHolder, so they read
            // adapterPosition at tap time to find the pair currently bound to the row.
            itemView.findViewById<TextView>(R.id.tvValue).setOnClickListener {
                // share value
                if (adapterPosition < 0)
                    return@setOnClickListener
                items[adapterPosition].second.shareTextIntent()
            }

            // copy values
            itemView.findViewById<TextView>(R.id.tvValue).setOnLongClickListener {
                if (adapterPosition < 0)
                    // Returning true in both paths marks the long press as consumed, so no
                    // ordinary click, and thus no share, follows it.
                    return@setOnLongClickListener true
                items[adapterPosition].second.copyText(items[adapterPosition].first)
                return@setOnLongClickListener true
            }
        }
    }
}
