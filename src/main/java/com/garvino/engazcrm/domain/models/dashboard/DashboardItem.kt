/*
 * A single dashboard entry: a nullable title paired with a nullable Int counter.
 */
package com.garvino.engazcrm.domain.models.dashboard

import com.garvino.engazcrm.domain.models.DomainModel

data class DashboardItem(
    val counter: Int?,
    val title: String?
) : DomainModel
