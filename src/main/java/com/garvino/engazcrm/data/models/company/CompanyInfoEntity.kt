package com.garvino.engazcrm.data.models.company

import com.garvino.engazcrm.data.models.Entity

/**
 * This is the basic entity that hold more info about the company
 * */
data class CompanyInfoEntity(
    /*This is the company title*/
    val title: String?,
    /*This is the company logo*/
    val logo: String?,
    /*This is to check if the company is allowed to use this app or not*/
    val isAllowedMobile: Int?,
    val companyType: String?,
    val url: String?,
    val version: String?
) : Entity
