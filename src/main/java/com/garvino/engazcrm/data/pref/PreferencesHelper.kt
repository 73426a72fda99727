package com.garvino.engazcrm.data.pref

import com.garvino.engazcrm.common.UserUtils
import com.garvino.engazcrm.domain.models.user.UserInfo
import com.google.gson.Gson

private const val IS_ACTING_AS_MANAGER = "is_acting_as_manager"
private const val IS_USER_ALLOWED_TO_SHOW_CALL_LOGS_PERMISSIONS = "is_user_allowed_to_show_call_logs"
private const val COMPANY_TYPE = "company_type"
private const val COMPANY_URL = "company_url"
private const val COMPANY_VERSION = "COMPANY_VERSION"
private const val API_TOKEN = "api_token"
private const val FCM_TOKEN = "fcm_token"
private const val EMAIL = "email"
private const val USER = "user"
private const val DEVICE_TOKEN = "device_token"

class PreferencesHelper(
    private val prefWrapper: SharedPrefWrapper,
    private val gson: Gson,
) {

    fun saveApiToken(token: String) {
        prefWrapper.saveString(API_TOKEN, token)
    }

    val apiToken: String get() = prefWrapper.getString(API_TOKEN)

    fun saveFcmToken(token: String) {
        prefWrapper.saveString(FCM_TOKEN, token)
    }

    fun getFcmToken(): String = prefWrapper.getString(FCM_TOKEN)

    /**
     * Clears every stored key, not only tokens: user, email, company settings and role flags
     * revert to their defaults.
     */
    fun clearToken() {
        saveApiToken("")
        prefWrapper.clear()
    }

    fun saveUserEmail(email: String) {
        prefWrapper.saveString(EMAIL, email)
    }

    fun getEmail(): String = prefWrapper.getString(EMAIL)

    fun saveUser(user: UserInfo) {
        prefWrapper.saveString(USER, gson.toJson(user))
    }

    fun getUser(): UserInfo? {
        val userJsonString = prefWrapper.getString(USER)
        // getString returns an empty string for a missing key, so an unsaved user yields null
        // without parsing.
        if (userJsonString.isEmpty()) return null
        return gson.fromJson(userJsonString, UserInfo::class.java)
    }

    fun saveDeviceToken(deviceToken: String) {
        prefWrapper.saveString(DEVICE_TOKEN, deviceToken)
    }

    fun getDeviceToken(): String = prefWrapper.getString(DEVICE_TOKEN)


    /**
     * returns the user current role state
     * @return false user is acting as normal user
     * @return true user is acting as manger
     */
    fun isActingAsManager() = prefWrapper.getBoolean(IS_ACTING_AS_MANAGER, true)

    /**
     * sets user current role state
     * @param isManager, false user is acting as normal user, true user is acting as manager
     */
    fun setActingAsManager(isManager: Boolean) {
        prefWrapper.saveBoolean(IS_ACTING_AS_MANAGER, isManager)
    }

    /**
     * @return true if current user is manger
     * @return false if current user is not manger
     */
    val isMangerUser get() = UserUtils.isUserManager(getUser()?.atId)

    val isUserAllowedToAddClients: Boolean
        get() {
            // isActingAsManager defaults to true, so a manager qualifies here until
            // setActingAsManager(false) is stored.
            if (isMangerUser && isActingAsManager()) {
                return true
            }
            // Exact match on "add_client"; a missing user or null features list falls through to
            // false.
            getUser()?.features?.forEach {
                if (it == "add_client") {
                    return true
                }
            }
            return false
        }

    /**
     * A never-set company type is null and compares unequal, giving false.
     */
    val isAutomotiveCompany: Boolean
        get() = getCompanyType() == "automotive"


    /**
     * Defaults to true until enableRequestingCallLogPermissions(false) is stored.
     */
    val isUserAllowedToRequestCallLogsPermissions
        get() = prefWrapper.getBoolean(IS_USER_ALLOWED_TO_SHOW_CALL_LOGS_PERMISSIONS, true)

    /**
     * enabled or disable the call logs permissions
     * @param enabled true enable asking for call logs, false disable asking for call logs
     */
    fun enableRequestingCallLogPermissions(enabled: Boolean) {
        prefWrapper.saveBoolean(IS_USER_ALLOWED_TO_SHOW_CALL_LOGS_PERMISSIONS, enabled)
    }

    fun getCompanyType() = prefWrapper.getStringOrNull(COMPANY_TYPE)

    fun setCompanyType(companyType: String?) {
        // Null or empty input is ignored and keeps the previous value; only clear() removes it.
        companyType?.takeIf { it.isNotEmpty() }?.let { prefWrapper.saveString(COMPANY_TYPE, it) }
    }

    fun setCompanyUrl(companyName: String) {
        prefWrapper.saveString(COMPANY_URL, companyName)
    }

    val companyUrl get() = prefWrapper.getString(COMPANY_URL)

    fun setCompanyVersion(isVersion1: String) {
        prefWrapper.saveString(COMPANY_VERSION, isVersion1)
    }

    /**
     * Only the exact string "2" counts as not version 1; unset, "1" or anything else reads as
     * version 1.
     */
    fun isCompanyVersion1(): Boolean = prefWrapper.getString(COMPANY_VERSION) != "2"

}
