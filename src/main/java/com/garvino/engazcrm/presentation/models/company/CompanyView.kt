/*
 * Pairs a nullable status flag with optional nested company details.
 */
package com.garvino.engazcrm.presentation.models.company

import com.garvino.engazcrm.presentation.models.PresentationModel

data class CompanyView(
    val status: Boolean?,
    val companyInfo : CompanyInfoView?
    ) : PresentationModel
