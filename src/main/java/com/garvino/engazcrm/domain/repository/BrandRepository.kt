/*
 * Declares the source of brands, delivered as a BrandList through an RxJava Observable.
 */
package com.garvino.engazcrm.domain.repository

import com.garvino.engazcrm.domain.models.brand.BrandList
import io.reactivex.rxjava3.core.Observable

interface BrandRepository {

    fun getBrands(): Observable<BrandList>
}
