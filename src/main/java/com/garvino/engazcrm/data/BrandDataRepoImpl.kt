/*
 * Supplies the brand list from the factory's remote store, turning each emitted entity result into
 * a domain BrandList through the mapper.
 */
package com.garvino.engazcrm.data

import com.garvino.engazcrm.data.mappers.brand.BrandListEntityMapper
import com.garvino.engazcrm.data.store.brand.BrandDataStoreFactory
import com.garvino.engazcrm.domain.models.brand.BrandList
import com.garvino.engazcrm.domain.repository.BrandRepository
import io.reactivex.rxjava3.core.Observable

class BrandDataRepoImpl(
  private val brandDataStoreFactory: BrandDataStoreFactory,
  private val brandListEntityMapper: BrandListEntityMapper
) : BrandRepository {
  override fun getBrands(): Observable<BrandList> {
    brandDataStoreFactory.remote.getBrands().map {
      brandListEntityMapper.mapToDomain(it)
    }.run {
      return this
    }
  }
}
