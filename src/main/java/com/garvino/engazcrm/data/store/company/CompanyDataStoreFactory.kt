/*
 * Gives access to the single CompanyDataStore it was built with; the dataStore getter returns that
 * instance on every read.
 */
package com.garvino.engazcrm.data.store.company

import com.garvino.engazcrm.data.repository.company.CompanyDataStore

class CompanyDataStoreFactory constructor(private val companyRemoteDataStore: CompanyDataStore) {
    open val dataStore: CompanyDataStore get() {
        return companyRemoteDataStore
    }
}
