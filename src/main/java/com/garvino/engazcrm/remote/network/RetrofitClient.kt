/*
 * Holds the Retrofit instance that API services are created from: create builds one lazily with
 * the default v1 URL, and changeBaseUrl swaps in another. Services created earlier keep the
 * instance they came from, since each build makes a new object.
 */
package com.garvino.engazcrm.remote.network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.KoinComponent
import org.koin.core.get
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient : KoinComponent {
    lateinit var retrofit: Retrofit
    /**
     * Resolved from Koin when the object initializes, so Koin must be started before
     * RetrofitClient is first touched.
     */
    private val retrofitServiceCreator: RetrofitDebuggableHandler = get()

    fun changeBaseUrl(url: String) {
        if (!::retrofit.isInitialized) {
            retrofit = createRetrofitInstance()
        }
        retrofit = createRetrofitInstance(url)
    }

    fun <T> create(javaClass: Class<T>): T {
        if (!::retrofit.isInitialized)
            retrofit = createRetrofitInstance()

        return retrofit.create(javaClass)
    }

    private fun createRetrofitInstance(
        baseUrl: String = RestApiConstants.apiHost() + RestApiConstants.BASE_URL_V1,
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(createInterceptor())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    private fun createInterceptor() =
        OkHttpClient.Builder().apply {
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                level =
                    if (retrofitServiceCreator.isDebuggable) {
                        HttpLoggingInterceptor.Level.BODY
                    } else {
                        HttpLoggingInterceptor.Level.NONE
                    }
            }
            // Auth is added first, so the logger sees the request after the apikey header is set.
            addInterceptor(AuthenticationInterceptor())
            addInterceptor(loggingInterceptor)
        }.build()
}
