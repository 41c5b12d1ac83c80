/*
 * Drives a four-digit PIN keypad. If a PIN is passed in saved state, the input is checked against
 * it; without one, the user chooses a PIN and types it again. Each key press updates PinState's
 * input, dot flags, hint and error, and each flag change is followed by its own
 * notifyPropertyChanged call so bound views redraw. An accepted PIN is posted once through result.
 * Digits arrive through onDigitClick, onBackspaceClick undoes them, and clearInput with updateHint
 * returns the state to its starting hint.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.pin

import app.base.Event
import android.content.Context
import android.view.View
import android.widget.Button
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.UserEntity
import app.repository.ProfileRepository
import kotlinx.coroutines.launch
import z.InitPinJob
import app.pin.PinState

class PinViewModel(
        savedStateHandle: SavedStateHandle,
        private val userContext: UserContext,
        private val profileRepository: ProfileRepository,
        private val context: Context
) : ViewModel() {
    private val pinState = PinState()
    /**
     * Holds the first PIN while the user repeats it. It stays null while a saved PIN is checked,
     * because that path returns before reaching it.
     */
    private var pendingPin: String? = null
    private var user: UserEntity? = null
    /**
     * A non-null value puts every key press and the hint into verify mode.
     */
    private val savedPin: String? = savedStateHandle.get<String>("pin")

    private val resultLiveData = MutableLiveData<Event<String>>()
    val result: MutableLiveData<Event<String>> = resultLiveData

    init {
        // updateHint only fills an empty hint, so the starting text is enter_pin or choose_pin.
        viewModelScope.launch(block = InitPinJob(this, null))
        updateHint()
    }

    fun onDigitClick(view: View) {
        pinState.input += (view as Button).text

        // In the first round, the three leading dots follow the digit count. There is no fourth
        // plain dot: reaching four digits sets firstComplete instead.
        if (!(pinState.confirming) && pinState.input.length == 1) {
            pinState.dot1 = true
            pinState.notifyPropertyChanged(177)
        }

        if (!(pinState.confirming) && pinState.input.length == 2) {
            pinState.dot2 = true
            pinState.notifyPropertyChanged(397)
        }

        if (!(pinState.confirming) && pinState.input.length == 3) {
            pinState.dot3 = true
            pinState.notifyPropertyChanged(464)
        }

        // After the first round, firstComplete stays true, so the next digits fill the confirm
        // dots. Lengths 1 to 3 return early, while length 4 falls through to the comparison below.
        if (pinState.firstComplete && pinState.input.length == 1) {
            pinState.confirmDot1 = true
            pinState.notifyPropertyChanged(372)
            return
        }

        if (pinState.firstComplete && pinState.input.length == 2) {
            pinState.confirmDot2 = true
            pinState.notifyPropertyChanged(375)
            return
        }

        if (pinState.firstComplete && pinState.input.length == 3) {
            pinState.confirmDot3 = true
            pinState.notifyPropertyChanged(376)
            return
        }

        if (pinState.firstComplete && pinState.input.length == 4) {
            pinState.confirmDot4 = true
            pinState.notifyPropertyChanged(373)
        }

        // Four digits end a round. When choosing, typing 1234 stores it in pendingPin, clears the
        // input and asks for a repeat. Typing 1234 again posts it, while 1243 shows the mismatch
        // error and restarts. When verifying, the digits are compared with savedPin directly.
        if (pinState.input.length == 4) {
            pinState.firstComplete = true
            pinState.notifyPropertyChanged(181)
            pinState.confirming = true
            pinState.notifyPropertyChanged(374)

            if (savedPin != null) {
                if (pinState.input != savedPin) {
                    pinState.input = ""
                    val error = context.getString(R.string.incorrect_pin)
                    pinState.error = error
                    // clearInput resets every dot and flag but does not touch error, so the
                    // message set just above stays visible.
                    clearInput(view)
                } else {
                    resultLiveData.postValue(Event(pinState.input))
                }

                return
            }

            if (pendingPin == null) {
                pendingPin = pinState.input
                pinState.input = ""
                val hint = context.getString(R.string.repeate_pin)
                pinState.hint = hint
            } else {
                if (pendingPin != pinState.input) {
                    pinState.input = ""
                    val error = context.getString(R.string.pin_does_not_match)
                    pinState.error = error
                    val hint = context.getString(R.string.choose_pin)
                    pinState.hint = hint
                    pendingPin = null
                    clearInput(view)
                } else {
                    resultLiveData.postValue(Event(pinState.input))
                }
            }

        } else {
            // Any partial entry clears the error left by a failed round. The hint is refilled only
            // if it is empty.
            pinState.error = ""
            updateHint()
        }
    }

    fun onBackspaceClick(view: View) {
        // Backspace on an empty repeat entry returns to the first round. For pendingPin 1234, the
        // input becomes 1234, the step below trims it to 123, and the length-3 check clears
        // firstComplete, leaving dots one to three lit.
        if (pinState.confirming && pinState.input.length == 0 && !pendingPin.isNullOrEmpty()) {
            val hint = context.getString(R.string.choose_pin)
            pinState.hint = hint
            pinState.confirming = false
            pinState.notifyPropertyChanged(374)
            pinState.input = pendingPin.toString()
            pendingPin = null
        }
        if (pinState.input.isNotEmpty()) {
            pinState.input = pinState.input.substring(0, pinState.input.length - 1)
        }

        // The dot cleared matches the new length, so going from 3 digits to 2 hides dot3. The
        // confirm-round checks below do the same for the confirm dots.
        if (!(pinState.confirming) && pinState.input.length == 3) {
            pinState.firstComplete = false
            pinState.notifyPropertyChanged(181)
        }

        if (!(pinState.confirming) && pinState.input.length == 2) {
            pinState.dot3 = false
            pinState.notifyPropertyChanged(464)
        }

        if (!(pinState.confirming) && pinState.input.length == 1) {
            pinState.dot2 = false
            pinState.notifyPropertyChanged(397)
        }

        if (!(pinState.confirming) && pinState.input.length == 0) {
            pinState.dot1 = false
            pinState.notifyPropertyChanged(177)
        }


        if (pinState.confirming && pinState.input.length == 3) {
            pinState.confirmDot4 = false
            pinState.notifyPropertyChanged(373)
        }

        if (pinState.confirming && pinState.input.length == 2) {
            pinState.confirmDot3 = false
            pinState.notifyPropertyChanged(376)
        }

        if (pinState.confirming && pinState.input.length == 1) {
            pinState.confirmDot2 = false
            pinState.notifyPropertyChanged(375)
        }

        if (pinState.confirming && pinState.input.length == 0) {
            pinState.confirmDot1 = false
            pinState.notifyPropertyChanged(372)
        }

    }

    /**
     * Returns to a fresh start. The hint is blanked so that updateHint writes the default again.
     */
    fun clearInput(view: View) {
        pinState.input = ""
        pinState.hint = ""
        pinState.dot1 = false
        pinState.notifyPropertyChanged(177)
        pinState.dot2 = false
        pinState.notifyPropertyChanged(397)
        pinState.dot3 = false
        pinState.notifyPropertyChanged(464)
        pinState.firstComplete = false
        pinState.notifyPropertyChanged(181)
        pinState.confirming = false
        pinState.notifyPropertyChanged(374)
        pinState.confirmDot1 = false
        pinState.notifyPropertyChanged(372)
        pinState.confirmDot2 = false
        pinState.notifyPropertyChanged(375)
        pinState.confirmDot3 = false
        pinState.notifyPropertyChanged(376)
        pinState.confirmDot4 = false
        pinState.notifyPropertyChanged(373)
        pendingPin = null
        updateHint()
    }

    fun updateHint() {
        // An existing hint, such as the repeat prompt during the second round, is kept; only an
        // empty one is replaced.
        if (pinState.hint.isEmpty()) {
            if (savedPin != null) {
                val hint = context.getString(R.string.enter_pin)
                pinState.hint = hint
            } else {
                val hint = context.getString(R.string.choose_pin)
                pinState.hint = hint
            }
        }
    }

}
