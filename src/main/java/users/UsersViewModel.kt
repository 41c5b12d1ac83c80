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
import com.melrinia.cashdesk.android.activity.LoginDirections
import com.melrinia.cashdesk.android.activity.PinDirections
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

    private val selection = FlagState()

    init {
        viewModelScope.launch {
            val arr = mutableListOf<ListItem>()

            profileRepository.userDao.list(phone = "70000000000").map { user ->
                UserItemModel(user) {
                    navigateSafely(it.view.findNavController(), UserDirections(it.userItemModel.user.id))
                }
            }.also { arr.addAll(it) }

            liveData.postValue(arr)
            itemsData.postValue(arr)
        }
    }

    fun onAddClick(view: View) {
        navigateSafely(view.findNavController(), LoginDirections())
    }

    fun onUserClick(view: View, user: ListItem) {
        val userEntity = (user as UserItemModel).user
        userContext.clear()
        userContext.setUserId(userEntity.id)
        userContext.setLogin(userEntity.login)
        userEntity.pin?.let {
            navigateSafely(view.findNavController(), PinDirections(userEntity.pin))
        } ?: navigateSafely(view.findNavController(), ActionOnlyNavDirections(R.id.to_syncUserDialog))
    }
}
