/*
 * Mirrors CompanyDataStore: two Observable lookups by company name, one for a version string and
 * one for a CompanyEntity. It also has setCompanyUrl, which returns no Observable, so callers get
 * no result or error stream from it.
 */
package com.garvino.engazcrm.data.repository.company

import com.garvino.engazcrm.data.models.company.CompanyEntity

import io.reactivex.rxjava3.core.Observable

interface CompanyRemote {
    fun checkCompanyVersion(companyName: String): Observable<String>

    fun checkCompany(companyName: String, isVersion2: Boolean): Observable<CompanyEntity>

    fun setCompanyUrl(url: String, token: String)

}
