package com.garvino.engazcrm.presentation.models.reason

import com.garvino.engazcrm.presentation.models.PresentationModel

/**
 * View for Reasons.
  */
data class ReasonView (
    val reasonId: Int? = null,
    val title: String? = null
) : PresentationModel
