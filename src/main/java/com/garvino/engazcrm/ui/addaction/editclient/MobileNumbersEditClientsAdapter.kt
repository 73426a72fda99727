/*
 * Holds the editable list of phone numbers for the client form and keeps it in step with the rows:
 * typing and country picks write straight back into items, so the getters read the user's latest
 * input without scanning views. The first row is the client's main mobile and the rest are other
 * phones. Only the last row carries an add button, which is enabled once that row has text.
 * Callers clear the list before inserting a first number, and isEditingEnabled controls whether
 * the fields, picker and add button are usable.
 */
package com.garvino.engazcrm.ui.addaction.editclient

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.models.clients.MobileNumberView
import com.garvino.engazcrm.util.CallUtils
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.show
import kotlinx.android.synthetic.main.item_mobile_edit_client.view.*

class MobileNumbersEditClientsAdapter(private val isVersion1: Boolean) : RecyclerView.Adapter<MobileNumbersEditClientsAdapter.ViewHolder>() {

    // Index 0 is the main mobile; getFirstItemMobile needs at least one entry, since first()
    // throws on an empty list.
    private val items = ArrayList<MobileNumberView>()
    private var isEditingEnabled: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_mobile_edit_client, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items[position].apply {
            if (isEditingEnabled && isVersion1.not()) {
                holder.itemView.codeCountryPicker.show()
            } else {
                holder.itemView.codeCountryPicker.hide()
            }
            holder.itemView.codeCountryPicker.setCountryForPhoneCode(CallUtils.formatCountryCode(code ?: ""))

            // Setting the text fires the row's TextWatcher, which writes the same phone back into
            // items.
            holder.itemView.etMobile.setText(phone)

            holder.updateAddIcon(position)
        }
    }

    override fun getItemCount(): Int = items.size


    fun addItems(mobileNumbers: List<MobileNumberView>?) {
        mobileNumbers?.run {
            items.addAll(this)
            notifyDataSetChanged()
        }
    }

    fun addFirstMobileNumber(mobileNumber: String?) {
        val mobileObj = createMobileNumberObj(mobileNumber)
        addFirstMobileNumber(mobileObj)
    }

    private fun createMobileNumberObj(mobileNumber: String?): MobileNumberView {
        return MobileNumberView(mobileNumber, CallUtils.countryZipCode)
    }

    // Inserts at index 0 without removing anything, so callers that replace the main number call
    // clear first; null is ignored.
    fun addFirstMobileNumber(mobileNumber: MobileNumberView?) {
        mobileNumber?.run {
            items.add(0, mobileNumber)
            notifyDataSetChanged()
        }
    }

    fun reset() {
        items.clear()
        addFirstMobileNumber("")
    }

    // Does not notify the RecyclerView; each caller follows it with an add that does.
    fun clear() {
        items.clear()
    }

    fun isEditingEnabled(isEnabled: Boolean) {
        this.isEditingEnabled = isEnabled
        notifyDataSetChanged()
    }

    // Drops rows with an empty phone but keeps one empty row if all were empty. For example,
    // ["123", "", "456"] becomes ["123", "456"], while ["", ""] becomes [""], which then makes
    // shouldShowError true.
    fun removeUnDefinded() {
        val temp = ArrayList<MobileNumberView>()
        items.forEach {
            if (it.phone.isNullOrEmpty().not()) {
                temp.add(it)
            }
        }
        items.clear()
        items.addAll(temp)
        notifyDataSetChanged()

        if (temp.isEmpty()) {
            addFirstMobileNumber("")
        }
    }

    fun shouldShowError() = items.any { it.phone.isNullOrEmpty() }

    fun getFirstItemMobile() = items.first()

    // For ["123", "", "456"] this returns only the "456" entry.
    fun getOtherPhones() = items.filterIndexed { index, s ->
        index != 0 && s.phone.isNullOrEmpty().not()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.etMobile.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The entry is replaced by a copy holding the new phone, and the add icon is
                    // re-evaluated so it becomes usable as soon as the last row has text.
                    val adapterPos = adapterPosition
                    items[adapterPos] = items[adapterPos].copy(phone = itemView.etMobile.text.toString())
                    updateAddIcon(adapterPos)
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
            })

            itemView.imgAddMobile.setOnClickListener {
                // New rows start empty, with the default country code from
                // CallUtils.countryZipCode.
                items.add(createMobileNumberObj(""))
                notifyDataSetChanged()
            }

            itemView.codeCountryPicker.setOnCountryChangeListener { // set to last selected country.
                val adapterPos = adapterPosition
                items[adapterPos] = items[adapterPos].copy(code = itemView.codeCountryPicker.selectedCountryCode)
            }
        }

        /**
         * For items ["555", ""] with editing on, row 0 hides its add icon and row 1 shows it
         * disabled and gray until text is typed; INVISIBLE keeps the icon's space in the row.
         */
        fun updateAddIcon(position: Int) {
            itemView.etMobile.isEnabled = isEditingEnabled
            itemView.etMobile.setTextColor(ContextCompat.getColor(itemView.context, if (isEditingEnabled) R.color.black else R.color.darkGray))
            itemView.imgAddMobile.apply {
                if (position == items.lastIndex && isEditingEnabled) {
                    visibility = View.VISIBLE
                    val isEnabled = items.last().phone.isNullOrEmpty().not()
                    this.isEnabled = isEnabled
                    imageTintList = ContextCompat.getColorStateList(context, if (isEnabled) R.color.blue else R.color.darkerGray)
                } else {
                    isEnabled = false
                    visibility = View.INVISIBLE
                }
            }
        }
    }
}
