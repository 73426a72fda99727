/*
 * Registers the stored FCM token with the backend under the platform name "android", and never
 * reports a failure to the caller.
 */
package com.garvino.engazcrm.data

import com.garvino.engazcrm.data.models.BaseResponseEntity
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.data.store.device.DeviceDataStoreFactory
import com.garvino.engazcrm.domain.repository.DeviceRepository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class DeviceDataRepoImpl(
    private val deviceDataStoreFactory: DeviceDataStoreFactory,
    private val preferencesHelper: PreferencesHelper
) : DeviceRepository {
    override fun registerDevice(): Completable {
        val currentToken = preferencesHelper.getFcmToken()

        // A null or empty token completes at once, with no data-store call.
        return if (!currentToken.isNullOrEmpty()) {
            deviceDataStoreFactory
                .getDataStore()
                .registerDevice("android", currentToken)
                .onErrorResumeNext { Observable.just(BaseResponseEntity(22, "", true)) }
                .flatMapCompletable { Completable.complete() }
        }
        else Completable.complete()
    }
}
