/*
 * Retrofit endpoint that posts a RegisterDeviceRequest as the request body to device/save and
 * returns the server's BaseResponseModel reply.
 */
package com.garvino.engazcrm.remote.service

import com.garvino.engazcrm.remote.models.BaseResponseModel
import com.garvino.engazcrm.remote.models.login.RegisterDeviceRequest
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceService {
    @POST("device/save")
    fun registerDevice(@Body registerDeviceRequest: RegisterDeviceRequest): Observable<BaseResponseModel>
}
