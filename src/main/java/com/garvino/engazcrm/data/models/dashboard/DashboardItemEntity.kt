/*
 * One dashboard counter: a count paired with its title, either of which may be null.
 */
package com.garvino.engazcrm.data.models.dashboard

import com.garvino.engazcrm.data.models.Entity

data class DashboardItemEntity(
    val counter: Int?,
    val title: String?
) : Entity
