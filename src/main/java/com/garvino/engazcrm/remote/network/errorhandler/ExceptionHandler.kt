package com.garvino.engazcrm.remote.network.errorhandler

import com.garvino.engazcrm.common.GarvinoException
import com.garvino.engazcrm.common.GarvinoException.ExceptionType
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import retrofit2.HttpException
import java.io.IOException

/**
 * Turns a failed request into a GarvinoException of the type the views act on: HTTP 401 is
 * UNAUTHORIZED (the session ends), any other HTTP error SERVER_FAILED, a body that is not the
 * expected JSON PARSING, no connection NETWORK, anything else UNKNOWN. The original error is the
 * cause.
 */
class ExceptionHandler<T : Any> : Function<Throwable, ObservableSource<T>> {

    override fun apply(throwable: Throwable): ObservableSource<T> =
        Observable.error(GarvinoException(typeOf(throwable), throwable))

    private fun typeOf(throwable: Throwable): ExceptionType = when (throwable) {
        is HttpException ->
            if (throwable.code() == 401) ExceptionType.UNAUTHORIZED else ExceptionType.SERVER_FAILED
        // MalformedJsonException is an IOException, so it is checked before IOException.
        is JsonParseException, is MalformedJsonException -> ExceptionType.PARSING
        is IOException -> ExceptionType.NETWORK
        else -> ExceptionType.UNKNOWN
    }
}
