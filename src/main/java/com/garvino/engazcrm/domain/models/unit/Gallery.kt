/*
 * Gallery entry with a path and title, each defaulting to null.
 */
package com.garvino.engazcrm.domain.models.unit

import com.garvino.engazcrm.domain.models.DomainModel

data class Gallery(
    val path: String? = null,
    val title: String? = null,

    ) : DomainModel
