/*
 * Registers a device by forwarding deviceType and deviceToken to a DeviceRemote and returning its
 * BaseResponseEntity Observable.
 */
package com.garvino.engazcrm.data.store.device

import com.garvino.engazcrm.data.models.BaseResponseEntity
import com.garvino.engazcrm.data.repository.device.DeviceDataStore
import com.garvino.engazcrm.data.repository.device.DeviceRemote
import io.reactivex.rxjava3.core.Observable

class DeviceRemoteDataStore(private val deviceRemote: DeviceRemote) : DeviceDataStore {
    /**
     * No validation happens here; any check on the two strings is left to the remote.
     */
    override fun registerDevice(deviceType: String, deviceToken: String): Observable<BaseResponseEntity> {
        return deviceRemote.registerDevice(deviceType, deviceToken)
    }
}
