/*
 * Backs the screen where the user enters the confirmation code after registration. It reads the
 * RegistrationInfo and withPin arguments from the saved state and shows the login on the form. On
 * submit, it sends the code through ProfileRepository.confirm and routes error codes to the errors
 * stream.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.registration.confirm

import app.base.Event
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import b0.ConfirmForm
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.rest.bean.RegistrationInfo
import app.db.dao.UserDao
import app.repository.OrganizationRepository
import app.repository.ProfileRepository
import utils.PurchaseOrderUtils
import kotlinx.coroutines.launch

class RegistrationConfirmViewModel(
    val context: Context,
    private val userContext: UserContext,
    organizationRepository: OrganizationRepository,
    private val profileRepository: ProfileRepository,
    private val sessionHelper: UserDao,
    state: SavedStateHandle,
) : ViewModel() {

    val confirmForm = ConfirmForm()
    /**
     * Both arguments are required: !! throws at construction if either key is missing from the
     * saved state.
     */
    private val registrationInfo = state.get<RegistrationInfo>("registrationInfo")!!
    private val withPin = state.get<Boolean>("withPin")!!
    private val errorEvent = MutableLiveData<Event<String>>()
    val errors: MutableLiveData<Event<String>> = errorEvent
    private val navigationEvent = MutableLiveData<Event<Any>>()
    val navigation: MutableLiveData<Event<Any>> = navigationEvent
    private val confirmEvent = MutableLiveData<Event<Any>>()
    val confirmEventLive: MutableLiveData<Event<Any>> = confirmEvent
    private val successEvent = MutableLiveData<Event<Any>>()
    val success: MutableLiveData<Event<Any>> = successEvent

    init {
        // Posted once at creation, before the user does anything.
        confirmEventLive.postValue(Event(Any()));
        // Throws if userInfo or its login is null.
        confirmForm.login = registrationInfo.userInfo!!.login!!
        confirmForm.notifyPropertyChanged(285)
    }

    fun registration(v: View) {
        // The form is validated before sending and again after confirm returns. Only when the
        // second check passes are loading set and showSuccess launched in a nested coroutine.
        if (!confirmForm.validate(context)) {
            return
        }
        viewModelScope.launch {
            // The entered code is written into the registrationInfo object read from the saved
            // state before that object is sent.
            registrationInfo.confirmationCode = confirmForm.confirmationCode
            profileRepository.confirm(registrationInfo) { code: String ->
                PurchaseOrderUtils.postMessage(
                    code,
                    errorEvent
                )
            }
            if (!confirmForm.validate(context)) {
                return@launch
            }
            confirmForm.loading = true
            confirmForm.notifyPropertyChanged(317);
            viewModelScope.launch {
                showSuccess()
            }
        }
    }
}
