package com.garvino.engazcrm.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object LocationUtil {

    /**
     * Opens a maps app at the point, with a pin on it. Without both coordinates nothing opens.
     */
    fun openLocationInMap(context: Context, lat: Double?, lng: Double?) {
        if (lat == null || lng == null) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lng?q=$lat,$lng"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
