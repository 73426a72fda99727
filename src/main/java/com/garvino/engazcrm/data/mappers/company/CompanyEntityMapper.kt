/*
 * Builds the domain Company from a CompanyEntity by copying status and handing the nested
 * companyInfoEntity to the injected CompanyInfoEntityMapper.
 */
package com.garvino.engazcrm.data.mappers.company

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.company.CompanyEntity
import com.garvino.engazcrm.domain.models.company.Company

class CompanyEntityMapper(
    val companyInfoMapper: CompanyInfoEntityMapper
) : EntityMapper<CompanyEntity, Company> {

    override fun mapToDomain(entity: CompanyEntity?): Company {

        // The nested mapper is always called, so a null entity or a missing companyInfoEntity
        // still produces a non-null CompanyInfo whose fields are all null.
        return Company(
            status = entity?.status,
            companyInfo =  companyInfoMapper.mapToDomain(entity?.companyInfoEntity)
        )
    }
}
