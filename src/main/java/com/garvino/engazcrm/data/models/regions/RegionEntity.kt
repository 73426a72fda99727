/*
 * Carries a region's id, title and titleAr, all nullable and without defaults, so every argument
 * must be passed.
 */
package com.garvino.engazcrm.data.models.regions

import com.garvino.engazcrm.data.models.Entity

data class RegionEntity(
    val regionId: Int?,
    val title: String?,
    val titleAr: String?
) : Entity
