/*
 * Synchronously asks the company repository to set the company URL, with no scheduler and no
 * result.
 */
package com.garvino.engazcrm.domain.interactors.company

import com.garvino.engazcrm.domain.repository.CompanyRepository

class SetCompanyUrlUseCase
constructor(
    private val companyRepository: CompanyRepository
) {

    fun execute() {
        companyRepository.setCompanyUrl()
    }
}
