/*
 * Carries a user's profile, role, controls and features lists and identifiers as a DomainModel;
 * every field is nullable, so any may be absent.
 */
package com.garvino.engazcrm.domain.models.user

import com.garvino.engazcrm.domain.models.DomainModel

data class UserInfo(
    val atId: Int?,
    val controls: List<String?>?,
    val creationDate: String?,
    val email: String?,
    val features: List<String?>?,
    val fullName: String?,
    val mobile: String?,
    val isActive: Int?,
    val profilePhoto: String?,
    val role: String?,
    val userId: Int?,
    val queueId: String?
): DomainModel
