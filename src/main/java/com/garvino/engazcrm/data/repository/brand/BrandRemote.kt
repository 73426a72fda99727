/*
 * Declares the same brand-list contract as BrandDataStore, emitting a BrandListEntity through an
 * RxJava Observable.
 */
package com.garvino.engazcrm.data.repository.brand

import com.garvino.engazcrm.data.models.brand.BrandListEntity

import io.reactivex.rxjava3.core.Observable

interface BrandRemote {
    fun getBrands(): Observable<BrandListEntity>
}
