/*
 * Observable UI state for a PIN pad: three entry dots, four confirm dots, two mode flags, and the
 * typed pin, message and prompt texts. Only the three text fields have setters that notify. Every
 * Boolean flag is assigned directly, so the caller must follow each assignment with its own
 * notifyPropertyChanged call.
 */
package app.pin

import androidx.databinding.BaseObservable

// The numbers passed to notifyPropertyChanged are the generated data binding ids.
class PinState : BaseObservable() {
    @JvmField
    var dot1Filled = false
    @JvmField
    var dot2Filled = false
    @JvmField
    var dot3Filled = false
    @JvmField
    var entryComplete = false
    @JvmField
    var confirmMode = false
    @JvmField
    var confirmDot1Filled = false
    @JvmField
    var confirmDot2Filled = false
    @JvmField
    var confirmDot3Filled = false
    @JvmField
    var confirmDot4Filled = false

    @JvmField
    var prompt = ""

    @JvmField
    var pin = ""

    @JvmField
    var message = ""

    fun setPin(value: String) {
        pin = value
        notifyPropertyChanged(358)
    }

    fun setMessage(value: String) {
        message = value
        notifyPropertyChanged(359)
    }

    fun setPrompt(value: String) {
        prompt = value
        notifyPropertyChanged(360)
    }
}
