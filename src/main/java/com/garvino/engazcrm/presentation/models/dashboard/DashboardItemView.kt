/*
 * Pairs a nullable integer counter with a nullable title for display.
 */
package com.garvino.engazcrm.presentation.models.dashboard

import com.garvino.engazcrm.presentation.models.PresentationModel

data class DashboardItemView(
    val counter: Int?,
    val title: String?
) : PresentationModel
