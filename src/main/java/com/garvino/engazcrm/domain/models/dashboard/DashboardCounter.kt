/*
 * Wraps a nullable list of DashboardItem entries with a nullable status flag.
 */
package com.garvino.engazcrm.domain.models.dashboard

import com.garvino.engazcrm.domain.models.DomainModel

data class DashboardCounter(
    val list: List<DashboardItem>?,
    val status: Boolean?
) : DomainModel
