/*
 * Immutable event value with a single flag telling whether the action is done.
 */
package com.garvino.engazcrm.messaging

data class ActionTakenEvent(val isActionDone: Boolean)
