/*
 * Carries the user id from saved state, the DAO and the result LiveData that deleteUserJob fills
 * once the delete ends.
 */
package app.dialog.delete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.base.Event
import app.db.dao.UserDao

class DeleteUserViewModel(
    state: SavedStateHandle,
    val repository: UserDao
) : ViewModel() {

    /**
     * Throws if the saved state holds no "userId" entry.
     */
    val userId: Long = state.get<Long>("userId")!!

    /**
     * Read-only view of mutableDeleteResult for observers.
     */
    val deleteResult get() = mutableDeleteResult as LiveData<Event<Boolean>>
    val mutableDeleteResult = MutableLiveData<Event<Boolean>>()

}
