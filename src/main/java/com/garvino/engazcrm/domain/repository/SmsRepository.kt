/*
 * Declares sending one message text to an array of mobile numbers, completing only.
 */
package com.garvino.engazcrm.domain.repository

import io.reactivex.rxjava3.core.Completable

interface SmsRepository {

    fun sendMessage(message: String, mobileNumbers: Array<String>): Completable
}
