/*
 * Drives registration confirmation: it reads a RegistrationInfo and a withPin flag from saved
 * state, submits the entered code, and logs in once confirmation succeeds. It can also request a
 * new SMS code. Results reach the UI as one-shot Event values on separate LiveData streams for
 * errors, session restarts and login success. Progress is shown through the shared
 * ConfirmationFormState. Repository calls run in viewModelScope coroutines and report failures
 * through callbacks that post to errorEvent.
 */
package app.registration.confirm

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.db.dao.UserDao
import utils.PurchaseOrderUtils.postMessage
import app.repository.OrganizationRepository
import app.repository.ProfileRepository
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.rest.bean.RegistrationInfo
import kotlinx.coroutines.launch

class RegistrationConfirmViewModel(
    val context: Context,
    private val userContext: UserContext,
    organizationRepository: OrganizationRepository,
    private val profileRepository: ProfileRepository,
    private val pinRepository: UserDao,
    state: SavedStateHandle,
) :
    ViewModel() {
    val formState = ConfirmationFormState()
    /**
     * Both saved-state keys must be present; a missing one throws NullPointerException when the
     * view model is built.
     */
    val registrationInfo: RegistrationInfo = state.get<RegistrationInfo>("registrationInfo")!!
    val withPin = state.get<Boolean>("withPin")!!

    private val errorEvent = MutableLiveData<Event<String?>>()
    val errorEvents: LiveData<Event<String?>>
        get() = errorEvent
    internal val registrationEvent = MutableLiveData<Event<Any>>()
    val registrationEvents: LiveData<Event<Any>>
        get() = registrationEvent
    private val sessionEvent = MutableLiveData<Event<Any>>()
    val sessionEvents: LiveData<Event<Any>>
        get() = sessionEvent
    private val loginSuccess = MutableLiveData<Event<Any>>()
    val loginSuccessEvents: LiveData<Event<Any>>
        get() = loginSuccess

    init {
        // A session event is posted as soon as the view model is built, before any resend is
        // requested.
        sessionEvent.postValue(Event(Object()))
        // userInfo and its login must be non-null, or construction throws.
        formState.login = registrationInfo.userInfo!!.login!!
        formState.notifyPropertyChanged(353)
    }

    /**
     * An empty code posts the field-empty message and returns before any network call.
     */
    fun registration(v: View) {
        if (!formState.validate(context)) return errorEvent.postValue(Event(context.getString(R.string.field_empty_error)))
        viewModelScope.launch {
            registrationInfo.confirmationCode = formState.code
            var confirmed = true
            // A refused confirmation is posted, and the login below then does not run.
            profileRepository.confirmRegistration(
                registrationInfo
            ) {
                confirmed = false
                postMessage(
                    it, errorEvent
                )
            }

            // The code is validated a second time after the confirmation call returns.
            if (confirmed && formState.validate(context)) {
                // Progress is set and notified before the login starts, so the bound view shows it
                // while the request runs.
                formState.progressVisible = true
                formState.notifyPropertyChanged(398)
                // The login runs in its own coroutine, so the outer coroutine ends without waiting
                // for it.
                viewModelScope.launch {
                    // The login is upper-cased through AppSettings.upc before it is sent.
                    val result = profileRepository.login(
                        AppSettings.upc(
                            registrationInfo.userInfo!!.login!!
                        ), registrationInfo.userInfo!!.password!!, null, "", userContext, {},
                        onError = { error ->
                        postMessage(
                            error, errorEvent
                        )
                    })
                    // Only a true result posts loginSuccess.
                    if (result) {
                        loginSuccess.postValue(Event(result))
                    }
                    // Progress is hidden whether the login succeeded or not.
                    formState.progressVisible = false
                    formState.notifyPropertyChanged((398))
                }
            }
        }
    }

    fun retry() {
        viewModelScope.launch {
            profileRepository.sendSmsForRegistration(
                registrationInfo
            ) { postMessage(it, errorEvent) }
            // A session event is posted only when registrationInfo holds a non-empty sessionId
            // after the resend call.
            if (!registrationInfo.sessionId.isNullOrEmpty()) {
                sessionEvent.postValue(Event(Object()))
            }
        }
    }

    /**
     * A null pin leaves the stored pin unchanged; otherwise the pin is saved under the user id
     * from userContext.
     */
    fun updatePin(pin: String?) {
        viewModelScope.launch {
            if (pin != null) {
                pinRepository.updatePin(userContext.requiredUserId(), pin)
            }
        }
    }
}
