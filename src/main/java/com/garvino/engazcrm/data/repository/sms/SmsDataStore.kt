/*
 * Data-layer contract for sending one message text to every number in the array.
 */
package com.garvino.engazcrm.data.repository.sms

import com.garvino.engazcrm.data.models.BaseResponseEntity

import io.reactivex.rxjava3.core.Observable

interface SmsDataStore {
    fun sendSms(message: String, mobileNumbers: Array<String>): Observable<BaseResponseEntity>
}
