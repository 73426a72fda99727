/*
 * Koin definition that builds a NotificationsDataRepoImpl from the NotificationsDataStoreFactory
 * and NotificationEntityMapper in the scope, without using the parameters.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.NotificationsDataRepoImpl
import com.garvino.engazcrm.data.mappers.notification.NotificationEntityMapper
import com.garvino.engazcrm.data.store.notifications.NotificationsDataStoreFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NotificationsDataRepoDefinition : (Scope, DefinitionParameters) -> NotificationsDataRepoImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationsDataRepoImpl {
        // Both dependencies are looked up from the scope each time this runs, and are passed in
        // constructor order: store factory first, then mapper.
        return NotificationsDataRepoImpl(
            scope.get<NotificationsDataStoreFactory>(),
            scope.get<NotificationEntityMapper>()
        )
    }
}
