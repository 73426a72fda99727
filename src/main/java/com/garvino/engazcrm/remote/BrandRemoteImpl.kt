/*
 * Fetches the brand list from BrandService and turns the response into a BrandListEntity through
 * BrandListModelMapper; errors from the request or the mapping then pass through
 * adaptExceptionError.
 */
package com.garvino.engazcrm.remote

import com.garvino.engazcrm.data.models.brand.BrandListEntity
import com.garvino.engazcrm.data.repository.brand.BrandRemote
import com.garvino.engazcrm.remote.mappers.brand.BrandListModelMapper
import com.garvino.engazcrm.remote.network.errorhandler.adaptExceptionError
import com.garvino.engazcrm.remote.service.BrandService

import io.reactivex.rxjava3.core.Observable

/**
 * Remote implementation for retrieving [BrandListEntity] instances. This class implements [BrandRemote]
 *  from the Data layer.
 */
class BrandRemoteImpl constructor(
    val brandService: BrandService,
    val brandListModelMapper: BrandListModelMapper,
) : BrandRemote {

    /**
     * Always calls the service with the fixed arguments 0 and -1, so callers cannot choose paging
     * values.
     */
    override fun getBrands(): Observable<BrandListEntity> = brandService.getBrands(0, -1)
        .map {
            brandListModelMapper.mapFromModel(it)
        }.adaptExceptionError()
}
