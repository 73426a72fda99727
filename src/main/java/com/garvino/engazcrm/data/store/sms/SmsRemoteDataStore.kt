/*
 * Sends an SMS by handing the message and the mobile number array unchanged to an SmsRemote, and
 * returns the remote's Observable, errors included, as is.
 */
package com.garvino.engazcrm.data.store.sms

import com.garvino.engazcrm.data.models.BaseResponseEntity
import com.garvino.engazcrm.data.repository.sms.SmsDataStore
import com.garvino.engazcrm.data.repository.sms.SmsRemote

import io.reactivex.rxjava3.core.Observable

class SmsRemoteDataStore(private val smsRemote: SmsRemote) : SmsDataStore {

    override fun sendSms(message: String, mobileNumbers: Array<String>): Observable<BaseResponseEntity> {
        return smsRemote.sendSms(message, mobileNumbers)
    }
}
