/*
 * Maps a BrandList to a BrandListView, converting each entry through the injected BrandViewMapper
 * and copying the other fields.
 */
package com.garvino.engazcrm.presentation.mapper.brand

import com.garvino.engazcrm.domain.models.brand.BrandList
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.brand.BrandListView

class BrandListViewMapper(private val brandMapper: BrandViewMapper) : PresentationMapper<BrandList, BrandListView> {

    override fun mapToPresentation(domain: BrandList?): BrandListView {
        // A null BrandList or a null list gives a null item list, not an empty one.
        return BrandListView(domain?.count, domain?.list?.map { brandMapper.mapToPresentation(it) },domain?.status,domain?.total,domain?.message)
    }

}
