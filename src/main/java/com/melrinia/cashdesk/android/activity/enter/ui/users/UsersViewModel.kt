/*
 * Backs a user-picker screen. It keeps two lists of user rows in LiveData and starts an init
 * coroutine when created. When a user is picked, it writes that user's id and login into the
 * shared UserContext and then navigates to one of two places: the pin action, carrying the user's
 * pin, or the sync-user dialog.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.users

import app.base.BaseViewModel
import app.base.ListItem
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.UsersNavigateAction
import com.melrinia.cashdesk.android.activity.UsersToPinAction
import com.melrinia.cashdesk.android.context.UserContext
import app.repository.ProfileRepository
import userlist.CertificateArrayFactory
import userlist.UserListItem
import userlist.UsersInitCoroutine
import kotlinx.coroutines.launch

class UsersViewModel(
    val userContext: UserContext,
    val profileRepository: ProfileRepository,
) : BaseViewModel() {

    private val allUsers: MutableLiveData<List<ListItem>> = MutableLiveData(listOf())
    /**
     * This is the same object as allUsers, so a write through either reference reaches observers
     * of both.
     */
    val allUsersView: MutableLiveData<List<ListItem>> = allUsers
    private val filteredUsers: MutableLiveData<List<ListItem>> = MutableLiveData(listOf())
    val filteredUsersView: MutableLiveData<List<ListItem>> = filteredUsers
    val certificateArrayFactory: CertificateArrayFactory = CertificateArrayFactory()

    init {
        viewModelScope.launch {
            // The coroutine runs in viewModelScope, so it is cancelled when this view model is
            // cleared.
            UsersInitCoroutine(this@UsersViewModel)
        }
    }

    fun openNextScreen(view: View) {
        view.findNavController().navigate(UsersNavigateAction())
    }

    fun selectUser(view: View, user: ListItem) {
        // The cast throws ClassCastException if the item is not a UserListItem.
        val selectedUser = user as UserListItem
        // The context is cleared first, so it holds only the new user's id and login afterwards.
        userContext.clear()
        userContext.userId = selectedUser.userEntity.id
        userContext.login = selectedUser.userEntity.login

        // A non-null pin goes to the pin screen as its argument; a null pin opens the sync-user
        // dialog instead.
        if (selectedUser.userEntity.pin != null) {
            view.findNavController().navigate(UsersToPinAction(selectedUser.userEntity.pin!!))
        } else {
            view.findNavController().navigate(ActionOnlyNavDirections(R.id.to_syncUserDialog))
        }
    }
}
