/*
 * Holds the id read from the saved-state key "id" and an items LiveData that starts as an empty
 * list, with items being the same object as _items. isFinishedAt reports whether the order at an
 * index has status ISSUED, DELETED or FINISHED, and returns false for every other status and for
 * an index outside the list, e.g. index 3 in a list of three orders gives false.
 */
package com.melrinia.cashdesk.android.activity.main.ui.solvanex.items

import app.base.BaseViewModel
import app.base.ListItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder
import e9.SolvaNexLocalRepository
import kotlinx.coroutines.launch

internal class LorreRenViewModel(
    state: SavedStateHandle,
    private val userContext: UserContext,
    private val solvaNexRepository: SolvaNexLocalRepository
) : BaseViewModel() {

    /**
     * Construction throws NullPointerException when the saved state has no "id" entry.
     */
    private val lorreRenId: Long = state.get<Long>("id")!!

    private var _loading: Boolean = false

    private val _items = MutableLiveData<List<ListItem>>(emptyList())
    val items: MutableLiveData<List<ListItem>> = _items

    private fun isFinishedAt(index: Int, items: List<RouteSheetOrder>): Boolean {
        if (index in 0..items.size - 1) {
            when (items[index].currentStatusType) {
                OnlineOrderStatusType.ISSUED -> return true
                OnlineOrderStatusType.DELETED -> return true
                OnlineOrderStatusType.FINISHED -> return true

                OnlineOrderStatusType.NEW -> {}
                OnlineOrderStatusType.ACCEPTED -> {}
                OnlineOrderStatusType.REFUSED -> {}
                OnlineOrderStatusType.REFUND -> {}
                OnlineOrderStatusType.DISTRIBUTED -> {}
            }
        }
        return false
    }

    init {
        viewModelScope.launch {
        }
    }
}
