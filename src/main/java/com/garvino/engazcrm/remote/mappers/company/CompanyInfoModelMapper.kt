/*
 * Copies a CompanyInfoModel's six fields into a CompanyInfoEntity unchanged; CompanyModelMapper
 * uses it for the nested company info of a company response.
 */
package com.garvino.engazcrm.remote.mappers.company

import com.garvino.engazcrm.data.models.company.CompanyInfoEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.company.CompanyInfoModel

class CompanyInfoModelMapper : ModelMapper<CompanyInfoModel, CompanyInfoEntity> {

    override fun mapFromModel(model: CompanyInfoModel?): CompanyInfoEntity {
        // A null model still returns an entity, with every field null.
        return CompanyInfoEntity(
            title = model?.title,
            logo = model?.logo,
            isAllowedMobile = model?.isAllowedMobile,
            companyType = model?.companyType,
            url = model?.url,
            version = model?.version
        )
    }

}
