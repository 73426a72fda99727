/*
 * Groups paging and filter values for a unit query. Only skip and take must be given, and every
 * other field is a nullable Int that defaults to null.
 */
package com.garvino.engazcrm.data.models.unit

import com.garvino.engazcrm.data.models.Entity

data class UnitFilterParamsEntity(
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
) : Entity
