/*
 * Holds one DashboardDataStore and returns that same instance from the dataStore getter on each
 * read; the constructor property also exposes it directly.
 */
package com.garvino.engazcrm.data.store.dashboard

import com.garvino.engazcrm.data.repository.dashboard.DashboardDataStore

class DashboardDataStoreFactory constructor(val dashboardDataStore: DashboardDataStore) {
    open val dataStore: DashboardDataStore get() {
        return dashboardDataStore
    }
}
