package com.garvino.engazcrm.remote.mappers.company

import com.garvino.engazcrm.data.models.company.CompanyEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.company.CompanyModelResponse

class CompanyModelMapper(
    val companyInfoMapper: CompanyInfoModelMapper
) : ModelMapper<CompanyModelResponse, CompanyEntity> {

    override fun mapFromModel(model: CompanyModelResponse?): CompanyEntity {
        // companyInfoEntity is never null: a null response or a missing companyInfo still yields an all-null
        // CompanyInfoEntity.
        return CompanyEntity(
            status = model?.status,
            companyInfoEntity = companyInfoMapper.mapFromModel(model?.companyInfo)
        )
    }

}
