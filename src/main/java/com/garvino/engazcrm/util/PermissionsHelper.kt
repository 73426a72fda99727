/*
 * Checks and requests runtime permissions for one activity: storage, call log, calendar writing
 * and fine location. The request methods open the system dialog under a caller-chosen request
 * code, and arePermissionsGranted then reads the grantResults the activity receives for that code.
 */
package com.garvino.engazcrm.util

import android.Manifest
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The activity is the Context for checks and the host of the request dialogs, so results arrive in
 * its onRequestPermissionsResult.
 */
class PermissionsHelper(val activity: AppCompatActivity) {

    companion object {
        private const val READ_STORAGE_PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE
        private const val WRITE_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE
        private const val READ_PHONE_STATE_PERMISSION = Manifest.permission.READ_PHONE_STATE
        private const val READ_CALL_LOG_PERMISSION = Manifest.permission.READ_CALL_LOG
        private const val READ_CONTACTS_PERMISSION = Manifest.permission.READ_CONTACTS
        private const val SYSTEM_ALERT_WINDOW_PERMISSION = Manifest.permission.SYSTEM_ALERT_WINDOW
        const val CAMERA_PERMISSION = Manifest.permission.CAMERA
        private const val Write_CALENDER_PERMISSION = Manifest.permission.WRITE_CALENDAR
        private const val ACCESS_FINE_LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION

        val STORAGE_PERMISSIONS =  arrayOf(READ_STORAGE_PERMISSION, WRITE_STORAGE_PERMISSION)


        /**
         * Treated as one group: isCallLogPermissionGranted needs all three granted, and
         * canUserAskForPermissions checks the rationale flag of each.
         */
        val CALL_LOG_PERMISSIONS = arrayOf(
            READ_CALL_LOG_PERMISSION,
            READ_PHONE_STATE_PERMISSION,
            READ_CONTACTS_PERMISSION
        )
    }

    fun isReadStoragePermissionGranted(): Boolean {
        return (ContextCompat.checkSelfPermission(
            activity,
            READ_STORAGE_PERMISSION
        ) == PackageManager.PERMISSION_GRANTED)
    }
    fun isWriteStoragePermissionGranted(): Boolean {
        return (ContextCompat.checkSelfPermission(
            activity,
            WRITE_STORAGE_PERMISSION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    fun isWriteCalenderPermissionGranted(): Boolean {
        return (ContextCompat.checkSelfPermission(
            activity,
            Write_CALENDER_PERMISSION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    fun requestStoragePermissions( requestCode:Int){
        ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, requestCode)
    }

    fun requestReadCallLogPermissions( requestCode:Int){
        ActivityCompat.requestPermissions(activity, CALL_LOG_PERMISSIONS, requestCode)
    }

    fun requestWriteCalenderPermissions( requestCode:Int){
        ActivityCompat.requestPermissions(activity,
            arrayOf(Write_CALENDER_PERMISSION), requestCode)
    }

    /**
     * Stops at the first permission not granted, so one denied entry among the three makes the
     * group count as missing.
     */
    fun isCallLogPermissionGranted(): Boolean {
        for (permission in CALL_LOG_PERMISSIONS)
        {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }

        return true
    }

    fun isUserAllowedToAskForCallLogPermissions(): Boolean {
        return canUserAskForPermissions(CALL_LOG_PERMISSIONS)
    }

    /**
     * True only when shouldShowRequestPermissionRationale is true for every entry. That flag is
     * false before the first request and after the user chose not to be asked again, so one such
     * entry gives false. An empty array gives true.
     */
    fun canUserAskForPermissions(permissions: Array<String>): Boolean {
        for (permission in permissions)
        {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return false
            }
        }


        return true
    }

    fun isLocationPermissionGranted(): Boolean {
        return (ContextCompat.checkSelfPermission(
            activity,
            ACCESS_FINE_LOCATION_PERMISSION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    fun requestLocationPermissions( requestCode:Int){
        ActivityCompat.requestPermissions(activity,
            arrayOf(ACCESS_FINE_LOCATION_PERMISSION), requestCode)
    }

    /**
     * For example, [GRANTED, DENIED] gives false and [GRANTED, GRANTED] gives true. Null or empty,
     * as after a cancelled request, gives false.
     */
    fun arePermissionsGranted(grantResults: IntArray?): Boolean {
        // If request is cancelled, the result arrays are empty.
        if (grantResults != null && grantResults.isNotEmpty()) {
            for (permissionResult in grantResults) {
                if (permissionResult == PackageManager.PERMISSION_DENIED) {
                    return false
                }
            }
            return true
        }
        return false
    }



}
