/*
 * Lets the user set a new password after confirming a code. The phone, session id and confirmation
 * code arrive in saved state. Submit checks the form and then sends a change-password request from
 * viewModelScope. Success and failure are posted through mutableSuccess and mutableError, and the
 * form's loading flag is cleared whatever the outcome. onConfirmClick only posts a separate result
 * event.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.password.newpassword

import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.rest.bean.reset_password.ChangePasswordRequest
import util.ApiCall
import util.DimensionUtils
import kotlinx.coroutines.launch
import newpassword.PasswordForm

class NewPasswordViewModel(
    private val context: Context,
    state: SavedStateHandle,
    private val profileApi: ProfileApi
) : BaseViewModel() {

    /**
     * Номер телефона куда был отправлен код.
     */
    private val phone = state.get<String>("phone")!!

    /**
     * Like phone and confirmationCode, a missing entry makes the !! throw when the view model is
     * built.
     */
    private val sessionId = state.get<String>("sessionId")!!

    private val confirmationCode = state.get<String>("confirmationCode")!!

    val passwordForm = PasswordForm()

    private val mutableResult = MutableLiveData<Event<Any>>()

    val result: LiveData<Event<Any>> = mutableResult

    fun onConfirmClick(v: View) {
        mutableResult.postValue(Event(Any()))
    }

    fun submit(view: View?) {
        with(passwordForm) {


            // Сами проверим что новый пароль и подтверждение совпадают.

            val passwordPattern = "^[0-9A-Za-z@\$!%*#?&]{8,}$".toPattern()
            // The password needs eight or more characters, each a digit, a Latin letter or one of
            // @$!%*#?&; for example "abc12345" passes, while "abc 1234" fails on the space and
            // "abc123" fails on length.
            var valid = passwordPattern.matcher(password).matches()

            if (!valid) {
                passwordError = context.getString(R.string.error_incorrect_new_password)
                valid = false
            }


            // This check runs even after a pattern failure, so both error messages can show at
            // once.
            if (confirmPassword != password) {
                confirmPasswordError = context.getString(R.string.error_incorrect_accept_new_password)
                valid = false
            }

            // Если обнаружены ошибки - ничего не делаем,
            // пользователь увидит ошибки в confirmPasswordError и passwordError.
            if (!valid) return

            // Loading is set only once both checks pass, just before the request starts.
            loading = true
        }

        viewModelScope.launch {
            try {
                val response = ApiCall.call {
                    // Phone and password are normalized with DimensionUtils before sending, while
                    // the session id and code go as stored.
                    profileApi.changePassword(
                        ChangePasswordRequest(
                            phone = DimensionUtils.normalizePhone(phone),
                            sessionId = sessionId,
                            smsConfirmationCode = confirmationCode,
                            newPassword = DimensionUtils.normalizePassword(passwordForm.password)
                        )
                    ).await()
                }
                // Бросит исключение если произошла ошибка.
                response.throwIfFailure()
                // Если не произошла ошибка...
                mutableSuccess.postValue(Event(Any()))
            } catch (e: Exception) {
                // Falls back to the exception's string form if it has no message.
                mutableError.postValue(Event(e.message ?: e.toString()))
            } finally {
                // This runs on success and on failure, so the form always leaves the loading state
                // once the request ends.
                passwordForm.loading = false
            }
        }
    }

}
