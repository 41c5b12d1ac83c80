/*
 * Backs the close-shift dialog. It sets the dialog title on creation and exposes LiveData channels
 * through which the yes() coroutine and the UI exchange one-off events. When the checkOnlineOrders
 * argument is true, the init block posts initialCheckResult at once, so an observer can check
 * online orders before the user confirms.
 */
package app.close.shift

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import app.db.dao.OnlineOrderSubStatusDao
import app.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext

class CloseShiftViewModel(
    context: Context,
    state: SavedStateHandle,
    val userContext: UserContext,
    val subStatusRepository: OnlineOrderSubStatusDao,
    val onlineOrdersRepository: OnlineOrdersRepository
) : BaseViewModel() {

    /**
     * The argument must be present, because a missing key throws at construction.
     */
    val checkOnlineOrders: Boolean = state.get<Boolean>("checkOnlineOrders")!!

    val dialogState = CloseShiftState()

    val initialCheckResult = MutableLiveData<Event<Any>>()
    val multipleRefusedResult = MutableLiveData<Event<Any>>()
    val confirmResult = MutableLiveData<Event<Any>>()
    val resultEvents = MutableLiveData<Event<Any>>()

    /** Read by the confirm button: when false it only posts closeEvent(false). */
    var closeAllowed = true

    init {
        dialogState.title = context.getString(R.string.close_shift_dialog)
        if (checkOnlineOrders) {
            initialCheckResult.postValue(Event(Any()))
        }
    }
}
