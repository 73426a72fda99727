package com.garvino.engazcrm.ui.addaction

/**
 * Must differ from any other request code this fragment handles, so the permission result can be
 * matched.
 */
private const val WRITE_CALENDER_PERMISSION_REQUEST_CODE = 1
