/*
 * Process-wide token that AuthenticationInterceptor reads on every request for its apikey header.
 */
package com.garvino.engazcrm.remote.network

object ApiTokenHolder {
    var token: String = ""
}
