/*
 * Edits a time stored as "hour:minute" text through a 24-hour TimePicker taken from the dialog
 * layout. onCreate resolves the preference once, onBindDialogView finds the picker and loads the
 * stored time into it, and onDialogClosed, on confirm, writes the picked hour and minute through
 * setTime and refreshes the summary. The picker's hour and minute properties need API 23, hence
 * the annotations.
 */
package dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TimePicker
import androidx.annotation.RequiresApi
import androidx.preference.PreferenceDialogFragmentCompat
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.dialog.TimePickerPreference

class TimePickerPreferenceDialog : PreferenceDialogFragmentCompat() {
    private lateinit var timePicker: TimePicker
    /**
     * Assigned in onCreate, before any dialog view is bound or closed.
     */
    private lateinit var timePickerPreference: TimePickerPreference

    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        // A stored "09:30" splits into ["09", "30"], giving hour 9 and minute 30.
        val time = timePickerPreference.getPersistedTime().split(":")
        timePicker = view.findViewById<TimePicker>(R.id.timePicker)!!
        // If either part is empty, the picker keeps its default time.
        if (time[0].isNotEmpty() && time[1].isNotEmpty()) {
            val hour = time[0].toInt()
            val minute = time[1].toInt()
            timePicker.hour = hour
            timePicker.minute = minute
        }
        // The hour property is 0 to 23 whatever the display mode, so setting 24-hour view
        // afterwards does not change the loaded value.
        timePicker.setIs24HourView(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resolved here so both onBindDialogView and onDialogClosed can use the field.
        timePickerPreference = preference as TimePickerPreference
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun onDialogClosed(positiveResult: Boolean) {
        if (positiveResult) {
            val hour = timePicker.hour
            val minute = timePicker.minute
            // The hour comes from the picker in the 0 to 23 range.
            timePickerPreference.setTime(hour, minute)

            // The summary is reread from the preference, so it shows the time as stored after
            // setTime.
            timePickerPreference.summary = timePickerPreference.getPersistedTime()
        }
    }

    companion object {
        fun newInstance(key: String) = TimePickerPreferenceDialog().apply { arguments = androidx.core.os.bundleOf(ARG_KEY to key) }
    }
}
