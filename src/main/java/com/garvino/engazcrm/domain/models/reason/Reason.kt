/*
 * Reason record whose fields default to null, so Reason() builds an empty instance.
 */
package com.garvino.engazcrm.domain.models.reason

import com.garvino.engazcrm.domain.models.DomainModel

data class Reason(
    val reasonId: Int? = null,
    val title: String? = null
) : DomainModel
