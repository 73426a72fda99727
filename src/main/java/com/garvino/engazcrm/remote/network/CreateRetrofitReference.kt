/*
 * Exposes RetrofitClient.retrofit as a mutable property reference: get and set act on the
 * singleton directly, and owner, name and signature point at its getter getRetrofit.
 */
package com.garvino.engazcrm.remote.network

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer
import retrofit2.Retrofit

private class CreateRetrofitReference(client: RetrofitClient):
    MutablePropertyReference0(client) {
    override fun getOwner(): KDeclarationContainer = RetrofitClient::class

    override val name: String
        get() = "retrofit"

    override fun getSignature(): String = "getRetrofit()Lretrofit2/Retrofit;"

    override fun get(): Any = RetrofitClient.retrofit

    /**
     * Any value other than a Retrofit, null included, makes the cast throw.
     */
    override fun set(value: Any?) {
        RetrofitClient.retrofit = value as Retrofit

    }
}
