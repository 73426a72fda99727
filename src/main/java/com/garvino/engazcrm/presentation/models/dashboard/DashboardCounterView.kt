/*
 * Holds a nullable list of dashboard items together with a nullable status flag.
 */
package com.garvino.engazcrm.presentation.models.dashboard

import com.garvino.engazcrm.presentation.models.PresentationModel

data class DashboardCounterView(
    val list: List<DashboardItemView>?,
    val status: Boolean?
) : PresentationModel
