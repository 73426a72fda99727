/*
 * Copies the six fields of a CompanyInfoEntity into the domain CompanyInfo with no conversion.
 */
package com.garvino.engazcrm.data.mappers.company

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.company.CompanyInfoEntity
import com.garvino.engazcrm.domain.models.company.CompanyInfo

class CompanyInfoEntityMapper : EntityMapper<CompanyInfoEntity, CompanyInfo> {

    override fun mapToDomain(entity: CompanyInfoEntity?): CompanyInfo {

        // CompanyEntityMapper calls this even when the nested entity is missing, so a null input
        // yields a CompanyInfo of all nulls, including isAllowedMobile and version.
        return CompanyInfo(
            title = entity?.title,
            logo = entity?.logo,
            isAllowedMobile = entity?.isAllowedMobile,
            companyType = entity?.companyType,
            url = entity?.url,
            version = entity?.version
        )
    }
}
