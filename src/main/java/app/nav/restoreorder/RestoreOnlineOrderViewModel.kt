/*
 * Holds the state for restoring an online order: the parsed order container, the order and receipt
 * DAOs, the logger and the result event. The restore coroutine reads these fields and posts to
 * restoreResult.
 */
package app.nav.restoreorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import app.common.log.FileLogger
import app.db.dao.OnlineOrderDao
import app.db.dao.ReceiptDao
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.utils.gson

class RestoreOnlineOrderViewModel(
    state: SavedStateHandle,
    val onlineOrderRepository: OnlineOrderDao,
    val settingsRepository: ReceiptDao,
    val logger: FileLogger
) : BaseViewModel() {

    /**
     * The container is parsed from JSON in the saved state when the view model is built; a missing
     * key throws there.
     */
    val onlineOrderContainer: OnlineOrderContainer =
        gson.fromJson(state.get<String>("onlineOrderContainer")!!, OnlineOrderContainer::class.java)

    val restoreResult: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /**
     * This is the same live data instance as restoreResult, exposed under a second name.
     */
    val restoreResultView: MutableLiveData<Event<Boolean>> = restoreResult
}
