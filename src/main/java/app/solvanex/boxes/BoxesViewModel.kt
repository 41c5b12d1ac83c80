/*
 * Holds the boxes screen state. It decodes the route sheet orders passed as navigation arguments,
 * builds one list item per box not marked for deletion, and publishes the items through items. The
 * BoxesViewState in selection records the selected, kept and to-delete ids. The click handler, the
 * done extension and the methods here all read and change it, and the changes made here are
 * followed by loadBoxes so the list matches.
 */
package app.solvanex.boxes

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import app.base.BaseViewModel
import app.base.ListItem
import app.repository.OnlineOrdersRepository
import app.repository.SolvaNexRepository
import app.solvanex.box.BoxItemModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.route_sheets.BoxOrder
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder
import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch

/**
 * Reads lorreRenId and a JSON list of route sheet orders from the saved state; both are required
 * and a missing key throws at construction.
 */
class BoxesViewModel(
    state: SavedStateHandle,
    val userContext: UserContext,
    val solvaNexRepository: SolvaNexRepository,
    val onlineOrdersRepository: OnlineOrdersRepository,
) : BaseViewModel() {

    val lorreRenId = state.get<Number>("lorreRenId")!!.toLong()
    val routeSheetOrders: List<RouteSheetOrder> =
        state.get<String>("boxes")!!.let {
            // TypeToken supplies the generic List<RouteSheetOrder> type, which a plain class
            // literal would lose to erasure.
            gson.fromJson(it, TypeToken.getParameterized(List::class.java, RouteSheetOrder::class.java).type)
        }

    private val mutableItems = MutableLiveData<List<ListItem>>(mutableListOf())
    val items: MutableLiveData<List<ListItem>> = mutableItems

    val selection = BoxesViewState()

    init {
        loadBoxes(routeSheetOrders)
    }

    fun onBackClicked(view: View) {
        // This compares counts, not id sets. For example, with selected {A,B,C}, deleted {C} and
        // kept {A,B}, 2 equals 2, so the confirm dialog opens instead of going straight back.
        if (selection.keptBoxIds.isNotEmpty() && selection.keptBoxIds.size == selection.selectedBoxIds.filter { it !in selection.boxIdsToDelete }.size) {
            view.findNavController().navigate(ActionOnlyNavDirections(R.id.action_boxesFragment_to_confirmBackDialog))
        } else {
            view.findNavController().popBackStack()
        }
    }

    // при создании или обновлении фрагмента заполняем список
    fun loadBoxes(items: List<RouteSheetOrder>) {
        if (items.isEmpty()) {
            mutableItems.postValue(mutableListOf())
        } else {
            val boxesWithOrderNumber = mutableMapOf<String, List<String>>()
            // A box that sits in several orders stays duplicated in boxes; duplicates are removed
            // by distinct only when the items are built.
            val boxes = items
                .flatMap { it.boxNumbers ?: listOf() }
                .filter { box ->
                    // Убираем список отсканированных коробок
                    (box !in selection.boxIdsToDelete)
                }
                .map { box -> box }

            // A kept box maps to an empty order list here, because the kept check does not depend
            // on which order is being filtered.
            boxes.forEach { box ->
                val boxOrders = items
                    .filter {
                        (box in it.boxNumbers.orEmpty()) && box !in selection.keptBoxIds
                    }.map { it.externalId }
                boxesWithOrderNumber[box] = boxOrders
            }

            mutableItems.postValue(
                boxes.distinct().map { box ->
                    if (box !in selection.selectedBoxIds)
                        // Every shown box is added to the selection, so after any load all listed
                        // ids are selected.
                        selection.selectedBoxIds.add(box)
                    val boxOrders = items
                        .filter { order -> box in order.boxNumbers.orEmpty() }
                        .map { order -> order.externalId }
                    // Example: with orders O1 [A,B] and O2 [B], and B kept, item A gets orders
                    // [O1] and otherBoxes {B: []}, while item B gets [O1, O2] and otherBoxes {A:
                    // [O1]}.
                    BoxItemModel(
                        BoxOrder(
                            boxNumber = box,
                            ordersBox = boxOrders,
                            scanned = selection.keptBoxIds,
                            otherBoxes = boxesWithOrderNumber.filterKeys { it != box }
                        )
                    ) { context, imageSwitcher, content ->
                        toggleContent(context, imageSwitcher, content)
                    }
                }
            )
        }
    }

    /**
     * Moves selected ids which are not kept (not scanned) into the delete list, then refreshes the list.
     */
    fun deleteBoxes() {
        viewModelScope.launch {
            // Kept ids are never moved to the delete list; e.g. selected {A,B} with A kept adds
            // only B.
            selection.boxIdsToDelete.addAll(selection.selectedBoxIds.filter { it !in selection.keptBoxIds })
            refreshAllSelected()
        }
    }

    fun refreshAllSelected() {
        // True when the selected ids still shown equal the kept ids in number. For example,
        // selected {A,B,C}, deleted {C} and kept {A} gives 2 against 1, so the result is false.
        selection.selectionEnabled = selection.selectedBoxIds.filter { it !in selection.boxIdsToDelete }.size == selection.keptBoxIds.size
        // data binding id of the changed property
        selection.notifyPropertyChanged(487)
        // postValue in loadBoxes delivers the new list later on the main thread, so items is not
        // yet updated when this returns.
        loadBoxes(routeSheetOrders)
    }
}
