/*
 * Builds base URLs from a company's host; an instance only carries one mutable URL string, while
 * the companion's functions assemble new ones.
 */
package com.garvino.engazcrm.remote.network

class BaseUrlHolder(var url: String) {

    companion object {

        fun buildUrl(company: String, isVersion2: Boolean): String =
            StringBuilder().apply {
                append(RestApiConstants.apiHost(company))
                append(
                    if (isVersion2) RestApiConstants.BASE_URL_V2
                    else RestApiConstants.BASE_URL_V1
                )


            }.toString()

        fun buildUrlToCheckCompanyVersion(companyName: String): String =
                RestApiConstants.apiHost(companyName) + RestApiConstants.COMPANY_VERSION_BASE_URL
    }
}
