/*
 * Bundles criteria for filtering units, where skip and take have no defaults and must be given.
 */
package com.garvino.engazcrm.domain.models.unit

import com.garvino.engazcrm.domain.models.DomainModel

data class UnitFilterParams(
    val skip:Int,
    val take:Int,
    val projectId: Int? = null,
    val minPrice: Int? = null,
    val maxPrice: Int? = null,
    val minSpace: Int? = null,
    val maxSpace: Int? = null,
    val bedrooms: Int? = null,
    val bathrooms: Int? = null,
    val floor: Int? = null,
    val furnished: Int? = null,
    val sellRent: Int? = null):DomainModel
