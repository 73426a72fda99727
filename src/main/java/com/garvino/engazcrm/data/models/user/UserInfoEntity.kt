/*
 * User profile record holding ids, contact details, role, and string lists of controls and
 * features; every field may be null.
 */
package com.garvino.engazcrm.data.models.user

import com.garvino.engazcrm.data.models.Entity

data class UserInfoEntity(
    val atId: Int?,
    val controls: List<String>?,
    val creationDate: String?,
    val email: String?,
    val features: List<String>?,
    val fullName: String?,
    val mobile: String?,
    val isActive: Int?,
    val profilePhoto: String?,
    val role: String?,
    val userId: Int?,
    val queueId: String?
):Entity
