/*
 * Declares registering a device by its type and token strings, with a BaseResponseEntity returned
 * through an Observable.
 */
package com.garvino.engazcrm.data.repository.device

import com.garvino.engazcrm.data.models.BaseResponseEntity

import io.reactivex.rxjava3.core.Observable

interface DeviceDataStore {
    fun registerDevice(deviceType: String, deviceToken: String): Observable<BaseResponseEntity>
}
