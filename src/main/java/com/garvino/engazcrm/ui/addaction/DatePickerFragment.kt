package com.garvino.engazcrm.ui.addaction

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * Shows the platform date picker, opened on today, and hands the picked date to the call back.
 */
class DatePickerFragment : DialogFragment() {

    private var callBack: DatePickerDialog.OnDateSetListener? = null

    fun setCallBack(callBack: DatePickerDialog.OnDateSetListener) {
        this.callBack = callBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored with a recreated activity, it has no call back for the picked date, and the
        // form that opened it is built anew, so it closes.
        if (callBack == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        return DatePickerDialog(
            requireContext(),
            callBack,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }
}
