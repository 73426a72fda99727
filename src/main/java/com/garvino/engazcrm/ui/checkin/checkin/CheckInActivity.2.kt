package com.garvino.engazcrm.ui.checkin.checkin

private const val CLIENT_ID_ARG = "client_id"
private const val LOCATION_PERMISSION_REQUEST_CODE = 1
/**
 * The literal 2 is also matched in CheckedInLocationsActivity.onRequestPermissionsResult.
 */
private const val WRITE_STORAGE_PERMISSION_REQUEST_CODE = 2
