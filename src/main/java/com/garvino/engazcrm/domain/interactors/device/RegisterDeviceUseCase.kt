/*
 * Registers a device through the repository as a Completable use case, so callers learn only
 * whether it completed or failed.
 */
package com.garvino.engazcrm.domain.interactors.device

import com.garvino.engazcrm.domain.executor.CompletableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.repository.DeviceRepository

import io.reactivex.rxjava3.core.Completable

class RegisterDeviceUseCase
constructor(
    postExecutionThread: PostExecutionThread,
    private val deviceRepository: DeviceRepository
) : CompletableUseCase<Any>(postExecutionThread) {

    // Params is unused; any value or null works.
    override fun buildUseCaseCompletable(params: Any?): Completable {
        return deviceRepository.registerDevice()
    }
}
