package com.garvino.engazcrm.ui.addaction

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * Shows the platform time picker, opened on the current time, and hands the picked time to the
 * call back.
 */
class TimePickerFragment : DialogFragment() {

    private var callBack: TimePickerDialog.OnTimeSetListener? = null

    fun setCallBack(callBack: TimePickerDialog.OnTimeSetListener) {
        this.callBack = callBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored with a recreated activity, it has no call back for the picked time, and the
        // form that opened it is built anew, so it closes.
        if (callBack == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        return TimePickerDialog(
            requireContext(),
            callBack,
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            DateFormat.is24HourFormat(requireContext())
        )
    }
}
