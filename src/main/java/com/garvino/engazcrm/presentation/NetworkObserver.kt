/*
 * Observer base for single-value results: on an UNAUTHORIZED GarvinoException, onChanged clears
 * the stored token through the Koin-provided PreferencesHelper, then asks the BaseView to open
 * login.
 */
package com.garvino.engazcrm.presentation

import androidx.lifecycle.Observer
import com.garvino.engazcrm.common.GarvinoException
import com.garvino.engazcrm.data.pref.PreferencesHelper
import org.koin.core.KoinComponent

abstract class NetworkObserver<T>(val baseView: BaseView) :
    Observer<Resource<T>>, KoinComponent {



    private val preferencesHelper: PreferencesHelper by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<PreferencesHelper>()
    }

    /**
     * Subclasses that override this must call super to keep the logout handling.
     */
    override fun onChanged(result: Resource<T>) {
        if (isUnAuthorized(result)) {
            preferencesHelper.clearToken()
            baseView.gotoLoginActivity()
        }
    }


    private fun isUnAuthorized(response: Resource<T>?): Boolean {
        return response?.throwable != null && response.throwable is GarvinoException && response.throwable.exceptionType == GarvinoException.ExceptionType.UNAUTHORIZED
    }

}
