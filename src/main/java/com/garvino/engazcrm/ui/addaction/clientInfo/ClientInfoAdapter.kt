package com.garvino.engazcrm.ui.addaction.clientInfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvino.engazcrm.R

/**
 * One row per entry of the client's more info: the title and its value, in the order the entries
 * were put.
 */
class ClientInfoAdapter : RecyclerView.Adapter<ClientInfoAdapter.ViewHolder>() {

    val items: MutableMap<String, String> = linkedMapOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_client_info, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items.entries.elementAt(position)
        holder.itemView.findViewById<TextView>(R.id.tvInfoTitle).text = item.key
        holder.itemView.findViewById<TextView>(R.id.tvInfoValue).text = item.value
    }

    override fun getItemCount() = items.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
