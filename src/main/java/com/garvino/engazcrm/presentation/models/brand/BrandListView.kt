/*
 * Holds a brand list result for the presentation layer together with its count, total, status and
 * message.
 */
package com.garvino.engazcrm.presentation.models.brand

import com.garvino.engazcrm.presentation.models.PresentationModel

/**
 * Every field may be null, and so may each entry in list.
 */
data class BrandListView(val count: Int?,
                         val list: List<BrandView?>?,
                         val status: Boolean?,
                         val total: Int?,
                         val message: String?) : PresentationModel
