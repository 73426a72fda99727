/*
 * Mirrors DeviceDataStore: registerDevice takes the device type and token strings and emits a
 * BaseResponseEntity.
 */
package com.garvino.engazcrm.data.repository.device

import com.garvino.engazcrm.data.models.BaseResponseEntity

import io.reactivex.rxjava3.core.Observable

interface DeviceRemote {
    fun registerDevice(deviceType: String, deviceToken: String): Observable<BaseResponseEntity>
}
