/*
 * Pairs a path string with a title, and both default to null.
 */
package com.garvino.engazcrm.data.models.unit

import com.garvino.engazcrm.data.models.Entity

data class GalleryEntity(
    val path: String? = null,
    val title: String? = null,
) : Entity
