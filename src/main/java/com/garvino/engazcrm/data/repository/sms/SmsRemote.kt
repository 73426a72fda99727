/*
 * Remote contract for SMS sending, matching SmsDataStore so calls can be forwarded.
 */
package com.garvino.engazcrm.data.repository.sms

import com.garvino.engazcrm.data.models.BaseResponseEntity

import io.reactivex.rxjava3.core.Observable

interface SmsRemote {
    fun sendSms(message: String, mobileNumbers: Array<String>): Observable<BaseResponseEntity>
}
