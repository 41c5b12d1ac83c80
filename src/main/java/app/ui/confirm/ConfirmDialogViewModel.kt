/*
 * Builds two styled texts for a confirmation dialog from the "positive" and "negative" strings in
 * the saved state. A medium typeface span goes on each, and the results are stored in buttonTexts,
 * with a change notification after each assignment. closeEventLiveData is the same MutableLiveData
 * object as closeEvent2.
 */
package app.ui.confirm

import android.content.Context
import android.text.SpannableString
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import app.ui.text.CustomTypefaceSpan
import com.melrinia.cashdesk.android.activity.R

class ConfirmDialogViewModel(context: Context, state: SavedStateHandle) : BaseViewModel() {
    /**
     * Both keys must be present in the saved state, or !! throws and construction fails.
     */
    private val positive = state.get<String>("positive")!!
    private val negative = state.get<String>("negative")!!
    val buttonTexts: RemainderWarningState = RemainderWarningState()
    private val closeEvent2 = MutableLiveData<Event<Boolean>>()
    val closeEventLiveData = closeEvent2

    init {
        // The medium font is applied from index 18 to the end of each text
        val builderPositive =
            SpannableString(positive).apply {
                // !! throws if getFont returns null. Each text must be at least 18 characters
                // long, because setSpan throws IndexOutOfBoundsException when the start index is
                // past the end.
                val typeface = ResourcesCompat.getFont(context, R.font.medium)!!
                setSpan(
                    CustomTypefaceSpan(typeface),
                    18,
                    positive.length,
                    18
                )

            }

        // The positive text becomes warningText, and the negative text becomes footerText.
        buttonTexts.warningText = builderPositive
        buttonTexts.notifyPropertyChanged(368)

        val builderNegative =
            SpannableString(negative).apply {
                val typeface = ResourcesCompat.getFont(context, R.font.medium)!!
                setSpan(
                    CustomTypefaceSpan(typeface),
                    18,
                    negative.length,
                    18
                )
            }
        buttonTexts.footerText = builderNegative
        buttonTexts.notifyPropertyChanged(307)
        buttonTexts.footerText = builderNegative
        buttonTexts.notifyPropertyChanged(307)
    }

}
