/*
 * Koin definition that creates a NotificationViewMapper with no dependencies, taken from the
 * mappers package rather than the mapper package.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mappers.notification.NotificationViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationViewMapperFactory : Function2<Scope, DefinitionParameters, NotificationViewMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationViewMapper {
        return NotificationViewMapper()
    }
}
