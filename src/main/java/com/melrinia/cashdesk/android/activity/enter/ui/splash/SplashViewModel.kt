/*
 * Checks once, at creation, whether the profile DAO returns any records for a fixed key, and posts
 * that result as an Event through emptyState.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.splash

import app.base.Event
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ProfileRepository
import kotlinx.coroutines.launch

class SplashViewModel(
    private val userRepository: ProfileRepository
) : ViewModel() {

    val emptyState = MutableLiveData<Event<Boolean>?>()

    init {
        viewModelScope.launch {
            // isEmpty() already returns a non-null Boolean, so this posts exactly isEmpty().
            emptyState.postValue(Event(userRepository.dao.getBelroRex("70000000000").isEmpty() == true))
        }
    }
}
