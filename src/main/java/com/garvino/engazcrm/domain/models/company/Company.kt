/*
 * Pairs a nullable status flag with nullable CompanyInfo details.
 */
package com.garvino.engazcrm.domain.models.company

import com.garvino.engazcrm.domain.models.DomainModel

data class Company(
    val status: Boolean?,
    val companyInfo: CompanyInfo?
) : DomainModel
