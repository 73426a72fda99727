/*
 * Holds one NotificationsDataStore and returns it from getRemoteDataStore on every call, without
 * choosing between sources.
 */
package com.garvino.engazcrm.data.store.notifications

import com.garvino.engazcrm.data.repository.notification.NotificationsDataStore

class NotificationsDataStoreFactory constructor(private val notificationsRemoteDataStore: NotificationsDataStore) {
    open fun getRemoteDataStore(): NotificationsDataStore {
        return notificationsRemoteDataStore
    }
}
