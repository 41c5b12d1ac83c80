/*
 * Supplies the restore action with the order DAO, a logger and the order id, and carries its
 * one-shot result.
 */
package drop.loyalty

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import app.common.log.FileLogger
import app.db.dao.OnlineOrderDao

class DropLoyaltyViewModel(
    state: SavedStateHandle,
    val orderRepository: OnlineOrderDao,
    val logger: FileLogger,
): BaseViewModel() {
    val orderId: Long = state.get<Number>("orderId")!!.toLong()

    val result = MutableLiveData<Event<Boolean>>()
}
