/*
 * Copies a company's title, logo, isAllowedMobile, companyType, url and version into a
 * CompanyInfoView.
 */
package com.garvino.engazcrm.presentation.mapper.company

import com.garvino.engazcrm.domain.models.company.CompanyInfo
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.company.CompanyInfoView

class CompanyInfoViewMapper:PresentationMapper<CompanyInfo,CompanyInfoView> {
    override fun mapToPresentation(domain: CompanyInfo?): CompanyInfoView {
        // Safe calls let a null input return a non-null view with all six fields null, and
        // CompanyViewMapper depends on this for a missing nested info.
        return CompanyInfoView(
            domain?.title,
            domain?.logo,
            domain?.isAllowedMobile,
            domain?.companyType,
            domain?.url,
            domain?.version)
    }
}
