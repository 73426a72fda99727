/*
 * Drives a RecyclerView form of client fields, picking a row layout from each ClientInputView's
 * flags and binding text, spinner, date and mobile-number rows. Listeners in the view holders
 * write each edit into two maps: editableInputs, which holds what a row shows when it is bound
 * again, and moreInfoData, through addItemChanged and removeItem, which holds the values to
 * submit. Callers load rows with setItem, then values with setInputs, and read results through
 * validateInputs, getFormattedInputs or getConfirmedFilterData. getConfirmedFilterData snapshots
 * the working maps into the original maps, and resetFilterToLast copies that snapshot back, so the
 * pair works as commit and rollback.
 */
package com.garvino.engazcrm.ui.addaction.editclient

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garvino.engazcrm.R
import com.garvino.engazcrm.application.GarvinoApplication
import com.garvino.engazcrm.presentation.models.clients.ClientInputView
import com.garvino.engazcrm.ui.myclients.PickDateDialogFragment
import com.garvino.engazcrm.util.getBold
import com.garvino.engazcrm.util.isEmailValid
import com.garvino.engazcrm.util.setColoredText
import com.garvino.engazcrm.util.with

/**
 * isVersion1 is only handed to the mobile-number adapter. isStartAndEndDate makes date rows store
 * a from/to range instead of a single date. With a null fragment manager, tapping a date row does
 * nothing.
 */
class ClientInputAdapter(
    isVersion1: Boolean,
    private val isStartAndEndDate: Boolean = false,
    private val supportFragmentManager: FragmentManager?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds on-screen state per key: raw text for text rows and the chosen entry's text for select
     * rows. Values to submit are kept apart in moreInfoData.
     */
    private val items = mutableListOf<ClientInputView>()
    private val editableInputs = HashMap<String?, String?>()
    /**
     * Working from/to ranges per key, filled only when isStartAndEndDate is set;
     * originalSearchFilterDates holds the last confirmed copy.
     */
    val editableSearchFilterDates = HashMap<String, Pair<String, String>>()
    val originalSearchFilterDates = HashMap<String, Pair<String, String>>()
    /**
     * One adapter instance is shared by every mobile row, so all of them show the same list of
     * numbers.
     */
    val mobileAdapter = MobileNumbersEditClientsAdapter(isVersion1)
    /**
     * Values to submit, keyed by field key. For checkbox rows it holds the localized yes/no text
     * until getFormattedInputs turns it into "1" or "0".
     */
    val moreInfoData = HashMap<String, String>()
    /**
     * Snapshot that resetFilterToLast restores; it is refreshed by getConfirmedFilterData and
     * setInputs.
     */
    val originalMoreInfoData = HashMap<String, String>()

    init {
        // Starts with one empty, editable number so the mobile row has an input field before any
        // data arrives.
        mobileAdapter.addFirstMobileNumber("")
        mobileAdapter.isEditingEnabled(true)
    }

    /**
     * Ordinals serve as RecyclerView view types. TEXT, NUMBER and LINK all end up in a
     * TextViewHolder.
     */
    private enum class TYPES {
        TEXT,
        NUMBER,
        SELECT,
        MOBILE,
        DATE,
        LINK,
        CHECKBOX
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Checkbox rows reuse the spinner layout and SpinnerViewHolder, showing yes/no entries
        // that formatCheckBoxItems adds.
        return if (viewType == TYPES.SELECT.ordinal || viewType == TYPES.CHECKBOX.ordinal) {
            SpinnerViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_client_input_spinner, parent, false
                )
            )
        } else if (viewType == TYPES.MOBILE.ordinal) {
            MobileViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_inputs_reyclerview, parent, false
                )
            )
        } else if (viewType == TYPES.DATE.ordinal) {
            DateViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_input_date, parent, false
                )
            )
        } else
            TextViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_client_input_text, parent, false
                )
            )
    }

    override fun getItemViewType(position: Int): Int {
        val filter = this.items[position]

        // Flags are checked in a fixed order and the first match wins. An item that has both
        // isText and isList set becomes TEXT, and isMobile beats everything else.
        if (filter.isMobile) {
            return TYPES.MOBILE.ordinal
        }

        return when {
            filter.isNumber -> TYPES.NUMBER.ordinal
            filter.isText -> TYPES.TEXT.ordinal
            filter.isList -> TYPES.SELECT.ordinal
            filter.isLink -> TYPES.LINK.ordinal
            filter.isCheckBox -> TYPES.CHECKBOX.ordinal
            filter.isDate -> TYPES.DATE.ordinal
            else -> TYPES.TEXT.ordinal
        }
    }

    override fun getItemCount() = this.items.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class. Anything that is not one of the listed holders is cast
        // to TextViewHolder.
        when (holder) {
            is SpinnerViewHolder -> {
                setupSpinnerViewHolder(holder, position)
            }
            is MobileViewHolder -> {
                setupMobileViewHolder(holder, position)
            }
            is DateViewHolder -> {
                setupDateViewHolder(holder, position)
            }
            is CheckBoxViewHolder -> {
                setupCheckBoxViewHolder(holder, position)
            }
            else -> {
                setupTextViewHolder(holder as TextViewHolder, position)
            }
        }
    }

    private fun setupCheckBoxViewHolder(holder: CheckBoxViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<CheckBox>(R.id.checkboxInputData).text = item.title ?: ""
        // A stored "1" means checked; any other value or a missing key leaves the box unchecked.
        holder.itemView.findViewById<CheckBox>(R.id.checkboxInputData).isChecked =
            editableInputs[item.key] == "1"
    }

    private fun setupMobileViewHolder(holder: MobileViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as RecyclerView).adapter = mobileAdapter
    }

    private fun setupDateViewHolder(holder: DateViewHolder, position: Int) {
        holder.tvDate.hint = items[position].title ?: ""
        // Shows whatever string was last stored for the key: the plain date, or the formatted
        // from/to text in range mode.
        holder.tvDate.setColoredText(editableInputs[items[position].key] ?: "")
    }

    private fun setupTextViewHolder(holder: TextViewHolder, position: Int) {
        val item = items[position]
        holder.textView.hint = item.title

        // A missing key clears the field, so a recycled view does not keep text from another row.
        if (editableInputs.containsKey(item.key)) {
            holder.textView.text = editableInputs[item.key] ?: ""
        } else
            holder.textView.text = ""

        // isText is tested before isEmail, so the email keyboard appears only for items that are
        // not also marked as text.
        when {
            item.isText -> holder.textView.inputType = InputType.TYPE_CLASS_TEXT
            item.isEmail -> holder.textView.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            item.isNumber -> holder.textView.inputType = InputType.TYPE_CLASS_NUMBER
            else -> holder.textView.inputType = InputType.TYPE_CLASS_TEXT
        }
    }

    inner class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDate = itemView.findViewById<TextView>(R.id.tvInputDate)

        init {
            tvDate.setOnClickListener {
                this@ClientInputAdapter.supportFragmentManager?.let { it1 ->
                    val dialog = PickDateDialogFragment()
                    dialog.initDialog(object : PickDateDialogFragment.OnDatePicked {
                        override fun onDataPicked(from: String, to: String, isStartAndEnd: Boolean) {
                            val fullDate = formatFromAndToTextView(tvDate.context, from, to)
                            tvDate.setColoredText(fullDate)
                            // adapterPosition is read when the date is picked, not when the
                            // listener was attached, so the key follows the row the holder is
                            // currently bound to.
                            editableInputs[items[adapterPosition].key] = fullDate
                            handleDateAdding(fullDate, from, to)
                        }
                    }, isStartAndEndDate)
                    dialog.show(it1, "pickdate")
                }
            }

        }

        internal fun handleDateAdding(
            fullDate: String,
            from: String,
            to: String
        ) {
            // In single-date mode the date goes straight into moreInfoData. In range mode only the
            // pair is kept, in editableSearchFilterDates, and moreInfoData is left unchanged.
            items[adapterPosition].key?.let {
                if (!isStartAndEndDate)
                    this@ClientInputAdapter.addItemChanged(
                        it,
                        fullDate
                    )
                else
                    editableSearchFilterDates[it] = Pair(from, to)
            }
        }

        fun formatFromAndToTextView(context: Context, from: String, to: String): String {
            val fromToText: String
            // In range mode, from "01/02" and to "05/02" produce the bold "from" label, then
            // "01/02", then the bold "to" label, then "05/02". Otherwise the result is just from.
            if (this@ClientInputAdapter.isStartAndEndDate) {
                fromToText = context.getString(R.string.from).getBold()
                    .with(from)
                    .with(context.getString(R.string.to).getBold())
                    .with(to)
            } else {
                fromToText = from
            }
            return fromToText
        }
    }

    inner class CheckBoxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<CheckBox>(R.id.checkboxInputData)
                .setOnCheckedChangeListener { buttonView, isChecked ->
                    val status = if (isChecked) "1" else "0"
                    // Writes "1" or "0" both to the display map and to the submit map.
                    editableInputs[items[adapterPosition].key] = status
                    this@ClientInputAdapter.addItemChanged(items[adapterPosition].key!!, status)
                }
        }
    }

    inner class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView = itemView as TextView

        init {
            textView.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // A negative adapterPosition means the holder is not bound to a row, so the
                    // change is ignored.
                    if (adapterPosition >= 0) {
                        val filter = items[adapterPosition]
                        filter.key?.let {
                            // Emptying a field drops its key from moreInfoData, which makes a
                            // mandatory field fail validateInputs. The empty string is still kept
                            // for display.
                            if (s.toString().isEmpty())
                                this@ClientInputAdapter.removeItem(it)
                            else
                                addItemChanged(it, textView.text.toString())
                            editableInputs[filter.key] = textView.text.toString()
                        }

                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    //pass
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    //pass
                }

            })
        }
    }

    inner class MobileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            (itemView as RecyclerView).layoutManager = LinearLayoutManager(itemView.context)
        }
    }

    inner class SpinnerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val spinner = itemView as Spinner

        init {
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // A negative adapterPosition means the holder is not bound to a row, so the
                    // selection is ignored.
                    if (adapterPosition < 0)
                        return

                    val filter = items[adapterPosition]
                    // Row 0 is the title, so choosing it clears the value. Row n maps to
                    // selectList[n-1]; with list ["A","B"], row 2 stores "B".
                    if (position == 0)
                        this@ClientInputAdapter.removeItem(filter.key!!)
                    else
                        filter.selectList?.get(position - 1)
                            ?.let { selectedItem ->
                                this@ClientInputAdapter.addItemChanged(
                                    filter.key!!,
                                    selectedItem
                                )
                            }
                    // Keeps the chosen text here too (none for the title row), as the binding reads it.
                    editableInputs[filter.key!!] = filter.selectList?.getOrNull(position - 1)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    //pass
                }
            }
        }


    }

    /**
     * Expects data.selectList to be non-null. Returns the index of the first entry equal to key,
     * or null when nothing matches.
     */
    private fun getItemPositionWithKey(
        data: ClientInputView,
        key: String?
    ): Int? {
        data.selectList!!.forEachIndexed { index, s ->
            if (s == key) {
                return index
            }
        }
        return null
    }


    private fun setupSpinnerViewHolder(holder: SpinnerViewHolder, position: Int) {
        // A new SpinnerAdapter is built on every bind. setItems must run before setTitle, because
        // setItems clears the list.
        val adapter = SpinnerAdapter(holder.spinner.context)
        val data = items[position]
        data.selectList?.let {
            adapter.setItems(it)
        }
        adapter.setTitle(data.title)
        holder.spinner.adapter = adapter
        // Checkbox rows store "1"/"0", but their list holds yes/no text, so the stored value is
        // mapped back before the lookup. "1" becomes yes at index 0, which selects spinner row 1.
        if (editableInputs.containsKey(data.key)) {
            // The title occupies the first spinner row, so list entries are shifted by one
            val stored = editableInputs[data.key].let { v ->
                if (!data.isCheckBox) v
                else when (v) {
                    "1" -> GarvinoApplication.instance.getString(R.string.yes)
                    "0" -> GarvinoApplication.instance.getString(R.string.no)
                    else -> v
                }
            }
            val position = getItemPositionWithKey(data, stored)?.let { it + 1 } ?: 0
            holder.spinner.setSelection(position)
        } else
            holder.spinner.setSelection(0)

    }

    /**
     * Replaces the rows and clears only the display map. moreInfoData and the snapshots are kept.
     */
    fun setItem(items: List<ClientInputView>) {
        this.items.clear()
        this.items.addAll(formatCheckBoxItems(items))
        editableInputs.clear()
        notifyDataSetChanged()
    }

    /**
     * Each checkbox item is copied with a two-entry list, yes then no, so it can be shown as a
     * spinner. Other items pass through unchanged.
     */
    private fun formatCheckBoxItems(items: List<ClientInputView>): List<ClientInputView> {
        return items.map {
            if (it.isCheckBox)
                it.copy(
                    selectList = arrayListOf(
                        GarvinoApplication.instance.getString(R.string.yes),
                        GarvinoApplication.instance.getString(R.string.no)
                    )
                )
            else
                it
        }
    }

    fun setInputs(moreInfo: Map<String, String>?) {
        // A null map resets the whole form, mobile numbers included.
        if (moreInfo == null) {
            editableInputs.clear()
            editableSearchFilterDates.clear()
            originalSearchFilterDates.clear()
            originalMoreInfoData.clear()
            moreInfoData.clear()
            mobileAdapter.clear()
            notifyDataSetChanged()
            return
        }
        moreInfo.forEach {
            if (it.key == null) {
                return@forEach
            }
            // A key with no matching row gets a bare ClientInputView with only its key set. Only
            // keys that already had a row are recorded in originalMoreInfoData.
            val filterItem = getItemWithKey(it.key!!)
            if (filterItem == null)
                items.add(
                    ClientInputView(
                        key = it.key!!,
                    )
                )
            editableInputs[it.key] = it.value
            filterItem?.key?.let { key ->
                this.originalMoreInfoData[key] = it.value
            }

        }

        // Sorts by numeric order. Missing or non-numeric orders count as null and sort first, so
        // orders "2", none, "1" end up as none, "1", "2".
        items.sortBy { it.order?.toIntOrNull() }
        notifyDataSetChanged()
    }

    /**
     * Returns (true, item) for the first row that fails and (false, null) when every row passes. A
     * row fails if it is an email field with a non-empty value that fails isEmailValid, or a
     * mandatory field with no key in moreInfoData.
     */
    fun validateInputs(): Pair<Boolean, ClientInputView?> {
        items.forEach {
            if (it.isEmail && moreInfoData[it.key].isNullOrEmpty().not()) {
                if (!moreInfoData[it.key]!!.isEmailValid()) {
                    return Pair(true, it)
                }
            }

            if (it.isMandatory && !moreInfoData.containsKey(it.key))
                return Pair(true, it)
        }
        return Pair(false, null)
    }

    private fun getItemWithKey(key: String): ClientInputView? {
        items.forEach {
            if (it.key == key) return it
        }
        return null
    }

    internal fun addItemChanged(key: String, id: String) {
        moreInfoData[key] = id
    }

    internal fun removeItem(key: String): String? {
        return moreInfoData.remove(key)
    }

    /**
     * getCount and getItem read this class's own list, not the list ArrayAdapter keeps internally.
     */
    private class SpinnerAdapter(context: Context) :
        ArrayAdapter<String>(context, R.layout.item_spinner) {
        val items = ArrayList<String>()
        override fun getCount() = items.size
        override fun getItem(position: Int) = items[position]

        fun setItems(channels: List<String>) {
            this.items.clear()
            this.items.addAll(channels)
            notifyDataSetChanged()
        }

        /**
         * Puts the title at index 0, so it must be called after setItems, which clears the list. A
         * null title adds an empty row.
         */
        fun setTitle(title: String?) {
            items.add(0, title ?: "")
            notifyDataSetChanged()
        }
    }

    /**
     * Rolls the form back to the last confirmed snapshot. The snapshot goes into both maps, so the
     * rows show the same values that will be submitted.
     */
    fun resetFilterToLast() {
        this.editableInputs.clear()
        this.moreInfoData.clear()
        this.moreInfoData.putAll(originalMoreInfoData)
        this.editableInputs.putAll(originalMoreInfoData)
        this.editableSearchFilterDates.clear()
        this.editableSearchFilterDates.putAll(this.originalSearchFilterDates)
        notifyDataSetChanged()
    }

    /**
     * Commits the working values as the new snapshot. It returns the live moreInfoData map, not a
     * copy.
     */
    fun getConfirmedFilterData(): Map<String, String> {
        originalMoreInfoData.clear()
        originalMoreInfoData.putAll(moreInfoData)
        originalSearchFilterDates.clear()
        originalSearchFilterDates.putAll(editableSearchFilterDates)
        return this.moreInfoData
    }

    fun getFormattedInputs(): HashMap<String, String> {
        // Only replaces values of keys that already exist, so the map keeps the same set of keys
        // while it is being iterated.
        this.moreInfoData.forEach {
            val res = this.items.firstOrNull { item ->
                it.key == item.key && item.isCheckBox
            }
            if (res != null) {
                if (it.value == GarvinoApplication.instance.getString(R.string.yes))
                    this.moreInfoData[it.key] = "1"
                if (it.value == GarvinoApplication.instance.getString(R.string.no))
                    this.moreInfoData[it.key] = "0"
            }
        }

        return this.moreInfoData
    }

    /**
     * Like setInputs(null), but it leaves the mobile numbers in place.
     */
    fun clearFilter() {
        this.editableInputs.clear()
        this.moreInfoData.clear()
        this.originalMoreInfoData.clear()
        this.originalSearchFilterDates.clear()
        this.editableSearchFilterDates.clear()
        notifyDataSetChanged()
    }
}
