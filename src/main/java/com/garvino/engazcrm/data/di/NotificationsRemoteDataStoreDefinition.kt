/*
 * Koin definition wrapping the container's NotificationsRemote binding in a
 * NotificationsRemoteDataStore, passed as its single constructor argument.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.repository.notification.NotificationsRemote
import com.garvino.engazcrm.data.store.notifications.NotificationsRemoteDataStore

import org.koin.core.definition.Definition

val NotificationsRemoteDataStoreDefinition: Definition<NotificationsRemoteDataStore> = {
    NotificationsRemoteDataStore(get<NotificationsRemote>())
}
