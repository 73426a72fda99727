/*
 * Holds the notification rows in memory, shows each one's body text and date, and reports taps
 * with the row's current position. Callers change the list through addItems and removeItem and
 * read it through getItem, which returns null when the index is past the end rather than throwing.
 */
package com.garvino.engazcrm.ui.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.notifications.NotificationView
import kotlinx.android.synthetic.main.item_notification.view.*

class NotificationsAdapter(private val onItemClicked: (NotificationView, position: Int) -> Unit) :
    RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {

    private val items = arrayListOf<NotificationView>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items[position].apply {
            holder.itemView.apply {
                tvNotificationBody.text = notification
                tvDate.text = eventDate
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener {
                val position = adapterPosition
                // The position is read at click time. A holder whose row has been removed reports
                // NO_POSITION and the click is ignored.
                if (position != RecyclerView.NO_POSITION) onItemClicked(items[position], position)
            }
        }
    }

    fun removeItem(position: Int) {
        // An index past the end is ignored, so a stale position does nothing.
        if (items.size > position) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }


    fun addItems(items: List<NotificationView>) {
        this.items.addAll(items)
        // The whole list is redrawn rather than only the appended range.
        notifyDataSetChanged()
    }

    fun getItem(position: Int): NotificationView? {
        return if (items.size > position) items[position] else null
    }
}
