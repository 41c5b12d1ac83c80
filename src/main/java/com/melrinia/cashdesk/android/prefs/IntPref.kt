/*
 * Pairs each integer setting with its key and default; for example, START_ALCO yields 8 and
 * END_ALCO yields 23.
 */
package com.melrinia.cashdesk.android.prefs

/** Целочисленные значения настроек */
enum class IntPref(
    key: String,
    defaultValue: Int
) {
    START_ALCO("start_time_of_alco", 8),
    END_ALCO("end_time_of_alco", 23),
    CONTACT_TAB("last_contact_tab", 1);

    var key: String = key

    var defaultValue: Int = defaultValue
}
