package com.garvino.engazcrm.presentation.models.stage

import com.garvino.engazcrm.presentation.models.PresentationModel

/**
 * View for Stage Lists.
 */
data class StageListView(
    val count : Int? = null,
    val list: List<StageView>? = null,
    val status: Boolean? = null,
    val total: Int? = null) : PresentationModel
