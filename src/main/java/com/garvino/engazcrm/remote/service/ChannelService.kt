/*
 * Retrofit GET endpoint that pages channels from channel/get/bulk, with skip and take in the path,
 * parsed into ChannelListModelResponse.
 */
package com.garvino.engazcrm.remote.service

import com.garvino.engazcrm.remote.models.channel.ChannelListModelResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface ChannelService {

    @GET("channel/get/bulk/{skip}/{take}")
    fun getChannels(
        @Path("skip") skip: Int,
        @Path("take") take: Int
    ): Observable<ChannelListModelResponse>

}
