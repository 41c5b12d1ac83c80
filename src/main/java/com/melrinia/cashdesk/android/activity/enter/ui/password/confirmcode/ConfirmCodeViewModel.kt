/*
 * Drives the confirmation-code screen. The phone number comes from saved state into the view
 * state, and submit checks the code and then hands the work to ConfirmCodeCoroutine, which
 * receives this view model. Errors, navigation and success are exposed as one-shot Event LiveData,
 * each backed by a mutable source. The code and send error sources are public, so outside code can
 * post to them.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode

import app.base.Event
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.rest.api.ProfileApi
import kotlinx.coroutines.launch
import confirmcode.ConfirmCodeCoroutine
import confirmcode.ConfirmCodeViewState

class ConfirmCodeViewModel(
    val context: Context,
    val state: SavedStateHandle,
    val profileApi: ProfileApi
) : ViewModel() {

    val viewState = ConfirmCodeViewState()

    val mutableCodeError = MutableLiveData<Event<String>>()
    val codeError: LiveData<Event<String>> = mutableCodeError

    val mutableSendError = MutableLiveData<Event<String>>()
    val sendError: LiveData<Event<String>> = mutableSendError

    private val mutableNavigation = MutableLiveData<Event<Any>>()
    val navigation: LiveData<Event<Any>> = mutableNavigation

    private val mutableSuccess = MutableLiveData<Event<Any>>()
    val success: LiveData<Event<Any>> = mutableSuccess

    init {
        // The phone is copied only when the entry exists; otherwise the view state keeps its own
        // value.
        state.get<String>("phone")?.let {
            viewState.phone = it
        }
        mutableSuccess.postValue(Event(Any()))
    }

    fun submit() {
        // An empty code sets the error text and returns before loading is set or any request is
        // launched.
        if (viewState.code.isEmpty()) {
            viewState.codeError = context.getString(R.string.field_empty_error)
            return
        }

        viewState.loading = true

        // The coroutine body is a ConfirmCodeCoroutine object built with this view model, so it
        // can use the public viewState, profileApi and LiveData sources.
        viewModelScope.launch(block = ConfirmCodeCoroutine(this@ConfirmCodeViewModel))
    }
}
