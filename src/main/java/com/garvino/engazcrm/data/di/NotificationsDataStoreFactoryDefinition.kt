/*
 * Koin definition that builds NotificationsDataStoreFactory from the NotificationsDataStore
 * binding; resolution fails if that type has no registered definition.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.repository.notification.NotificationsDataStore
import com.garvino.engazcrm.data.store.notifications.NotificationsDataStoreFactory

import org.koin.core.definition.Definition

val NotificationsDataStoreFactoryDefinition: Definition<NotificationsDataStoreFactory> = {
    NotificationsDataStoreFactory(get<NotificationsDataStore>())
}
