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
     * This writes the value directly, skipping the dialog, then tells listeners and redraws the
     * summary.
     */
    fun updateTime(time: String) {
        persistString(time)
        // The listener's result is ignored: the value is already persisted before it runs.
        callChangeListener(time)
        notifyChanged()
    }
}
