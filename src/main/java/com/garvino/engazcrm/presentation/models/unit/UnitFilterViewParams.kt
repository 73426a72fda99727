package com.garvino.engazcrm.presentation.models.unit

import com.garvino.engazcrm.presentation.models.PresentationModel

/**
 * Filter ViewParams for Unit List.
 */
data class UnitFilterViewParams(
    val skip: Int,
    val take: Int,
    val projectId: Int? = null,
    val minPrice: Int? = null,
    val maxPrice: Int? = null,
    val minSpace: Int? = null,
    val maxSpace: Int? = null,
    val bedrooms: Int? = null,
    val bathrooms: Int? = null,
    val floor: Int? = null,
    val furnished: Int? = null,
    val sellRent: Int? = null
) : PresentationModel
