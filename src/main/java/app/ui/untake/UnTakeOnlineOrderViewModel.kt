/*
 * Holds the observable state and result stream for undoing a take of an online order. The untake
 * extension function fills orderState and posts success to resultLiveData.
 */
package app.ui.untake

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.base.Event
import app.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.context.UserContext

class UnTakeOnlineOrderViewModel(val context: Context,
                                  state: SavedStateHandle,
                                  val userContext: UserContext,
                                  val ordersRepository: OnlineOrdersRepository
) : ViewModel() {

    val orderState = UnTakeOnlineOrderState()

    val resultLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * The same object as resultLiveData, exposed under a second name.
     */
    val result: MutableLiveData<Event<Boolean>> = resultLiveData
}
