/*
 * Shows a calendar dialog and hands the chosen day, or range of days, back to a caller as
 * "yyyy-MM-dd" strings. Call initDialog before the dialog is shown, so the callback and range flag
 * are set. OK picks the single-date path or the range path from that flag. Both paths send the
 * result through OnDatePicked and close the dialog.
 */
package com.garvino.engazcrm.ui.myclients

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.garvino.engazcrm.R
import com.garvino.engazcrm.util.ToastUtils
import com.savvi.rangedatepicker.CalendarPickerView
import kotlinx.android.synthetic.main.dialog_pick_date_range.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PickDateDialogFragment : DialogFragment() {

    /**
     * If this is left null, pressing OK with a valid selection does nothing and the dialog stays
     * open.
     */
    var callback: OnDatePicked? = null
    /**
     * Starts false, so a dialog shown without initDialog uses the single-date path, even though
     * initDialog defaults the flag to true.
     */
    private var isRange = false

    interface OnDatePicked {
        fun onDataPicked(from: String, to: String, isRange: Boolean)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        dialog?.setTitle(" ")
        return inflater.inflate(R.layout.dialog_pick_date_range, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFragment)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val lastYear = Calendar.getInstance()
        lastYear.add(Calendar.YEAR, -10)

        val nextYear = Calendar.getInstance()
        nextYear.add(Calendar.YEAR, 10)

        // Selectable days span ten years before and after today, with month headers such as
        // "March, 2025". The view is put into range mode whichever path OK later takes.
        calendarView.init(lastYear.time, nextYear.time, SimpleDateFormat("MMMM, yyyy", Locale.ENGLISH))
            .inMode(CalendarPickerView.SelectionMode.RANGE)

        calendarView.scrollToDate(Date())

        btnOk.setOnClickListener {
            if (isRange)
                onRangeDatesSelected()
            else
                onDateSelected()
        }
    }

    private fun onDateSelected() {
        if (calendarView.selectedDate != null) {
            callback?.apply {
                // A single pick sends the same formatted day as both from and to.
                onDataPicked(formatDate(calendarView.selectedDate), formatDate(calendarView.selectedDate), isRange)
                dismiss()
            }
        } else {
            ToastUtils.showToast(R.string.error_select_date)
        }

    }

    private fun onRangeDatesSelected() {
        if (calendarView.selectedDates.isNotEmpty()) {
            callback?.apply {
                // From is the first entry of the selection list and to is the last; a one-day
                // range gives equal strings.
                onDataPicked(formatDate(calendarView.selectedDates.first()), formatDate(calendarView.selectedDates.last()), isRange)
                dismiss()
            }
        } else {
            ToastUtils.showToast(R.string.error_select_date)
        }
    }

    private fun formatDate(calendar: Date): String {
        // Date.time is epoch milliseconds, which DateFormat.format accepts and formats as that
        // instant.
        return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time)
    }

    /**
     * Call this before the dialog is shown; it sets the fields that OK reads.
     */
    fun initDialog(callback: OnDatePicked, isRange: Boolean = true) {
        this.callback = callback
        this.isRange = isRange
    }
}
