package com.garvino.engazcrm.ui.addaction.unit

/**
 * Key under which the client arguments are stored.
 */
private const val CLIENT_ARGS = "clientsArgs"
private const val TAKE = 10
