package com.melrinia.cashdesk.android.prefs

import android.content.SharedPreferences

/**
 * App settings stored in [preferences] under the keys of [StringPref], [BoolPref] and [IntPref];
 * an entry that was never written reads as its default.
 */
class AppPreferences(val preferences: SharedPreferences) {

    fun getString(pref: StringPref): String? = preferences.getString(pref.key, pref.defaultValue)

    /**
     * apply writes in the background; readers of this object see the new value at once.
     */
    fun putString(pref: StringPref, value: String?) {
        preferences.edit().putString(pref.key, value).apply()
    }

    fun getBoolean(pref: BoolPref): Boolean = preferences.getBoolean(pref.key, pref.defaultValue)

    fun setBool(pref: BoolPref, value: Boolean) {
        preferences.edit().putBoolean(pref.key, value).apply()
    }

    fun getInt(pref: IntPref): Int = preferences.getInt(pref.key, pref.defaultValue)

    /**
     * Writes every entry by the type of its value; a null value removes the key, so it reads as
     * its default again.
     */
    fun saveAll(values: Map<String, Any?>) {
        val editor = preferences.edit()
        values.forEach { (key, value) ->
            when (value) {
                null -> editor.remove(key)
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                else -> editor.putString(key, value.toString())
            }
        }
        editor.apply()
    }

    // Other names callers use for the same reads and writes.
    fun getStringPref(pref: StringPref): String? = getString(pref)
    fun getStringProperty(pref: StringPref): String? = getString(pref)
    fun get(pref: StringPref): String? = getString(pref)
    fun getValue(pref: StringPref): String? = getString(pref)
    fun put(pref: StringPref, value: String?) = putString(pref, value)
    fun setValue(pref: StringPref, value: String?) = putString(pref, value)
    fun getBool(pref: BoolPref): Boolean = getBoolean(pref)
    fun isEnabled(pref: BoolPref): Boolean = getBoolean(pref)
    fun putBoolean(pref: BoolPref, value: Boolean) = setBool(pref, value)

    /** Every stored entry with its value as text, as the workplace settings keep them. */
    fun getAllPreferences(): Map<String, String> =
        preferences.all.filterValues { it != null }.mapValues { it.value.toString() }
    fun put(pref: IntPref, value: Int) {
        preferences.edit().putInt(pref.key, value).apply()
    }
}
