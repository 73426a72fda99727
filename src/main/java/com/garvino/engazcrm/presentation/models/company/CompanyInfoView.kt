/*
 * Holds nullable company details, including a mobile-permission flag stored as an Int rather than
 * a Boolean.
 */
package com.garvino.engazcrm.presentation.models.company

import com.garvino.engazcrm.presentation.models.PresentationModel

data class CompanyInfoView(
    val title: String?,
    val logo: String?,
    val isAllowedMobile: Int?,
    val companyType: String?,
    val url: String?,
    val version: String?
) : PresentationModel
