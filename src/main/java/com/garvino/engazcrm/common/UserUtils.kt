/*
 * Decides whether a role id marks a manager: it returns true only for 1, 2, 3 or 12, and null
 * gives false.
 */
package com.garvino.engazcrm.common

object UserUtils {

    fun isUserManager(atId: Int?): Boolean {
        return (atId != null && atId == GlobalConstants.ADMIN_ET_ID_1) ||
                (atId != null && atId == GlobalConstants.ADMIN_ET_ID_2) ||
                (atId != null && atId == GlobalConstants.ADMIN_ET_ID_3) ||
                (atId != null && atId == GlobalConstants.ADMIN_ET_ID_12)
    }
}
