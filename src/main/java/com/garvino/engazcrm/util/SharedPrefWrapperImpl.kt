/*
 * Implements SharedPrefWrapper over one SharedPreferences. Each save, delete and clear edits and
 * applies at once: later reads see the change straight away, while the disk write happens in the
 * background.
 */
package com.garvino.engazcrm.util

import android.content.SharedPreferences
import com.garvino.engazcrm.data.pref.SharedPrefWrapper

class SharedPrefWrapperImpl(private val sharedPreferences: SharedPreferences) : SharedPrefWrapper {

    override fun saveString(key: String, value: String) = sharedPreferences.edit().putString(key, value).apply()

    /**
     * A stored null comes back as defValue, so the result is never null.
     */
    override fun getString(key: String, defValue: String): String =
        sharedPreferences.getString(key, defValue) ?: defValue

    override fun getStringOrNull(key: String): String? = sharedPreferences.getString(key, null)

    override fun saveInt(key: String, value: Int) = sharedPreferences.edit().putInt(key, value).apply()

    /**
     * Reading a key that was stored under another type throws ClassCastException.
     */
    override fun getInt(key: String, defValue: Int): Int = sharedPreferences.getInt(key, defValue)

    override fun saveBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()

    override fun getBoolean(key: String, defValue: Boolean): Boolean = sharedPreferences.getBoolean(key, defValue)

    override fun deleteKey(key: String) = sharedPreferences.edit().remove(key).apply()

    override fun clear() = sharedPreferences.edit().clear().apply()
}
