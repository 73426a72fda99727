/*
 * Sends one text message to a set of mobile numbers through the SMS repository, as a
 * CompletableUseCase whose input is the nested Params.
 */
package com.garvino.engazcrm.domain.interactors.sms

import com.garvino.engazcrm.domain.executor.CompletableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.repository.SmsRepository
import io.reactivex.rxjava3.core.Completable

class SendMessageUseCase(
    postExecutionThread: PostExecutionThread,
    private val smsRepository: SmsRepository
) : CompletableUseCase<SendMessageUseCase.Params>(postExecutionThread) {

    public override fun buildUseCaseCompletable(params: Params?): Completable {
        // A null params throws IllegalArgumentException instead of returning a failing
        // Completable. Otherwise message and numbers reach sendMessage unchanged, so an empty
        // message or empty numbers array is not rejected here.
        return params?.let { smsRepository.sendMessage(it.message, it.mobileNumbers) }
            ?: throw IllegalArgumentException("Params can't be null")
    }

    /**
     * Params used when `sending the message`.
     * @param message to send
     */
    data class Params(
        val message: String,
        val mobileNumbers: Array<String>
    ) {
        companion object {
            /**
             * Keeps the given array itself, so later writes to it show in the Params. Because this
             * is a data class with an Array field, equals and hashCode treat that array by
             * reference, not by content.
             */
            fun forClient(message: String, mobileNumbers: Array<String>): Params {
                return Params(message, mobileNumbers)
            }
        }
    }
}
