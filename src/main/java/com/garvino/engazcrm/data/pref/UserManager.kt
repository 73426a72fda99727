/*
 * Answers role and permission questions for the signed-in user by reading the stored user and the
 * acting-as-manager flag through PreferencesHelper. A user counts as a manager when the stored
 * atId matches one of four admin constants. Each permission combines that check with the flag,
 * which reads true until it is saved. Nothing is cached, so every access reads preferences again.
 */
package com.garvino.engazcrm.data.pref

import com.garvino.engazcrm.common.GlobalConstants.ADMIN_ET_ID_1
import com.garvino.engazcrm.common.GlobalConstants.ADMIN_ET_ID_12
import com.garvino.engazcrm.common.GlobalConstants.ADMIN_ET_ID_2
import com.garvino.engazcrm.common.GlobalConstants.ADMIN_ET_ID_3
import kotlin.reflect.KFunction

class UserManager(private val preferencesHelper: PreferencesHelper) {

    /**
     * Returns the reference without calling it, so nothing is cleared until the caller invokes it.
     */
    fun clearToken(): KFunction<Unit> = preferencesHelper::clearToken

    // Applies isManager and returns a reference to the setter
    fun setActingAsManager(isManager: Boolean): KFunction<Unit> {
        preferencesHelper.setActingAsManager(isManager)
        return preferencesHelper::setActingAsManager
    }

    fun isActingAsManager() = preferencesHelper.isActingAsManager()

    fun isCurrentUserManger() = isUserIdManager(preferencesHelper.getUser()?.atId)

    val isAutomotiveCompany: Boolean
        get() = preferencesHelper.getCompanyType() == "automotive"

    val isUserAllowedToAddClients: Boolean
        get() {
            if (isCurrentUserManger() && isActingAsManager()) {
                return true
            }

            preferencesHelper.getUser()?.features?.forEach {
                if (it == "add_client") {
                    return true
                }
            }

            return false
        }


    val isUserAllowedToShowQueue: Boolean
        get() {
            val userQueueId = preferencesHelper.getUser()?.queueId
            return if (!userQueueId.isNullOrEmpty()) {
                // A manager who is acting as manager does not see the queue. For example, queueId
                // "5" with both checks true gives false.
                if (isActingAsManager() && isCurrentUserManger()) false
                else true
            } else {
                false
            }
        }

    companion object {
        /**
         * A null atId matches no constant, so the result is false.
         */
        fun isUserIdManager(atId: Int?) =
            atId == ADMIN_ET_ID_1 || atId == ADMIN_ET_ID_2 || atId == ADMIN_ET_ID_3 || atId == ADMIN_ET_ID_12
    }

}
