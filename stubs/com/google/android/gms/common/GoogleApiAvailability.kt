// Stand-in for Google Play services' com.google.android.gms.common.GoogleApiAvailability (play-services-base,
// not in this build): the device here counts as having Play services. Only the members the app calls.
package com.google.android.gms.common

import android.content.Context

class GoogleApiAvailability private constructor() {

    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

    companion object {
        private val instance = GoogleApiAvailability()

        @JvmStatic
        fun getInstance(): GoogleApiAvailability = instance
    }
}
