/*
 * Koin definition lambda that builds a DashboardItemModelMapper through its no-argument
 * constructor.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.dashboard.DashboardItemModelMapper
import org.koin.core.definition.Definition

val DashboardItemMapperDefinition: Definition<DashboardItemModelMapper> = {
    DashboardItemModelMapper()
}
