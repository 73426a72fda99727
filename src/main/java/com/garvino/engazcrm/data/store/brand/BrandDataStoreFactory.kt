/*
 * Holds one injected BrandDataStore and exposes it as remote; it has no other source to choose
 * from.
 */
package com.garvino.engazcrm.data.store.brand

import com.garvino.engazcrm.data.repository.brand.BrandDataStore

class BrandDataStoreFactory(private val brandRemoteDataStore: BrandDataStore) {
    val remote: BrandDataStore
        get() = brandRemoteDataStore
}
