/*
 * Builds a CompanyView by copying status and passing the nested companyInfo through the injected
 * CompanyInfoViewMapper.
 */
package com.garvino.engazcrm.presentation.mapper.company

import com.garvino.engazcrm.domain.models.company.Company
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.company.CompanyView

class CompanyViewMapper(val companyInfoMapper:CompanyInfoViewMapper):PresentationMapper<Company,CompanyView> {
    override fun mapToPresentation(domain: Company?): CompanyView {
        // The nested mapper runs even when domain is null, so the view always holds a non-null
        // CompanyInfoView, possibly with all fields null.
        return CompanyView(
            domain?.status,
            companyInfoMapper.mapToPresentation(domain?.companyInfo))
    }
}
