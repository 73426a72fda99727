/*
 * Sends one SMS text to several mobile numbers through SmsService. The service reply is mapped
 * into a BaseResponseEntity by BaseResponseModelMapper. The resulting Observable then passes
 * through adaptExceptionError, the same step every remote class here applies before returning.
 */
package com.garvino.engazcrm.remote

import com.garvino.engazcrm.data.models.BaseResponseEntity
import com.garvino.engazcrm.data.repository.sms.SmsRemote
import com.garvino.engazcrm.remote.mappers.BaseResponseModelMapper
import com.garvino.engazcrm.remote.network.errorhandler.adaptExceptionError
import com.garvino.engazcrm.remote.service.SmsService
import io.reactivex.rxjava3.core.Observable

class SmsRemoteImpl(val smsService: SmsService,
                    val baseResponseModelMapper: BaseResponseModelMapper) :
        SmsRemote {


    override fun sendSms(message: String, mobileNumbers: Array<String>): Observable<BaseResponseEntity> {
        return smsService.sendMessage(message, mobileNumbers.toList())
                .map(baseResponseModelMapper::mapFromModel)
                .adaptExceptionError()


    }


}
