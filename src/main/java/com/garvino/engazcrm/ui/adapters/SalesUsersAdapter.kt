/*
 * Spinner adapter for users labeled by full name, headed by a placeholder built from the sales_rep
 * string. The placeholder sets only that field.
 */
package com.garvino.engazcrm.ui.adapters

import android.content.Context
import android.widget.ArrayAdapter

import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.user.UserInfoView

class SalesUsersAdapter(context: Context) : ArrayAdapter<String>(context, R.layout.item_spinner) {

    val items = ArrayList<UserInfoView>()

    init {
        val defaultItem = UserInfoView(
            fullName = context.getString(R.string.sales_rep)
        )
        items.add(defaultItem)
    }

    override fun getCount() = items.size

    /**
     * A null name shows as an empty string.
     */
    override fun getItem(position: Int) = items[position].fullName.orEmpty()

    fun setItems(users: List<UserInfoView>) {
        // New users are appended after the placeholder and any earlier users.
        items.addAll(users)
        notifyDataSetChanged()
    }
}
