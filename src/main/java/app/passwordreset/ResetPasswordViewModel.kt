/*
 * Drives the reset-password screen. Init fills in the form defaults and any phone from saved
 * state, a submit click only posts a submitted event, and process checks the phone and requests a
 * confirmation SMS code in viewModelScope. Outcomes reach observers as one-shot Event values on
 * success or error, and the form's loading flag is raised before the request and cleared after it.
 */
package app.passwordreset

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import kotlinx.coroutines.launch
import app.util.ApiCallWrapper
import app.util.AppSettings

class ResetPasswordViewModel(
    val context: Context,
    state: SavedStateHandle,
    val api: ProfileApi
) : ViewModel() {

    val form = ResetPasswordFormState()

    val success = MutableLiveData<Event<String>>()

    /**
     * successEvent, errorEvent and submittedEvent are the same LiveData objects as success, error
     * and submitted, not copies.
     */
    val successEvent = success

    val error = MutableLiveData<Event<String>>()

    val errorEvent = error

    val submitted = MutableLiveData<Event<Any>>()

    val submittedEvent = submitted

    init {
        form.info = context.getString(R.string.reset_password_by_phone_info)
        form.phone = "+7"
        form.error = ""
        // A saved phone replaces the +7 default and clears the error through updatePhone.
        state.get<String>("phone")?.let {
            form.updatePhone(it)
        }
    }

    fun onSubmitClick(v: View) {
        submitted.postValue(Event(Any()))
    }

    fun process(view: View?) {

        form.apply {
            // Phones shorter than 16 characters get an error message and return before any request
            // is made. The length is checked on the raw, unnormalized text.
            if (phone.length < 16) {
                error = context.getString(R.string.field_not_correct)
                notifyPropertyChanged(354)
                return
            }

            loading = true
            notifyPropertyChanged(398)

            viewModelScope.launch {
                try {
                    val result = ApiCallWrapper.safeApiCall {
                        api.getConfirmationSmsCode(
                            AppSettings.normalizePhone(phone),
                            "API_KEY_PLACEHOLDER"
                        ).await()
                    }
                    // getOrThrow throws on a failed result, so a wrapped failure is reported
                    // through the catch like any other exception.
                    success.postValue(Event(result.getOrThrow()))
                } catch (e: Exception) {
                    // The name is qualified because, inside form.apply, a bare error refers to the
                    // form's error string.
                    this@ResetPasswordViewModel.error.postValue(Event(e.message ?: e.toString()))
                } finally {
                    // The finally block clears loading whether the call succeeded or failed.
                    loading = false
                    notifyPropertyChanged(398)
                }
            }
        }
    }
}
