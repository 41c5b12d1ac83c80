/*
 * Drives a PIN pad in one of two modes, chosen by whether a pin was passed in the saved state:
 * verifying against that pin, or choosing a new pin that must be typed twice. onDigitClicked and
 * onBackspaceClicked edit the pin held in PinState and flip its dot and mode flags, sending a
 * change notification after each flag. An accepted pin is posted through pinResult. A mismatch
 * clears the input through resetInput and leaves an error message. showPrompt picks the default
 * prompt only while no message is showing.
 */
package app.pin

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.repository.ProfileRepository
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.UserEntity
import kotlinx.coroutines.launch

class PinViewModel(
        state: SavedStateHandle,
        private val userContext: UserContext,
        private val profileRepository: ProfileRepository,
        private val context: Context
) : ViewModel() {
    /**
     * Holds the first four-digit entry in choose mode until the repeat matches or differs, or
     * until backspace returns to it; verify mode never assigns it.
     */
    private var firstPinEntry: String? = null

    private var currentUser: UserEntity? = null

    @JvmField
    val pinState = PinState()

    /**
     * Non-null selects verify mode and null selects choose mode; it is read once at construction.
     */
    private val expectedPin: String? = state.get("pin")

    private val pinResultMutable = MutableLiveData<Event<String>>()
    val pinResult: MutableLiveData<Event<String>> = pinResultMutable

    init {
        viewModelScope.launch {
            // Throws when userContext.userId is null.
            currentUser = profileRepository.userDao.getById(userContext.userId!!)
            currentUser?.let {
                // The full name is built, but only the change notification is published
                val fullName = it.firstName + " " + currentUser!!.lastName
                pinState.notifyPropertyChanged(106)
            }
        }
        // The message starts empty, so this always writes the initial prompt.
        showPrompt()
    }

    fun onDigitClicked(v: View) {
        pinState.setPin(pinState.pin + (v as Button).text)
        // First-entry dots stop at three; the fourth digit completes the entry instead of filling
        // a dot.
        if (!pinState.confirmMode && pinState.pin.length == 1) {
            pinState.dot1Filled = true
            pinState.notifyPropertyChanged(219)
        }
        if (!pinState.confirmMode && pinState.pin.length == 2) {
            pinState.dot2Filled = true
            pinState.notifyPropertyChanged(490)
        }
        if (!pinState.confirmMode && pinState.pin.length == 3) {
            pinState.dot3Filled = true
            pinState.notifyPropertyChanged(574)
        }
        // entryComplete is still false while the first four digits are typed, so these branches
        // run only for the second entry; after "1234" is stored the pad empties, and the next
        // digit makes length 1 and fills confirm dot 1.
        if (pinState.entryComplete && pinState.pin.length == 1) {
            pinState.confirmDot1Filled = true
            pinState.notifyPropertyChanged(461)
            // Returning early skips the message clearing and prompt refresh while the confirm
            // entry is partial.
            return
        } else if (pinState.entryComplete && pinState.pin.length == 2) {
            pinState.confirmDot2Filled = true
            pinState.notifyPropertyChanged(464)
            return
        } else if (pinState.entryComplete && pinState.pin.length == 3) {
            pinState.confirmDot3Filled = true
            pinState.notifyPropertyChanged(465)
            return
        } else if (pinState.entryComplete && pinState.pin.length == 4) {
            pinState.confirmDot4Filled = true
            pinState.notifyPropertyChanged(462)
        }

        // Reached by the fourth digit of either entry; confirmMode is set in verify mode too.
        if (pinState.pin.length == 4) {
            pinState.entryComplete = true
            pinState.notifyPropertyChanged(225)
            pinState.confirmMode = true
            pinState.notifyPropertyChanged(463)

            val expected = expectedPin
            if (expected != null) {
                if (pinState.pin != expected) {
                    pinState.setPin("")
                    pinState.setMessage(context.getString(R.string.incorrect_pin))
                    // setMessage runs first, so the showPrompt inside resetInput sees a message
                    // and leaves the prompt blank; the error stays until the next digit reaches
                    // the else branch below.
                    resetInput(v)
                } else {
                    // postValue delivers on the main thread later, so observers see the event
                    // after this click handler returns.
                    pinResultMutable.postValue(Event(pinState.pin))
                }
            } else {
                val firstEntry = firstPinEntry
                if (firstEntry == null) {
                    firstPinEntry = pinState.pin
                    pinState.setPin("")
                    pinState.setPrompt(context.getString(R.string.repeate_pin))
                } else if (firstEntry != pinState.pin) {
                    pinState.setPin("")
                    pinState.setMessage(context.getString(R.string.pin_does_not_match))
                    pinState.setPrompt(context.getString(R.string.choose_pin))
                    firstPinEntry = null
                    resetInput(v)
                } else {
                    pinResultMutable.postValue(Event(pinState.pin))
                }
            }
        } else {
            // Clears an earlier error and restores the default prompt.
            pinState.setMessage("")
            showPrompt()
        }
    }

    fun onBackspaceClicked(v: View) {
        // Steps back to the first entry: with firstPinEntry "1234" the pin is restored to "1234",
        // the trim below makes it "123", and entryComplete turns false while dots 1–3 stay filled.
        if (pinState.confirmMode && pinState.pin.length == 0) {
            if (!firstPinEntry.isNullOrEmpty()) {
                pinState.setPrompt(context.getString(R.string.choose_pin))
                pinState.confirmMode = false
                pinState.notifyPropertyChanged(463)
                pinState.setPin(firstPinEntry.orEmpty())
                firstPinEntry = null
            }
        }

        // On an empty pin nothing is trimmed and only the flag checks run.
        if (pinState.pin.isNotEmpty()) {
            pinState.setPin(pinState.pin.substring(0, pinState.pin.length - 1))
        }
        // Each check clears the flag for the position just vacated, so the dots track the
        // remaining length.
        if (!pinState.confirmMode && pinState.pin.length == 3) {
            pinState.entryComplete = false
            pinState.notifyPropertyChanged(225)
        }
        if (!pinState.confirmMode && pinState.pin.length == 2) {
            pinState.dot3Filled = false
            pinState.notifyPropertyChanged(574)
        }
        if (!pinState.confirmMode && pinState.pin.length == 1) {
            pinState.dot2Filled = false
            pinState.notifyPropertyChanged(490)
        }
        if (!pinState.confirmMode && pinState.pin.isEmpty()) {
            pinState.dot1Filled = false
            pinState.notifyPropertyChanged(219)
        }
        if (pinState.confirmMode && pinState.pin.length == 3) {
            pinState.confirmDot4Filled = false
            pinState.notifyPropertyChanged(462)
        }
        if (pinState.confirmMode && pinState.pin.length == 2) {
            pinState.confirmDot3Filled = false
            pinState.notifyPropertyChanged(465)
        }
        if (pinState.confirmMode && pinState.pin.length == 1) {
            pinState.confirmDot2Filled = false
            pinState.notifyPropertyChanged(464)
        }
        if (pinState.confirmMode && pinState.pin == "") {
            pinState.confirmDot1Filled = false
            pinState.notifyPropertyChanged(461)
        }
    }

    /**
     * Returns both entries to their start state and drops firstPinEntry but keeps the message, so
     * a message set before this call keeps the prompt blank.
     */
    fun resetInput(v: View) {
        pinState.setPin("")
        pinState.setPrompt("")

        pinState.dot1Filled = false
        pinState.notifyPropertyChanged(219)
        pinState.dot2Filled = false
        pinState.notifyPropertyChanged(490)
        pinState.dot3Filled = false
        pinState.notifyPropertyChanged(574)

        pinState.entryComplete = false
        pinState.notifyPropertyChanged(225)
        pinState.confirmMode = false
        pinState.notifyPropertyChanged(463)
        pinState.confirmDot1Filled = false
        pinState.notifyPropertyChanged(461)
        pinState.confirmDot2Filled = false
        pinState.notifyPropertyChanged(464)
        pinState.confirmDot3Filled = false
        pinState.notifyPropertyChanged(465)
        pinState.confirmDot4Filled = false
        pinState.notifyPropertyChanged(462)
        firstPinEntry = null
        showPrompt()
    }

    /**
     * Writes the mode's default prompt only while no message is shown, so a pending error is not
     * joined by a fresh prompt.
     */
    fun showPrompt() {
        if (pinState.message.isEmpty()) {
            if (expectedPin != null) {
                pinState.setPrompt(context.getString(R.string.enter_pin))
            } else {
                pinState.setPrompt(context.getString(R.string.choose_pin))
            }
        }
    }
}
