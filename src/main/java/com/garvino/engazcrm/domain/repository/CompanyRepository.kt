/*
 * Declares looking up a company by name, plus setCompanyUrl, which takes and returns nothing.
 */
package com.garvino.engazcrm.domain.repository

import com.garvino.engazcrm.domain.models.company.Company
import io.reactivex.rxjava3.core.Observable

interface CompanyRepository {

    fun checkCompany(companyName: String): Observable<Company>

    fun setCompanyUrl()

}
