package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.custom_view

import android.content.Context
import android.util.AttributeSet
import androidx.preference.EditTextPreference
import androidx.preference.R

class TimePreference @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextPreferenceStyle
) : EditTextPreference(context, attrs, defStyleAttr) {

    /**
     * This asks listeners, then writes the value directly, skipping the dialog, and redraws the
     * summary.
     */
    fun updateTime(time: String) {
        // The value is only written if the listener accepts it.
        if (callChangeListener(time)) {
            text = time
        }
        notifyChanged()
    }
}
