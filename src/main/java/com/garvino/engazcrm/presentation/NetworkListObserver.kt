/*
 * Observer base for list results that logs the user out on authorization failures. LiveData calls
 * onChanged(Any?), which casts to Resource<List<T>> and forwards to the open overload that
 * subclasses extend. There an UNAUTHORIZED GarvinoException triggers the Koin-provided
 * PreferencesHelper and the BaseView.
 */
package com.garvino.engazcrm.presentation

import androidx.lifecycle.Observer
import com.garvino.engazcrm.common.GarvinoException
import com.garvino.engazcrm.data.pref.PreferencesHelper
import org.koin.core.KoinComponent

abstract class NetworkListObserver<T>(val baseView: BaseView) :
    Observer<Any?>, KoinComponent {

    private val preferencesHelper: PreferencesHelper by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<PreferencesHelper>()
    }


    override fun onChanged(result: Any?) {
        // Generics are erased, so only the Resource type is checked at runtime, not the element
        // type.
        onChanged(result as Resource<List<T>>)
    }

    open fun onChanged(result: Resource<List<T>>) {
        // An UNAUTHORIZED GarvinoException clears the token before the login screen opens. Overrides
        // must call super to keep this.
        if (isUnAuthorized(result)) {
            preferencesHelper.clearToken()
            baseView.gotoLoginActivity()
        }
    }


    private fun isUnAuthorized(response: Resource<List<T>>?): Boolean {
        return response?.throwable != null && response.throwable is GarvinoException && response.throwable.exceptionType == GarvinoException.ExceptionType.UNAUTHORIZED
    }

}
