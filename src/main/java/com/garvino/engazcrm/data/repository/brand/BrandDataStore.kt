/*
 * Declares one contract that supplies the brand list as an RxJava Observable of BrandListEntity.
 */
package com.garvino.engazcrm.data.repository.brand

import com.garvino.engazcrm.data.models.brand.BrandListEntity

import io.reactivex.rxjava3.core.Observable

interface BrandDataStore {
    fun getBrands(): Observable<BrandListEntity>
}
