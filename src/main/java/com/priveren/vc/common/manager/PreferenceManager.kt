/*
 * Wraps one SharedPreferences file so that every write goes through a single putValue path and
 * every read uses a fixed default. All writers, including the several aliases, end in putValue,
 * which opens an editor, makes one change and applies it.
 */
package com.priveren.vc.common.manager

import android.content.SharedPreferences

/**
 * Key-value store of the app's small settings (selected program / condition, sync stamps, screen
 * visited flags, the signed-in user) over the app's SharedPreferences. A missing key reads as
 * null, false or Long.MIN_VALUE.
 */
class PreferenceManager(private val sharedPreferences: SharedPreferences) {

    /** Stores a String, Boolean, Int, Long or Float under the key; null removes the key. */
    fun putValue(key: String, value: Any?) {
        val editor = sharedPreferences.edit()
        // The value's type decides how it is stored; any other type, such as a Double, is kept as
        // its toString text and reads back only through getString.
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get that follows sees the new value.
        editor.apply()
    }

    fun put(key: String, value: Any?) = putValue(key, value)

    fun putPreference(key: String, value: Any?) = putValue(key, value)

    fun save(key: String, value: Any?) = putValue(key, value)

    fun putBoolean(key: String, value: Boolean) = putValue(key, value)

    fun putString(key: String, value: String?) = putValue(key, value)

    fun getString(key: String): String? = sharedPreferences.getString(key, null)

    fun getBoolean(key: String): Boolean = sharedPreferences.getBoolean(key, false)

    /**
     * Using Long.MIN_VALUE as the default lets a stored 0 be told apart from a missing key.
     */
    fun getLong(key: String): Long = sharedPreferences.getLong(key, Long.MIN_VALUE)

    fun hasPreferenceKey(key: String): Boolean = sharedPreferences.contains(key)

    fun remove(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    fun clear() {
        sharedPreferences.edit().clear().apply()
    }

    fun saveLoggedInUser(email: String?) = putValue(LOGGED_IN_USER, email)

    /**
     * An empty stored email counts as signed out, and so does a key removed by
     * saveLoggedInUser(null).
     */
    fun isLoggedIn(): Boolean = !getString(LOGGED_IN_USER).isNullOrEmpty()

    fun isUserSignedIn(): Boolean = isLoggedIn()

    companion object {
        const val LOGGED_IN_USER = "logged_in_user"
    }
}
