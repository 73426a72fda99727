/*
 * Shows long toasts from a string resource or plain text, using the application instance as
 * context so callers need no Activity.
 */
package com.garvino.engazcrm.util

import android.app.Application
import android.widget.Toast
import com.garvino.engazcrm.application.GarvinoApplication

object ToastUtils
{
    private val context: Application
        get() = GarvinoApplication.instance

    fun showToast(strId: Int) {
        Toast.makeText(context, strId, Toast.LENGTH_LONG).show()
    }

    fun showToast(str: String) {
        Toast.makeText(context, str, Toast.LENGTH_LONG).show()
    }
}
