/*
 * Holds a reason's numeric id and title, both nullable and defaulting to null.
 */
package com.garvino.engazcrm.data.models.reason

import com.garvino.engazcrm.data.models.Entity

data class ReasonEntity(
    val reasonId: Int? = null,
    val title: String? = null,
) : Entity
