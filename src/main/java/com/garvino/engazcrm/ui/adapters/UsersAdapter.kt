/*
 * Spinner adapter that lists users by full name after a sales_man placeholder at position 0.
 */
package com.garvino.engazcrm.ui.adapters

import android.content.Context
import android.widget.ArrayAdapter

import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.user.UserInfoView

class UsersAdapter(context: Context) : ArrayAdapter<String>(context, R.layout.item_spinner) {

    val items = ArrayList<UserInfoView>()

    init {
        val defaultItem = UserInfoView(
            fullName = context.getString(R.string.sales_man)
        )
        items.add(defaultItem)
    }

    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position]?.fullName.orEmpty()

    /**
     * A null list adds nothing but still triggers a refresh. A non-null list is appended and never
     * replaces earlier users.
     */
    fun setItems(reasons: List<UserInfoView>?) {
        reasons?.let { items.addAll(it) }
        notifyDataSetChanged()
    }
}
