/*
 * Describes one brand for the presentation layer by id, creation date and two titles.
 */
package com.garvino.engazcrm.presentation.models.brand

import com.garvino.engazcrm.presentation.models.PresentationModel

/**
 * All fields default to null, so an instance can be built from any subset of values.
 */
data class BrandView(val brandId: Int? = null,
                     val creationDate: String? = null,
                     val titleAr: String? = null,
                     val titleEn: String? = null
) : PresentationModel
