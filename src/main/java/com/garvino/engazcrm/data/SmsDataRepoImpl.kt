/*
 * Sends one message to several mobile numbers through the SMS data store and reduces the response
 * to completion or failure.
 */
package com.garvino.engazcrm.data

import com.garvino.engazcrm.data.store.sms.SmsDataStoreFactory
import com.garvino.engazcrm.domain.repository.SmsRepository

import io.reactivex.rxjava3.core.Completable

class SmsDataRepoImpl(private val smsDataStoreFactory: SmsDataStoreFactory) : SmsRepository {
    override fun sendMessage(message: String, mobileNumbers: Array<String>): Completable {
        return smsDataStoreFactory.getDataStore().sendSms(message, mobileNumbers)
            .flatMapCompletable {
                // Only status true completes. False or null yields a plain Exception with no
                // message, so no detail from the response reaches the caller.
                if (it.status == true) {
                    Completable.complete()
                } else {
                    Completable.error(Exception())
                }
            }
    }
}
