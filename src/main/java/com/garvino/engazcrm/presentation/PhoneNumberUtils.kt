/*
 * Builds a display phone number from a country code and a number, depending on a company-version
 * flag read lazily from PreferencesHelper.
 */
package com.garvino.engazcrm.presentation

import com.garvino.engazcrm.data.pref.PreferencesHelper
import org.koin.core.KoinComponent

object PhoneNumberUtils : KoinComponent {

    private val preferencesHelper: PreferencesHelper by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<PreferencesHelper>()
    }


    /**
     * Version 1 returns the phone alone; otherwise nulls become empty, e.g. "+20" and "123" give
     * "+20123", while "20" and "0123" give "0123".
     */
    fun getFormattedMobileNumber(code: String?, phone: String?): String {
        if (preferencesHelper.isCompanyVersion1()) {
            return phone ?: ""
        } else {
            // Egyptian numbers that already start with 0 are returned without the country code
            if (isEgyptCountryCode(code) && phone?.startsWith("0") == true) {
                return phone
            }

            return "${code ?: ""}${phone ?: ""}"
        }
    }

    fun isEgyptCountryCode(code: String?): Boolean {
        // Exact matches only; no trimming.
        return (code == "+20" || code == "20" || code == "0020")
    }
}
