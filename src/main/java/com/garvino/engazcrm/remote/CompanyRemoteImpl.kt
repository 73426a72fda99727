/*
 * Points the network layer at a company's server and queries servers about a company.
 * setCompanyUrl writes shared state in ApiTokenHolder and RetrofitClient. checkCompany and
 * checkCompanyVersion instead pass full URLs built by BaseUrlHolder.
 */
package com.garvino.engazcrm.remote

import com.garvino.engazcrm.common.GarvinoException
import com.garvino.engazcrm.data.models.company.CompanyEntity
import com.garvino.engazcrm.data.repository.company.CompanyRemote
import com.garvino.engazcrm.remote.mappers.company.CompanyModelMapper
import com.garvino.engazcrm.remote.network.ApiTokenHolder
import com.garvino.engazcrm.remote.network.BaseUrlHolder
import com.garvino.engazcrm.remote.network.RetrofitClient
import com.garvino.engazcrm.remote.network.errorhandler.adaptExceptionError
import com.garvino.engazcrm.remote.service.CompanyService

import io.reactivex.rxjava3.core.Observable

/**
 * Remote implementation for retrieving [CompanyEntity] instances. This class implements [CompanyRemote]
 *  from the Data layer.
 */
class CompanyRemoteImpl constructor(val mapper: CompanyModelMapper, private val companyService: CompanyService) : CompanyRemote {

    override fun setCompanyUrl(url: String, token: String) {
        // An empty token keeps whatever token ApiTokenHolder already holds.
        if (token.isNotEmpty()) {
            ApiTokenHolder.token = token
        }
        // Appends the api path whether or not the url ends with a slash: "host" and "host/" both
        // become "host/api/".
        RetrofitClient.changeBaseUrl(if (url.endsWith("/")) "${url}api/" else "$url/api/")
    }

    override fun checkCompany(companyName: String, isVersion2: Boolean): Observable<CompanyEntity> =
        companyService.checkCompany(BaseUrlHolder.buildUrl(companyName, isVersion2) + "company")
            .map {
                mapper.mapFromModel(it)
            }.adaptExceptionError()

    override fun checkCompanyVersion(companyName: String): Observable<String> =
        companyService.getCompanyVersion(BaseUrlHolder.buildUrlToCheckCompanyVersion(companyName)).map {
            // Only an explicit false status fails. A null status counts as success, and a null
            // version gives an empty string.
            if (it.status == false) {
                // Not passed through adaptExceptionError, so subscribers get this GarvinoException
                // as thrown.
                throw GarvinoException(GarvinoException.ExceptionType.UNKNOWN, Throwable())
            } else return@map it.version ?: ""
        }
}
