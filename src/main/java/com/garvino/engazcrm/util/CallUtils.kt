/*
 * Opens outside apps for contact actions (dialer, WhatsApp, SMS, e-mail, browser) and works out
 * country calling codes. Each contact launcher checks for null or empty input and shows a toast
 * instead of starting an activity. Country codes come from matching the SIM's ISO country against
 * the CountryCodes string array in countryZipCode. formatCountryCode and getCountryCodeFromPhone
 * fall back to that code when the input has none of its own.
 */
package com.garvino.engazcrm.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import android.util.Log
import com.garvino.engazcrm.R
import com.garvino.engazcrm.application.GarvinoApplication
import com.garvino.engazcrm.presentation.models.clients.MobileNumberView
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

object CallUtils {


    /**
     * Display the dialer with the specified phone Number.
     *
     * @param phoneNumber the phone number to dial
     */
    fun callNumber(
            context: Context,
        phoneNumber: String?
    ) {
        // Null and empty numbers show the no-phone toast, but a string of only spaces still passes
        // this check.
        if (!phoneNumber.isNullOrEmpty()) {
            try {
                // remove spaces from phone number and create dial lnk data
                val strPhoneNo = phoneNumber.trim { it <= ' ' }.replace(" ".toRegex(), "")
                val intent = Intent(Intent.ACTION_DIAL)
                // The new-task flag lets the dialer start from a context that is not an activity,
                // such as the application context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.data = Uri.parse("tel:$strPhoneNo")
                context.startActivity(intent)
            } catch (e: Exception) {
                // Any failure to start the dialer, such as no app handling ACTION_DIAL, gets the
                // same no-phone toast.
                ToastUtils.showToast(R.string.error_no_phone)
            }
        } else {
            ToastUtils.showToast(R.string.error_no_phone)
        }
    }

    /**
     * Sending WhatsApp Message
     *
     * @param phoneNumber the phone number to start Whatsapp chat.
     */
    fun openWhatsApp(
            context: Context,
        phoneNumber: String?
    ) {
        if (!phoneNumber.isNullOrEmpty()) {
            // Spaces are dropped and every '+' becomes '00', so '+20 100' becomes '0020100' and
            // loses its leading '00', giving wa.me/20100. A number with neither prefix gets '2' in
            // front, so '0100' also gives wa.me/20100.
            val number: String = phoneNumber.replace(" ".toRegex(), "").replace("+", "00")
            val url = "https://wa.me/" + if (number.startsWith("00")) {
                number.replaceFirst("00".toRegex(), "")
            } else if (number.startsWith("+")) {
                number.replaceFirst("/+".toRegex(), "")
            } else "2$number"
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            ToastUtils.showToast(R.string.error_no_phone)
        }
    }

    /**
     * sending SMS Message
     *
     * @param phoneNumber the phone number to start SMS chat.
     */
    fun sendMessage(
            context: Context,
        phoneNumber: String?
    ) {
        if (!phoneNumber.isNullOrEmpty()) {
            // Uri.encode escapes characters such as '+' and spaces so they stay intact in the
            // smsto URI.
            val sendIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("smsto:" + Uri.encode(phoneNumber))
            )
            context.startActivity(sendIntent)
        } else {
            ToastUtils.showToast(R.string.error_no_phone)
        }
    }

    /**
     * Sending E-mail intent
     *
     * @param email the mail to send mails.
     */
    fun sendEmail(
            context: Context,
        email: String?
    ) {
        if (!email.isNullOrEmpty()) {
            val emailIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("mailto:" + Uri.encode(email))
            )
            context.startActivity(emailIntent)
        } else {
            ToastUtils.showToast(R.string.error_email)
        }
    }

    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)
    }

    /**
     * Every '+' is removed, then one leading '00', so '+0044' gives 44. Empty input uses the
     * SIM-derived countryZipCode first.
     */
    fun formatCountryCode(countryCode: String): Int {
        var countryCode: String = countryCode
        if (countryCode.isEmpty()) {
            countryCode = countryZipCode
        }
        var formattedCode = countryCode.replace("+", "")

        // check if country code starts with '00' and remove it from the code '00234'
        if (formattedCode.startsWith("00")) {
            formattedCode = formattedCode.replaceFirst("00", "")
        }
        Log.d(CallUtils::class.java.simpleName, "Current formatted Country Code isf : $formattedCode")
        // Anything still not an integer, including an empty string when the SIM lookup finds no
        // match, yields 20.
        return try {
            formattedCode.toInt()
        } catch (e: java.lang.Exception) {
            20
        }
    }

    /**
     *
     * Get User Country Code
     *
     */
    val countryZipCode: String
        get() {
            val telephonyManager = GarvinoApplication.instance.getSystemService(
                Context.TELEPHONY_SERVICE
            ) as TelephonyManager
            val countryID = telephonyManager.simCountryIso.toUpperCase()
            val arrContryCode = GarvinoApplication.instance.resources.getStringArray(R.array.CountryCodes)
            var countryZipCode = ""
            // The code is recomputed on every read. Each entry splits on ',' into code then ISO
            // letters, and the first entry whose trimmed second field equals the upper-cased SIM
            // ISO supplies the code. No match leaves an empty string.
            for (item in arrContryCode) {
                val result = item.split(",").toTypedArray()
                if (result[1].trim() == countryID.trim()) {
                    countryZipCode = result[0]
                    break
                }
            }
            Log.d(CallUtils::class.java.simpleName, "Current Country Code is: $countryZipCode ")
            return countryZipCode
        }

    /**
     *
     * Extract country code from Phone number
     *
     * @param mobileNo the mobile number to format.
     *
     */
    fun getCountryCodeFromPhone(mobileNo: String): MobileNumberView {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        // This fallback holds the unchanged input and the SIM-derived code. It is returned when no
        // region accepts the number or parsing throws.
        val mobileNumberView = MobileNumberView(mobileNo, countryZipCode)
        var formattedMobileNo: String = mobileNo
        // A leading '00' becomes '+' so the library reads the number as international.
        if (formattedMobileNo.startsWith("00")) {
            formattedMobileNo = formattedMobileNo.replaceFirst("00", "+")
        }
        try {
            // The first region where the number is both possible and valid decides the result. A
            // NumberParseException from any region ends the search and returns the fallback.
            for (s in phoneNumberUtil.supportedRegions) {
                if (phoneNumberUtil.isPossibleNumber(formattedMobileNo, s)) {
                    val swissNumberProto = phoneNumberUtil.parse(formattedMobileNo, s)
                    val isValid = phoneNumberUtil.isValidNumberForRegion(swissNumberProto, s)
                    if (isValid) {
                        Log.d(CallUtils::class.java.simpleName, "Region:$s")
                        Log.d(CallUtils::class.java.simpleName, "Phone Code: " + swissNumberProto.countryCode)
                        Log.d(CallUtils::class.java.simpleName, "Phone No: " + swissNumberProto.nationalNumber)

                        // handle internationalCode
                        return MobileNumberView(
                            swissNumberProto.nationalNumber.toString(),
                            if (mobileNo.startsWith("00") || mobileNo.startsWith("+")) {
                                // Only numbers entered with '00' or '+' take the parsed country
                                // code. Local numbers keep the SIM-derived code but still get the
                                // parsed national number.
                                swissNumberProto.countryCode.toString()
                            } else mobileNumberView.code
                        )
                    }
                }
            }
        } catch (ex: NumberParseException) {
            ex.printStackTrace()
        }
        return mobileNumberView
    }
}
