/*
 * Registers the device with the backend. The type and token strings are wrapped in a
 * RegisterDeviceRequest and sent through DeviceService, and the generic reply is mapped to a
 * BaseResponseEntity.
 */
package com.garvino.engazcrm.remote

import com.garvino.engazcrm.data.models.BaseResponseEntity
import com.garvino.engazcrm.data.repository.device.DeviceRemote
import com.garvino.engazcrm.remote.mappers.BaseResponseModelMapper
import com.garvino.engazcrm.remote.models.login.RegisterDeviceRequest
import com.garvino.engazcrm.remote.network.errorhandler.adaptExceptionError
import com.garvino.engazcrm.remote.service.DeviceService
import io.reactivex.rxjava3.core.Observable

class DeviceRemoteImpl(
    private val baseResponseModelMapper: BaseResponseModelMapper,
    private val deviceService: DeviceService
) : DeviceRemote {

    override fun registerDevice(
        deviceType: String,
        deviceToken: String
    ): Observable<BaseResponseEntity> {
        // Arguments are passed by name, so deviceToken fills the request's token field whatever
        // the constructor order. adaptExceptionError comes after map, so mapper failures pass
        // through it too.
        return deviceService.registerDevice(
            RegisterDeviceRequest(
                token = deviceToken,
                deviceType = deviceType
            )
        )
            .map {
                baseResponseModelMapper.mapFromModel(it)
            }.adaptExceptionError()

    }
}
