/*
 * Holds the observable fields that a data-bound confirmation screen reads: the login, the entered
 * code, progress, the timer text and visibility, alpha and the enabled flags. Callers change a
 * field and then call notifyPropertyChanged themselves, because the setters only store the value.
 */
package app.registration.confirm

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.R

class ConfirmationFormState : BaseObservable() {
    @get:Bindable
    var login: String = ""
        set(value) {
            field = value
        }
    @get:Bindable
    var code: String = ""
        set(value) {
            field = value
        }
    @get:Bindable
    var progressVisible = false
    @get:Bindable
    var alpha:Float = 1f
    val hintText: String = """Введите код доступа, который был отправлен на номер телефона"""
    @get:Bindable
    var timerVisibility = 0
    @get:Bindable
    var timerText = ""
    @get:Bindable
    var codeEnabled = false
        set(value) {
            field = value
        }
    @get:Bindable
    var resendEnabled = false

    /**
     * Only an empty code fails, after a change notification fires; a code made of spaces passes.
     */
    fun validate(context: Context): Boolean {
        return when {
            code.isEmpty() -> {
                context.getString(R.string.field_empty_error)
                notifyPropertyChanged(123);false
            }
            else -> true
        }
    }

}
