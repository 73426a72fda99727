/*
 * Holds one brand's id, creation date and Arabic and English titles, each nullable.
 */
package com.garvino.engazcrm.data.models.brand

import com.garvino.engazcrm.data.models.Entity

data class BrandEntity(
    val brandId: Int?,
    val creationDate: String?,
    val titleAr: String?,
    val titleEn: String?
):Entity
