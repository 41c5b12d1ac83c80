/*
 * Backs the user list screen. On creation it loads every user except one fixed login, wraps each
 * user in a row whose delete callback opens the delete dialog, and publishes the list to two
 * LiveData streams. postItems replaces only the first stream, so itemsView keeps the full loaded
 * list while items can be set to another list. Tapping a user resets the shared user context to
 * that user and routes to PIN entry or to the sync dialog.
 */
package users

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import app.base.BaseViewModel
import app.base.ListItem
import app.repository.ProfileRepository
import app.util.navigateSafely
import com.melrinia.cashdesk.android.activity.ActionGlobalLoginFragment
import com.melrinia.cashdesk.android.activity.ActionGlobalPinFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import kotlinx.coroutines.launch

class UsersViewModel(
    private val userContext: UserContext,
    private val profileRepository: ProfileRepository
) : BaseViewModel() {

    private val liveData: MutableLiveData<List<ListItem>> = MutableLiveData(emptyList())
    val items: LiveData<List<ListItem>> = liveData

    private val itemsData: MutableLiveData<List<ListItem>> = MutableLiveData(emptyList())
    val itemsView: LiveData<List<ListItem>> = itemsData

    val selection = FlagState()

    init {
        loadData()
    }

    fun loadData() {
        viewModelScope.launch {
            val arr = mutableListOf<ListItem>()

            profileRepository.userDao.getAllExcludingLogin("70000000000").map { user ->
                UserItemModel(user) {
                    it.view.findNavController().navigateSafely(ToDeleteUserDialogDirections(it.userItemModel.user.id))
                }
            }.also { arr.addAll(it) }

            liveData.postValue(arr)
            itemsData.postValue(arr)
        }
    }

    fun postItems(items: List<ListItem>) {
        liveData.postValue(items)
    }

    fun onAddClick(view: View) {
        view.findNavController().navigateSafely(ActionGlobalLoginFragment())
    }

    fun onUserClick(view: View, user: ListItem) {
        // A row that is not a UserItemModel throws ClassCastException.
        val userEntity = (user as UserItemModel).user
        // The context is cleared first so that no data of the previously selected user remains
        // beside the new id and login.
        userContext.clear()
        userContext.userId = userEntity.id
        userContext.login = userEntity.login
        // Users with a PIN go to PIN entry; users without one go to the sync user dialog.
        userEntity.pin?.let {
            view.findNavController().navigateSafely(ActionGlobalPinFragment(userEntity.pin))
        } ?: view.findNavController().navigateSafely(ActionOnlyNavDirections(R.id.to_syncUserDialog))
    }
}
