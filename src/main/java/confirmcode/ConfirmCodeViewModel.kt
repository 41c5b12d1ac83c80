/*
 * Holds the confirm-code form state and sends the entered SMS code to the profile API, reporting
 * outcomes as one-shot events through LiveData. The phone and session id come from the
 * SavedStateHandle. The phone is copied into formState.code when the view model is created, and
 * the session id is read again when the request is built. formState.codeSent stays true while a
 * request is running and is cleared in finally, whether the call succeeds or fails.
 */
package confirmcode

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.base.Event
import app.util.ApiCallWrapper
import app.util.AppSettings

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import com.melrinia.cashdesk.android.rest.bean.reset_password.ConfirmSmsCodeRequest

import kotlinx.coroutines.launch

class ConfirmCodeViewModel(
    private val context: Context,
    private val state: SavedStateHandle, internal val profileApi: ProfileApi
) : ViewModel() {

    val formState = ConfirmCodeState()

    /**
     * Internal so that the retry extension can post its errors here as well.
     */
    internal val mutableError = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>> = mutableError

    private val mutableMessage = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>> = mutableMessage

    internal val mutableNavigation = MutableLiveData<Event<Any>>()
    val navigation: LiveData<Event<Any>> = mutableNavigation

    internal val mutableRetryEvent = MutableLiveData<Event<Any>>()
    val retryEvent: LiveData<Event<Any>> = mutableRetryEvent

    init {
        val phone = state.get<String>(PHONE_BUNDLE_TAG)

        if (phone != null) {
            formState.code = phone
        }

        // An event is posted at creation, so a retryEvent observer receives one before any user
        // action.
        mutableRetryEvent.postValue(Event(Any()))
    }

    fun onContinueClick() {
        // An empty code stops here without a network call, but a code of only spaces is not empty
        // and passes.
        if (formState.smsCode.isEmpty()) {
            formState.errorText = context.getString(
                R.string.field_empty_error
            )
            return
        }
        formState.codeSent = true
        viewModelScope.launch {
            try {
                val response = ApiCallWrapper.safeApiCall {
                    profileApi.confirmSmsCode(
                        ConfirmSmsCodeRequest(
                            AppSettings.normalizePhone(formState.code),
                            state.get<String>(SESSION_BUNDLE_TAG),
                            formState.smsCode
                        )
                    ).await()
                }
                val message = response.getOrThrow()
                mutableMessage.postValue(Event(message))
            } catch (e: Exception) {
                mutableError.postValue(Event(e.message!!))
            } finally {
                formState.codeSent = false
            }
        }
    }

    companion object {
        const val SESSION_BUNDLE_TAG = "sessionId"
        const val PHONE_BUNDLE_TAG = "phone"
    }



}
