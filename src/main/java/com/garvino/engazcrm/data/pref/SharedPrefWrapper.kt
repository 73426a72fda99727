/*
 * Declares key-value storage for strings, ints and booleans, which PreferencesHelper reads and
 * writes by key; string reads return an empty default unless the nullable variant is used.
 */
package com.garvino.engazcrm.data.pref

interface SharedPrefWrapper {
    fun saveString(key: String, value: String)
    fun getString(key: String, defValue: String = ""): String
    /**
     * Lets a caller such as getCompanyType tell an unset key apart from an empty default.
     */
    fun getStringOrNull(key: String): String?
    fun saveInt(key: String, value: Int = -1)
    fun getInt(key: String, defValue: Int): Int
    fun saveBoolean(key: String, value: Boolean = false)
    fun getBoolean(key: String, defValue: Boolean): Boolean
    fun deleteKey(key: String)
    fun clear()

    companion object {
        const val APP_SHARD = "GarvinoCrm"
    }
}
