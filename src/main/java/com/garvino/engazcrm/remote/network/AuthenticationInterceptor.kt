/*
 * Rebuilds each outgoing request with an apikey header, read from ApiTokenHolder at that moment,
 * then passes it down the OkHttp chain.
 */
package com.garvino.engazcrm.remote.network

import okhttp3.Interceptor
import okhttp3.Response

class AuthenticationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // Request customization: add request headers
        val requestBuilder = original.newBuilder()
            .header(RestApiConstants.API_KEY, ApiTokenHolder.token)

        // header() replaces rather than appends, so the request carries one apikey value.
        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
