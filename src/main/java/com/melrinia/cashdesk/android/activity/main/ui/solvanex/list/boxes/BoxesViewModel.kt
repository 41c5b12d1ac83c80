/*
 * Turns route sheet orders, read as JSON from the saved state, into one list item per box number
 * and posts them to boxItems. buildItems runs once at construction and again from
 * refreshSelectAll, each time reading boxSelection, which it also fills with every box number it
 * shows; numbers later put into selected are left out of the next build. onBackClick uses the same
 * selection to choose between opening a confirmation dialog and popping the back stack.
 */
package com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.boxes

import app.base.BaseViewModel
import app.base.ListItem
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.route_sheets.BoxOrder
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder
import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.reflect.TypeToken
import app.repository.OnlineOrdersRepository
import e9.SolvaNexLocalRepository
import t6.BoxSelection
import x6.BoxItem

class BoxesViewModel(
    state: SavedStateHandle,
    private val userContext: UserContext,
    private val solvaNexRepository: SolvaNexLocalRepository,
    private val onlineOrdersRepository: OnlineOrdersRepository
) : BaseViewModel() {

    /**
     * Both "lorreRenId" and "boxes" must be present in the saved state, otherwise construction
     * throws.
     */
    private val lorreRenId: Long = state.get<Long>("lorreRenId")!!

    /**
     * The TypeToken for List<RouteSheetOrder> makes Gson build RouteSheetOrder elements rather
     * than maps; a null parse result also throws.
     */
    private val routeSheetOrders: List<RouteSheetOrder> = run {
        val boxesJson = state.get<String>("boxes")
        gson.fromJson<List<RouteSheetOrder>>(boxesJson!!, TypeToken.getParameterized(List::class.java, RouteSheetOrder::class.java).type)!!
    }

    private val _boxItems = MutableLiveData<List<ListItem>?>(ArrayList())
    internal val boxItems: MutableLiveData<List<ListItem>?> = _boxItems

    internal val boxSelection = BoxSelection()

    init {
        buildItems(routeSheetOrders)
    }

    internal fun onBackClick(view: View) {
        if (boxSelection.boxes.isNotEmpty()) {
            val boxesCount = boxSelection.boxes.size
            val unselectedBoxNumbers = boxSelection.boxNumbers.filterNotTo(ArrayList<String>()) {
                boxSelection.selected.contains(it)
            }
            // The dialog opens only when the unselected count equals boxes.size, e.g. boxes of
            // size 2 and boxNumbers [A, B] with neither selected gives 2 == 2.
            if (boxesCount == unselectedBoxNumbers.size) {
                // show dialog
                view.findNavController().navigate(ActionOnlyNavDirections(R.id.action_boxesFragment_to_confirmBackDialog))
                return
            }
        }
        // default back press
        view.findNavController().popBackStack()
    }

    fun buildItems(items: List<RouteSheetOrder>) {
        if (items.isEmpty()) {
            _boxItems.postValue(ArrayList())
            return
        }

        // box number -> external ids of the orders in that box, for boxes not in the selection
        val boxesToOrders = LinkedHashMap<String, List<String>>()

        // A box number shared by several orders is kept once here, so it yields a single list
        // item.
        val boxNumbers = items.flatMapTo(LinkedHashSet<String>()) { it.boxNumbers ?: emptyList() }
        // Box numbers already in selected get no list item and no map entry.
        val remainingBoxNumbers = boxNumbers.filterNotTo(ArrayList()) { it in boxSelection.selected }

        remainingBoxNumbers.forEach {
            val boxNumber = it

            // A box number listed in boxSelection.boxes ends up with an empty order list in this
            // map.
            val ordersForBox = items
                .filter { it.boxNumbers?.contains(boxNumber) == true && boxNumber !in boxSelection.boxes }

            boxesToOrders[boxNumber] = ordersForBox.map { it.externalId }
        }

        val boxItems = ArrayList<ListItem>()

        remainingBoxNumbers.toList().mapTo(boxItems) {
            val boxNumber = it
            val ordersForBox = items
                .filter { it.boxNumbers?.contains(boxNumber) == true }
                .map { it.externalId }

            // Each shown box is added at most once, so repeated builds do not duplicate
            // boxNumbers.
            if (boxNumber !in boxSelection.boxNumbers) boxSelection.boxNumbers.add(boxNumber)

            // Each BoxOrder receives the map of the other remaining boxes, with its own number
            // removed.
            BoxItem(
                item = BoxOrder(boxNumber, ordersForBox, boxSelection.boxes,
                    boxesToOrders.filterKeys { it != boxNumber }),
                boxImageBinder = { context, imageSwitcher, content -> bindImageSwitcher(context, imageSwitcher, content) },
            )
        }

        _boxItems.postValue(boxItems)
    }

    /**
     * selectAll is true when the number of box numbers not in selected equals boxes.size, e.g. 3
     * boxes and 3 unselected numbers; the list is then rebuilt from the original orders.
     */
    internal fun refreshSelectAll() {
        val selectedAll = boxSelection.boxNumbers.filterNotTo(ArrayList<String>()) {
            boxSelection.selected.contains(it)
        }.size == boxSelection.boxes.size

        boxSelection.selectAll = selectedAll
        boxSelection.notifyPropertyChanged(394)

        buildItems(routeSheetOrders)
    }
}
