package com.garvino.engazcrm.ui.addaction.editclient

/**
 * Argument bundle keys; whoever writes and reads the arguments must use the same strings.
 */
private const val ADD_CLIENT_ARGS = "clientsArgs"
private const val EDIT_CLIENT_ARGS = "editClientsArgs"
private const val MOBILE_NUMBER_ARGS = "mobileNumberArgs"
