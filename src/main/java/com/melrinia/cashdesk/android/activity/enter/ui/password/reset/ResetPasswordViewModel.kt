/*
 * Takes a phone value into a single field state, checks its length and asks the profile API for a
 * confirmation SMS code. Success, failure and cancel each reach the screen as a one-shot Event
 * posted to result, error or navigate.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.password.reset

import app.base.Event
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import app.util.AppSettings as DimensionUtils
import j9.RequestExecutor
import kotlinx.coroutines.launch
import y.PasswordFieldState

class ResetPasswordViewModel(
        private val context: Context,
        savedStateHandle: SavedStateHandle,
        private val profileApi: ProfileApi
) : ViewModel() {

    val passwordState = PasswordFieldState(context)

    private val resultLiveData = MutableLiveData<Event<String>>()
    private val errorLiveData = MutableLiveData<Event<String>>()
    val error: MutableLiveData<Event<String>> = errorLiveData

    val result: MutableLiveData<Event<String>> = resultLiveData

    private val navigateLiveData = MutableLiveData<Event<Any>>()

    val navigate: MutableLiveData<Event<Any>> = navigateLiveData

    fun onCancelClick(view: View) {
        navigateLiveData.postValue(Event(Any()))
    }

    /**
     * The field starts with the saved-state "phone" argument; if the key is absent, the field
     * keeps the value PasswordFieldState starts with.
     */
    init {
        val phone = savedStateHandle.get<String>("phone")

        if (phone != null) {
            passwordState.setValue(phone)
        }
    }

    fun onSubmitClick(view: View?) {
        // Values shorter than 16 characters stop here. For example, a 12-character entry only sets
        // the field error, so loading is never switched on and no request is made.
        if (passwordState.value.length < 16) {
            passwordState.setError(context.getString(R.string.field_not_correct))
            return
        }
        passwordState.setLoading(true)
        // The request runs in viewModelScope, so it ends with the view model. The results are
        // delivered with postValue, which may be called from any thread.
        viewModelScope.launch {
            try {
                val result = RequestExecutor.execute {
                    profileApi.getConfirmationSmsCode(DimensionUtils.normalizePhone(passwordState.value), "YOUR_API_KEY").await()
                }
                resultLiveData.postValue(Event(result.value))
            } catch (ex: Exception) {
                // The error event carries the exception message, or the exception text when it has none.
                errorLiveData.postValue(Event(ex.message ?: ex.toString()))
            } finally {
                // Loading is switched off on both the success path and the error path.
                passwordState.setLoading(false)
            }
        }
    }

}
