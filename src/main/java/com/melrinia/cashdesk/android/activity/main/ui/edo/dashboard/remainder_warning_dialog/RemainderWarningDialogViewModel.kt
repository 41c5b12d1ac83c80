/*
 * Builds the two texts of a warning dialog from saved-state arguments, sets a medium typeface on
 * each from character 18 to its end, and exposes a close event for the screen to observe.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.remainder_warning_dialog

import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.activity.R
import bindings.ObservableTexts
import app.ui.text.CustomTypefaceSpan

class RemainderWarningDialogViewModel(context: Context, state: SavedStateHandle) : BaseViewModel() {

  val texts = ObservableTexts()

  val closeEvent = MutableLiveData<Event<Boolean>>()
  /**
   * Same object as closeEvent, so a value posted through either reaches observers of both.
   */
  val closeEventView: MutableLiveData<Event<Boolean>> = closeEvent

  init {
    // Both keys must be present or the !! throws. Each string must be at least 18 characters long,
    // because setSpan rejects a start past the end. For example, a 30-character text gets the
    // medium font on characters 18 to 29.
    val positive = state.get<String>("positive")!!
    val negative = state.get<String>("negative")!!
    // 299 and 253 are the data binding ids of the positive and negative texts
    texts.positiveText = SpannableString(positive)
      .apply { setSpan(
        CustomTypefaceSpan(ResourcesCompat.getFont(context, R.font.medium)!!), 18, positive.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE ) }
    texts.notifyPropertyChanged(299)
    texts.negativeText = SpannableString(negative)
      .apply { setSpan(
        CustomTypefaceSpan(ResourcesCompat.getFont(context, R.font.medium)!!), 18, negative.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE ) }
      .also { span -> texts.negativeText = span; texts.notifyPropertyChanged(253) }
    texts.notifyPropertyChanged(253)
  }

}
