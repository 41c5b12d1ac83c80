/*
 * Checks a new password form and, if it passes, sends a password change for the phone, session and
 * confirmation code taken from saved state. process writes errors or the progress flag into
 * PasswordFormState and notifies data binding, then runs the request in viewModelScope. Success
 * posts closeEvent, failure posts errorMessage, and onClose posts a separate result event.
 */
package app.hilt.newpassword

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.util.ApiCallWrapper
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.rest.bean.reset_password.ChangePasswordRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class NewPasswordViewModel(

        @ApplicationContext private val context: Context,
        state: SavedStateHandle,

        private val profileApi: ProfileApi
) : BaseViewModel() {
    /**
     * All three saved-state arguments are required, so a missing key throws as soon as the view
     * model is built.
     */
    val phone: String = state["phone"]!!
    val sessionId: String = state["sessionId"]!!
    val confirmationCode: String = state["confirmationCode"]!!

    val formState = PasswordFormState()

    val resultData = MutableLiveData<Event<Any>>()
    val result = resultData

    fun onClose(v: View) {
        resultData.postValue(Event(Any()))
    }

    fun process(view: View?) {
        with(formState) {
            var financesOK = true

            // The password needs eight or more characters, using only digits, Latin letters and
            // @$!%*#?&. For example, "abc12345" passes, while "abc123" (too short) and "abc 1234"
            // (contains a space) fail.
            val passwordPattern = Pattern.compile("^[0-9A-Za-z@$!%*#?&]{8,}\$")
            val passwordResult = passwordPattern.matcher(password).matches()

            if (!passwordResult) {
                passwordError = context.getString(R.string.error_incorrect_new_password)
                notifyPropertyChanged(309)
                financesOK = false
            }

            // Both checks always run, so both errors can show at once. The request starts only
            // when the pattern matched and the two fields are equal.
            if (confirmPassword != password) {
                confirmPasswordError = context.getString(R.string.error_incorrect_accept_new_password)
                notifyPropertyChanged(4)
                financesOK = false
            } else if (financesOK) {
                formState.inProgress = true
                formState.notifyPropertyChanged(398)

                viewModelScope.launch {
                    try {
                        ApiCallWrapper.safeApiCall {
                            val phone = AppSettings.normalizePhone(phone)
                            // The request carries a hash of the password rather than the typed
                            // text.
                            val hash = AppSettings.getSha256Base64(formState.password)

                            profileApi.changePassword(
                                    ChangePasswordRequest(
                                            phone,
                                            sessionId,
                                            confirmationCode,
                                            hash
                                    )
                            ).await()
                        }.getOrThrow()

                        closeEvent.postValue(Event(Any()))
                    } catch (ex: Exception) {
                        // Any failure rethrown by getOrThrow lands here. An exception with no
                        // message falls back to its toString text.
                        errorMessage.postValue(Event(ex.message ?: ex.toString()))
                    } finally {
                        // This runs on success and failure alike, so the progress flag is always
                        // cleared.
                        formState.inProgress = false
                        formState.notifyPropertyChanged(398)
                    }
                }
            }
        }
    }
}
