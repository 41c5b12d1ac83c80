/*
 * Lets the user edit a TimePreference's time as an hour and a minute. The time picker field is
 * assigned only in onBindDialogView, so onDialogClosed works only after binding has run. The
 * preference is read during binding and written back only when the dialog closes with a positive
 * result.
 */
package app.settings2.dialog

import android.view.View
import android.widget.TimePicker
import androidx.core.os.bundleOf
import androidx.preference.PreferenceDialogFragmentCompat
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.custom_view.TimePreference

/** Picks "HH:mm" for a TimePreference on a 24-hour clock; OK stores it through updateTime. */
class TimePreferenceDialog : PreferenceDialogFragmentCompat() {

    private lateinit var timePicker: TimePicker

    override fun onCreateDialogView(context: android.content.Context): View =
        View.inflate(context, R.layout.preference_time_picker, null)

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        // The non-null assertion throws if the inflated layout has no view with this id.
        timePicker = view.findViewById<TimePicker>(R.id.timePicker)!!
        timePicker.setIs24HourView(true)
        (preference as TimePreference).text?.split(":")?.takeIf { it.size == 2 }?.let {
            // Text "9:30" splits into two parts and sets 9 and 30. Text with any other number of
            // parts leaves the picker as inflated, and non-numeric parts make toInt throw.
            timePicker.hour = it[0].toInt()
            timePicker.minute = it[1].toInt()
        }
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        // Both fields are zero-padded, so 7 and 5 become "07:05".
        if (positiveResult) (preference as TimePreference).updateTime("%02d:%02d".format(timePicker.hour, timePicker.minute))
    }

    companion object {
        /**
         * The key goes into the arguments under ARG_KEY, which PreferenceDialogFragmentCompat uses
         * to look up its preference.
         */
        fun newInstance(key: String) = TimePreferenceDialog().apply { arguments = bundleOf(ARG_KEY to key) }
    }
}
