/*
 * Extension that hands upstream errors to ExceptionHandler, then fails the stream with a
 * SERVER_FAILED GarvinoException carrying the response message when a JsonArrayResponseWrapper has
 * status exactly false; a null status passes through.
 */
package com.garvino.engazcrm.remote.network.errorhandler

import com.garvino.engazcrm.common.GarvinoException
import com.garvino.engazcrm.remote.models.JsonArrayResponseWrapper
import io.reactivex.rxjava3.core.Observable

fun <T : Any> Observable<T>.adaptExceptionError(): Observable<T> {
    return this.onErrorResumeNext(ExceptionHandler())
        .flatMap {
            if (it is JsonArrayResponseWrapper<*>) {
                if (it.status != null && it.status == false) {
                    val errorTxt = Exception()
                    // Thrown inside flatMap, downstream of onErrorResumeNext, so subscribers get
                    // it as onError without it going through ExceptionHandler.
                    throw GarvinoException(GarvinoException.ExceptionType.SERVER_FAILED, errorTxt, it.message)
                }
            }
            Observable.just(it)
        }

}
