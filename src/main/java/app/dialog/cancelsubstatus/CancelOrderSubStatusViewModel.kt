/*
 * Holds the state of the dialog that picks a cancellation sub status for an order. It reads the
 * order id and a JSON list of sub statuses from the saved state, then builds one item view model
 * per sub status. Item clicks keep a single selection and copy the chosen name into
 * `cancelObservable.comment`. The `cancelOrder` extension reads that comment, `orderId` and
 * `allSubStatuses`, and reports completion through `closeEventLiveData`.
 */
package app.dialog.cancelsubstatus

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.repository.OnlineOrdersRepository
import app.repository.ReceiptsRepository
import app.ui.radio.ChooseOrderSubStatusItemViewModel
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.OnlineOrderSubStatusEntity
import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch

class CancelOrderSubStatusViewModel(
    val context: Context,
    val onlineOrdersRepository: OnlineOrdersRepository,
    val receiptsRepository: ReceiptsRepository,
    userContext: UserContext,
    state: SavedStateHandle
) : BaseViewModel() {

    val cancelObservable = CancelSubStatusState()

    /**
     * The dialog must be opened with an "orderId" argument, otherwise `!!` throws while the view
     * model is being constructed.
     */
    val orderId = state.get<Long>("orderId")!!

    /**
     * A TypeToken is needed because a plain `List::class` would lose the element type to erasure,
     * and Gson would then not build `OnlineOrderSubStatusEntity` objects.
     */
    val allSubStatuses = gson.fromJson<List<OnlineOrderSubStatusEntity>>(
        state.get<String>("statuses")!!,
        TypeToken.getParameterized(List::class.java, OnlineOrderSubStatusEntity::class.java).type
    )
    /**
     * This is assigned only inside the init coroutine, so reading it before that coroutine runs
     * throws.
     */
    lateinit var subStatuses: List<OnlineOrderSubStatusEntity>

    /**
     * Starts empty and is filled once the init coroutine posts the built items.
     */
    private val items = MutableLiveData<List<ChooseOrderSubStatusItemViewModel>>(mutableListOf())
    val itemsLiveData get() = items

    private val closeEvent2 = MutableLiveData<Event<Boolean>>()
    val closeEventLiveData get() = closeEvent2
    init {
        viewModelScope.launch {
            subStatuses = allSubStatuses
            // The click lambda reads `items.value` at click time, so it sees the list posted here.
            items.postValue(subStatuses.map {
                ChooseOrderSubStatusItemViewModel(it) { itemViewModel ->
                    val currentItems = items.value
                    val requestClicked = itemViewModel.item
                    // only one sub status can be selected; clicking the selected one keeps it selected
                    currentItems?.forEach { item ->
                        when {
                            // For example, with A selected and C clicked, A is deselected, C is
                            // selected and B is left alone. Clicking A again changes nothing.
                            requestClicked.id == item.item.id && !item.selected -> {
                                item.selected = true
                                item.notifyPropertyChanged(BR.selected)
                            }
                            requestClicked.id != item.item.id && item.selected -> {
                                item.selected = false
                                item.notifyPropertyChanged(BR.selected)
                            }
                        }
                    }
                    // `cancelOrder` looks up the sub status by this name, so the displayed name
                    // serves as the selection key.
                    cancelObservable.apply {
                        comment = requestClicked.name
                        notifyPropertyChanged(BR.comment)
                    }

                }
            }.toMutableList())
        }
    }
}
