/*
 * Wraps an underlying throwable as its cause, tagged with one of five failure categories and an
 * optional message.
 */
package com.garvino.engazcrm.common

class GarvinoException(
    val exceptionType: ExceptionType,
    throwable: Throwable,
    val errorMessage: String? = null
) : Exception(throwable) {

    enum class ExceptionType {
        UNKNOWN,
        UNAUTHORIZED,
        NETWORK,
        SERVER_FAILED,
        PARSING
    }
}
