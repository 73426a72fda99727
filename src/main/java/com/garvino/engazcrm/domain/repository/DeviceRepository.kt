/*
 * Declares registering the device, which takes no arguments and only completes.
 */
package com.garvino.engazcrm.domain.repository

import io.reactivex.rxjava3.core.Completable

interface DeviceRepository {

    fun registerDevice(): Completable
}
