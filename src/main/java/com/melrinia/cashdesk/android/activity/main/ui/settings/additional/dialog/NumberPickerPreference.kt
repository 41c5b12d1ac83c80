/*
 * A dialog preference that stores its value as a string and shows that stored string as its
 * summary.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.dialog

import android.content.Context
import android.util.AttributeSet

import androidx.preference.DialogPreference

/**
 * Класс для работы с Preference с цифрами
 */
class NumberPickerPreference(context: Context, attrs: AttributeSet?) : DialogPreference(context, attrs) {

    fun persistValue(value: String) {
        persistString(value)
        // Calling notifyChanged after persisting makes the list re-read getSummary, so the new
        // value is shown.
        notifyChanged()
    }

    fun persistedValue(): String {
        // Returns "12" when nothing has been stored yet.
        return getPersistedString("12")
    }

    override fun getSummary(): CharSequence {
        return persistedValue()
    }
}
