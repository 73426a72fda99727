/*
 * Turns call durations in seconds and timestamp strings into display text, returning null for
 * missing input.
 */
package com.garvino.engazcrm.util

import java.text.SimpleDateFormat
import java.util.Date

object DateUtils {
    fun convertSecondsToHoursMinutesFormat(callDuration: String?): String? {
        if (callDuration == null) return null
        // Non-numeric input gives null. 3725 splits into 1, 2 and 5 and prints '01:02:05'. Hours
        // are not capped, so 360000 prints '100:00:00'.
        val totalSec = callDuration.toIntOrNull() ?: return null
        val hours = totalSec / 3600
        val minutes = totalSec % 3600 / 60
        val seconds = totalSec % 60
        return convertTimeIntToStrFormatted(hours) + ":" + convertTimeIntToStrFormatted(minutes) + ":" + convertTimeIntToStrFormatted(
            seconds
        )
    }

    private fun convertTimeIntToStrFormatted(hours: Int): String? {
        var result: String? = hours.toString()
        when (result?.length) {
            0 -> result = "00"
            1 -> result = "0$result"
        }
        return result
    }

    fun convertTimeToDateFormatted(time: String?): String? {
        if (time.isNullOrEmpty())
            return null

        // Input must match this pattern or parse throws. Both formats use the default locale and
        // time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = sdf.parse(time) as Date
        val formatter = SimpleDateFormat("hh:mm aa E, dd MMM yyyy")

        return formatter.format(date)
    }
}
