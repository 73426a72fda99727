/*
 * Holds one brand as a domain model, and every field, even the id, is nullable.
 */
package com.garvino.engazcrm.domain.models.brand

import com.garvino.engazcrm.domain.models.DomainModel

data class Brand(
    val brandId: Int?,
    val creationDate: String?,
    val titleAr: String?,
    val titleEn: String?
) : DomainModel
