/*
 * Copies a Brand's id, creation date and both titles into a BrandView; a null Brand gives a view
 * whose fields are all null.
 */
package com.garvino.engazcrm.presentation.mapper.brand

import com.garvino.engazcrm.domain.models.brand.Brand
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.brand.BrandView

class BrandViewMapper : PresentationMapper<Brand, BrandView> {

    override fun mapToPresentation(domain: Brand?): BrandView {
        return BrandView(domain?.brandId,domain?.creationDate,domain?.titleAr,domain?.titleEn)
    }

}
