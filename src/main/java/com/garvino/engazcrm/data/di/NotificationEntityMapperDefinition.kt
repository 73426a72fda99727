/*
 * Koin definition that constructs a NotificationEntityMapper, which needs nothing from the scope,
 * so both arguments go unused.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.notification.NotificationEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationEntityMapperDefinition : Function2<Scope, DefinitionParameters, NotificationEntityMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = NotificationEntityMapper()
}
