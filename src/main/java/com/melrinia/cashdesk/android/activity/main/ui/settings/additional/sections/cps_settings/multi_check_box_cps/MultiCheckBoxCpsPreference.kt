/*
 * A dialog preference that adds only a fixed dialog layout and no behavior of its own.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.cps_settings.multi_check_box_cps

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference
import com.melrinia.cashdesk.android.activity.R

/**
 * Компонент для работы с настройками ТТО.
 */
class MultiCheckBoxCpsPreference(context: Context, attrs: AttributeSet?) :
    DialogPreference(context, attrs) {

    init {
        // This is set in init, so every instance uses this layout from construction on.
        dialogLayoutResource = R.layout.pref_dialog_multicheckbox_cps
    }
}
