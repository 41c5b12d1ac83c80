/*
 * Loads a route sheet by the saved-state id when the view model is created, records whether its
 * courier is the current user and publishes one row per order through itemsLiveData. Each row
 * carries the total order count and whether the orders just before and after it are finished.
 * isOrderFinished decides this, and it treats positions off either end of the list as not
 * finished. Observers see an empty list until the load completes.
 */
package app.ui.lorreren

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.base.BaseViewModel
import app.base.ListItem
import app.repository.SolvaNexRepository

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder

import kotlinx.coroutines.launch

class LorreRenViewModel(
    state: SavedStateHandle,
    private val userContext: UserContext,
    private val solvaNexRepository: SolvaNexRepository,
) : BaseViewModel() {
    private val items: MutableLiveData<List<ListItem>> = MutableLiveData(emptyList())
    val itemsLiveData: LiveData<List<ListItem>> = items
    /**
     * The !! throws when the navigation arguments carry no id.
     */
    val lorreRenId: Long = state.get<Long>("id")!!
    /**
     * This stays false until the init coroutine has loaded the document, so any read before then
     * gets false.
     */
    var courierIsCurrentUser: Boolean = false

    init {
        viewModelScope.launch {
            val container = solvaNexRepository.loadById(lorreRenId)
            val temp = mutableListOf<ListItem>()

            // The cast throws ClassCastException inside the coroutine if the loaded document is
            // not a RouteSheetDocument.
            courierIsCurrentUser = (container.document as RouteSheetDocument).courierUserId == userContext.userId

            // Example: with statuses ISSUED, NEW, FINISHED, the middle row gets previous true and
            // next true, while the first row gets previous false because it checks index -1.
            val list = (container.items as List<RouteSheetOrder>)
                .mapIndexed { i, item ->
                    RouteSheetItemModel(
                        order = item,
                        ordersSize = container.items.size,
                        previousPositionCompleted = isOrderFinished(i - 1, container.items),
                        nextPositionCompleted = isOrderFinished(i + 1, container.items),
                    )
                }

            temp.addAll(list)

            items.postValue(temp)
        }
    }

    /**
     * The first and last rows pass -1 and size here, so both bounds checks are needed to avoid an
     * IndexOutOfBoundsException.
     */
    private fun isOrderFinished(index: Int, items: List<RouteSheetOrder>): Boolean =
        when {
            index < 0 -> false
            index > items.size - 1 -> false
            else -> {
                // Only ISSUED, DELETED and FINISHED count as finished. The when is exhaustive over
                // the enum, so a new status will not compile until it gets a branch.
                when (items[index].currentStatusType) {
                    OnlineOrderStatusType.NEW -> false
                    OnlineOrderStatusType.ACCEPTED -> false
                    OnlineOrderStatusType.REFUSED -> false
                    OnlineOrderStatusType.ISSUED -> true
                    OnlineOrderStatusType.REFUND -> false
                    OnlineOrderStatusType.DELETED -> true
                    OnlineOrderStatusType.FINISHED -> true
                    OnlineOrderStatusType.DISTRIBUTED -> false
                }
            }
        }

}
