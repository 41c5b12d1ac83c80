package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.dialog

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

import androidx.preference.DialogPreference

import com.melrinia.cashdesk.android.activity.R

/**
 * Класс для работы с Preference с часами и минутами
 */
class TimePickerPreference(context: Context, attrs: AttributeSet) : DialogPreference(context, attrs) {

    var minute: Int = 0

    init {
        dialogLayoutResource = R.layout.preference_time_picker
    }

    //Содержит время из сохраненных настроек
    fun getPersistedTime(): String = getPersistedString("00:00")

    // Запись настройки с часами и минутами
    fun setTime(hour: Int, minute: Int) {
        this.minute = minute
        // Zero-padded to two digits, e.g. hour 9, minute 5 gives "09:05".
        val timeValue = "%02d:%02d".format(hour, this.minute)
        // The value is persisted before the change listener runs, so a listener that returns false
        // does not stop the save.
        persistString(timeValue)
        // Событие об изменении настроек времени
        callChangeListener(timeValue)
        // Информирование родителей об изменении времени
        notifyChanged()
    }

    override fun onGetDefaultValue(typedArray: TypedArray, index: Int): Any {
        return typedArray.getString(index) ?: "00:00"
    }

    override fun onSetInitialValue(defaultValue: Any?) {
        // A null default gives "", which splits into one part and leaves minute unchanged.
        val time = getPersistedString(defaultValue?.toString() ?: "") ?: ""
        time.split(":").also {
            // Only an "HH:MM" shape is parsed; a non-numeric part throws NumberFormatException.
            if (it.size == 2) {
                // Часы только проверяются на корректность
                Integer.parseInt(it[0])
                minute = Integer.parseInt(it[1])
            }
        }
    }
}
