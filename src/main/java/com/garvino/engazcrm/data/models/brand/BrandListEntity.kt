/*
 * Wraps a list of brands with count, total, status flag and message, all nullable.
 */
package com.garvino.engazcrm.data.models.brand

import com.garvino.engazcrm.data.models.Entity

data class BrandListEntity(
    val count: Int?,
    val list: List<BrandEntity>?,
    val status: Boolean?,
    val total: Int?,
    val message: String?
):Entity
