/*
 * Requests a new SMS code for the normalized phone in formState.code. It is an extension, so it
 * reuses the view model's scope and internal LiveData.
 */
package confirmcode

import androidx.lifecycle.viewModelScope

import app.base.Event
import app.util.ApiCallWrapper
import app.util.AppSettings

import kotlinx.coroutines.launch

internal fun ConfirmCodeViewModel.retry() {
    viewModelScope.launch {
        try {
            val response = ApiCallWrapper.safeApiCall {
                profileApi.getConfirmationSmsCode(
                    AppSettings.normalizePhone(formState.code),
                    "SMS_API_KEY_PLACEHOLDER"
                ).await()

            }
            val message = response.getOrThrow()
            mutableRetryEvent.postValue(Event(Any()))
        } catch (e: Exception) {
            // Falls back to toString when the exception has no message.
            mutableError.postValue(Event(e.message ?: e.toString()))
        } finally {
            formState.codeSent = false
        }
    }
}
