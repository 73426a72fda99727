/*
 * Holds a user's profile, role, permissions and account details for the presentation layer; every
 * field defaults to null, so an instance can be built from partial data.
 */
package com.garvino.engazcrm.presentation.models.user

import com.garvino.engazcrm.common.UserUtils
import com.garvino.engazcrm.presentation.models.PresentationModel

data class UserInfoView(
    val atId: Int? = null,
    val controls: List<String>? = null,
    val creationDate: String? = null,
    val email: String? = null,
    val features: List<String>? = null,
    val fullName: String? = null,
    val mobile: String? = null,
    val isActive: Int? = null,
    val profilePhoto: String? = null,
    val role: String? = null,
    val userId: Int? = null,
    val queueId: String? = null,
) : PresentationModel {
    /**
     * Manager status depends only on atId, which UserUtils receives as is, including null.
     */
    fun isManagerUser(): Boolean = UserUtils.isUserManager(atId)
}
