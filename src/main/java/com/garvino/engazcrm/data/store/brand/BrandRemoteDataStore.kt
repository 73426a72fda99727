/*
 * Remote-backed BrandDataStore that passes brand requests straight to the injected BrandRemote,
 * adding no caching or mapping.
 */
package com.garvino.engazcrm.data.store.brand

import com.garvino.engazcrm.data.models.brand.BrandListEntity
import com.garvino.engazcrm.data.repository.brand.BrandDataStore
import com.garvino.engazcrm.data.repository.brand.BrandRemote

import io.reactivex.rxjava3.core.Observable

class BrandRemoteDataStore(private val brandRemote: BrandRemote) : BrandDataStore {
    /**
     * Returns the remote Observable unchanged, so its errors and threading reach the caller as
     * they are.
     */
    override fun getBrands(): Observable<BrandListEntity> {
        return brandRemote.getBrands()
    }
}
