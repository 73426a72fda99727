/*
 * Wraps a list of Brand entries with count, total, status and message, and every field is
 * nullable.
 */
package com.garvino.engazcrm.domain.models.brand

import com.garvino.engazcrm.domain.models.DomainModel

data class BrandList(
    val count: Int?,
    val list: List<Brand>?,
    val status: Boolean?,
    val total: Int?,
    val message: String?
) : DomainModel
