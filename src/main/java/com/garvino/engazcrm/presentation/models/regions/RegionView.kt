package com.garvino.engazcrm.presentation.models.regions

import com.garvino.engazcrm.presentation.models.PresentationModel

/**
 * View for Regions.
  */
data class RegionView (
    val regionId: Int?,
    val title: String?,
    val titleAr: String?
) : PresentationModel
