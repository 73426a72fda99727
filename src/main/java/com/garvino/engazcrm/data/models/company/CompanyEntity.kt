package com.garvino.engazcrm.data.models.company

import com.garvino.engazcrm.data.models.Entity

/**
 * This is the basic entity that holds the company info entity and status of getting info
 * */
data class CompanyEntity(
    /*This is the status of getting the company info entity*/
    val status: Boolean?,
    /*This the company info entity*/
    val companyInfoEntity: CompanyInfoEntity?
) : Entity
