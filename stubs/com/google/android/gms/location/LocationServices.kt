// Stand-in for Google Play services' com.google.android.gms.location.LocationServices (play-services-location,
// not in this build): the fused client hands on to Android's LocationManager. Only the members the app calls.
package com.google.android.gms.location

import android.content.Context

object LocationServices {

    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        FusedLocationProviderClient(context)
}
