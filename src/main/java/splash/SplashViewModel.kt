/*
 * Queries users once when created and publishes, wrapped in an Event, whether the list came back
 * empty.
 */
package splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.repository.ProfileRepository
import kotlinx.coroutines.launch

class SplashViewModel(val userRepository: ProfileRepository) : ViewModel() {

    val userListState = MutableLiveData<Event<Boolean>>()

    /**
     * Refers to the same MutableLiveData as userListState, not a read-only view.
     */
    val userListEvents = userListState

    init {
        viewModelScope.launch {
            userListState.postValue(Event(userRepository.userDao.getAllExcludingLogin("70000000000").isEmpty()))
        }
    }
}
