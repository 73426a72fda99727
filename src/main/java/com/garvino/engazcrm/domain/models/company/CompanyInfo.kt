/*
 * Holds a company's nullable text fields, with isAllowedMobile kept as a nullable Int rather than
 * a Boolean.
 */
package com.garvino.engazcrm.domain.models.company

import com.garvino.engazcrm.domain.models.DomainModel

data class CompanyInfo(
    val title: String?,
    val logo: String?,
    val isAllowedMobile: Int?,
    val companyType: String?,
    val url: String?,
    val version: String?
) : DomainModel
