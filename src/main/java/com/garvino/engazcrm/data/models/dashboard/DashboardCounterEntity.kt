/*
 * Holds a dashboard result: a list of counter items and a status flag, both possibly null.
 */
package com.garvino.engazcrm.data.models.dashboard

import com.garvino.engazcrm.data.models.Entity

data class DashboardCounterEntity(
    val list: List<DashboardItemEntity>?,
    val status: Boolean?
) : Entity
