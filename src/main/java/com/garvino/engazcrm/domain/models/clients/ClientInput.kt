/*
 * Carries nine optional settings as a DomainModel value, compared field by field, including the
 * selectList contents.
 */
package com.garvino.engazcrm.domain.models.clients

import com.garvino.engazcrm.domain.models.DomainModel

/**
 * Every parameter defaults to null, so ClientInput() with no arguments is valid.
 */
data class ClientInput(
    val cfId: Int? = null,
    val isPage: Int? = null,
    val isRequired: Int? = null,
    val isSystem: Int? = null,
    val key: String? = null,
    val order: String? = null,
    val selectList: List<String>? = null,
    val title: String? = null,
    val type: String? = null
):DomainModel
