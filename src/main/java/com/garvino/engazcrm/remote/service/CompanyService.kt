/*
 * Retrofit GET calls that take their whole URL from the caller through @Url, resolved against the
 * base URL when relative, and parse the reply into the company info or company version model.
 */
package com.garvino.engazcrm.remote.service

import com.garvino.engazcrm.remote.models.company.CompanyModelResponse
import com.garvino.engazcrm.remote.models.company.CompanyVersionModelResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Url

interface CompanyService {

    @GET
    fun checkCompany(@Url companyUrl: String): Observable<CompanyModelResponse>

    @GET
    fun getCompanyVersion(@Url companyUrl: String): Observable<CompanyVersionModelResponse>

}
