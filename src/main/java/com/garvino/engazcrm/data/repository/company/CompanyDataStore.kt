package com.garvino.engazcrm.data.repository.company

import com.garvino.engazcrm.data.models.company.CompanyEntity

import io.reactivex.rxjava3.core.Observable

/**
 * Interface for defining operations related to companies.
 */
interface CompanyDataStore {
    /**
     * Checks the version of the company with the given name.
     * @param companyName The name of the company to be checked.
     * @return An Observable of the result as a [String].
     */
    fun checkCompanyVersion(companyName: String): Observable<String>

    /**
     * Checks the company with the given name.
     * @param companyName The name of the company to be checked.
     * @param isVersion2 A boolean indicating if the system is version 2.
     * @return An Observable of [CompanyEntity].
     */
    fun checkCompany(companyName: String, isVersion2: Boolean): Observable<CompanyEntity>

    /**
     * Sets the company's URL and token.
     * @param url The URL of the company.
     * @param token The authentication token for the company.
     */
    fun setCompanyUrl(url: String, token: String)
}
