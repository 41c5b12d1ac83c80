/*
 * Holds the id of the user to delete, taken from saved state, and a LiveData channel for the
 * Event-wrapped delete result.
 */
package com.melrinia.cashdesk.android.dialog.delete

import app.base.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.db.dao.UserDao

class DeleteUserViewModel
constructor(
        state: SavedStateHandle,
        private val userRepository: UserDao): ViewModel() {

    // Throws at construction if the "userId" key is absent.
    val userId: Long = state.get<Long>("userId")!!

    private val _deleteResult = MutableLiveData<Event<Boolean>>()
    val deleteResult: LiveData<Event<Boolean>> = _deleteResult

}
