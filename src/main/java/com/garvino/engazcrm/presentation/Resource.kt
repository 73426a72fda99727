/*
 * Wraps a result in one of three states: SUCCESS carries values, ERROR an optional throwable,
 * LOADING neither.
 */
package com.garvino.engazcrm.presentation

class Resource<out T> private constructor(val values: T?, val state: State, val throwable: Throwable?) {
    enum class State {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        fun <T> success(t: T): Resource<T> =
            Resource(
                t,
                State.SUCCESS,
                null
            )

        /**
         * With the default null throwable, the network observers never treat the error as
         * unauthorized.
         */
        fun <T> error(throwable: Throwable? = null): Resource<T> =
            Resource(
                null,
                State.ERROR,
                throwable
            )

        fun <T> loading(): Resource<T> =
            Resource(
                null,
                State.LOADING,
                null
            )
    }

}
