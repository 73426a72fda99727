/*
 * Holds one client input field's settings as an Entity, with every property nullable.
 */
package com.garvino.engazcrm.data.models.clients

import com.garvino.engazcrm.data.models.Entity

/**
 * The null defaults let it be built with no arguments.
 */
data class ClientInputEntity(
    val cfId: Int? = null,
    val isPage: Int? = null,
    val isRequired: Int? = null,
    val isSystem: Int? = null,
    val key: String? = null,
    val order: String? = null,
    val selectList: List<String>? = null,
    val title: String? = null,
    val type: String? = null
) : Entity
