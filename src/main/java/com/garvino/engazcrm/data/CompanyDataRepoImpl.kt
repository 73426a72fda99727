/*
 * Checks a company against the backend and saves its connection details locally. checkCompany
 * first asks the data store for the company's version and passes whether it equals "2" into the
 * company check. On a successful response it writes the URL, version and type to preferences, then
 * calls setCompanyUrl. That method reads the URL and API token back from preferences and hands
 * both to the data store.
 */
package com.garvino.engazcrm.data

import com.garvino.engazcrm.data.mappers.company.CompanyEntityMapper
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.data.store.company.CompanyDataStoreFactory
import com.garvino.engazcrm.domain.models.company.Company
import com.garvino.engazcrm.domain.repository.CompanyRepository

import io.reactivex.rxjava3.core.Observable

class CompanyDataRepoImpl(
    private val companyDataStore: CompanyDataStoreFactory,
    private val companyMapper: CompanyEntityMapper,
    private val preferencesHelper: PreferencesHelper
) : CompanyRepository {
    override fun setCompanyUrl() {
        val token = preferencesHelper.apiToken
        val url = preferencesHelper.companyUrl
        // Does nothing when the stored URL is null or empty, or when no API token is stored.
        if (!url.isNullOrEmpty() && token != null)
            companyDataStore.dataStore.setCompanyUrl(url, token)
    }

    override fun checkCompany(companyName: String): Observable<Company> {
        return getCompanyVersionObservable(companyName)
            .flatMap {
                companyDataStore.dataStore.checkCompany(companyName, it == "2")
            }
            .doOnNext {
                // Only a successful response with a company URL is saved
                if (it.status == true && !it.companyInfoEntity?.url.isNullOrEmpty()) {
                    it.companyInfoEntity?.let { companyInfoEntity ->
                        preferencesHelper.setCompanyUrl(companyInfoEntity.url ?: "")
                        preferencesHelper.setCompanyVersion(companyInfoEntity.version ?: "")
                        preferencesHelper.setCompanyType(companyInfoEntity.companyType)
                        // Must run after the preference writes above, because it reads the URL
                        // from preferences rather than from the response.
                        setCompanyUrl()
                    }
                }
            }
            .map {
                companyMapper.mapToDomain(it)
            }

    }

    private fun getCompanyVersionObservable(companyName: String): Observable<String> {
        return companyDataStore.dataStore.checkCompanyVersion(companyName)
    }
}
