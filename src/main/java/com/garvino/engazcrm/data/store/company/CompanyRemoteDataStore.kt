/*
 * Routes company lookups and company URL setup to a CompanyRemote, forwarding arguments unchanged
 * and returning the remote's Observable as is.
 */
package com.garvino.engazcrm.data.store.company

import com.garvino.engazcrm.data.models.company.CompanyEntity
import com.garvino.engazcrm.data.repository.company.CompanyDataStore
import com.garvino.engazcrm.data.repository.company.CompanyRemote
import io.reactivex.rxjava3.core.Observable

class CompanyRemoteDataStore(val companyRemote: CompanyRemote) : CompanyDataStore {
    /**
     * Returns nothing, so any effect of url and token lives in the remote; this class keeps no
     * copy of them.
     */
    override fun setCompanyUrl(url: String, token: String) {
        companyRemote.setCompanyUrl(url, token)
    }

    /**
     * isVersion2 is passed through untouched; this class does not pick an endpoint by it.
     */
    override fun checkCompany(companyName: String, isVersion2: Boolean): Observable<CompanyEntity> {
        return companyRemote.checkCompany(companyName, isVersion2)
    }

    override fun checkCompanyVersion(companyName: String): Observable<String> {
        return companyRemote.checkCompanyVersion(companyName)
    }
}
