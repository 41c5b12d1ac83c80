/*
 * Holds the purchase-order list and the sort mode shown in its filter toolbar, and starts loading
 * orders on the IO dispatcher at construction with the initial sort type. filterAndSort handles a
 * sort change: it first adjusts the FilterToolbarState for the new type, then stores that type in
 * filterType and returns a newly sorted copy of the list. hideFilterIndicator reads filterType, so
 * what it hides depends on being called before filterType is overwritten.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.ListItem
import app.filter.FilterToolbarState
import kotlinx.coroutines.launch
import app.repository.EdoRepository
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.Contractor
import com.melrinia.cashdesk.android.core.dashboard.purchase_order.GlobalPurchaseOrderWithConversion
import kotlinx.coroutines.Dispatchers

class EdoPurchaseOrdersViewModel(
        val context: Context,
        state: SavedStateHandle,
        val userContext: UserContext,
        val edoRepository: EdoRepository) : BaseViewModel() {

    /**
     * Pairs of sort modes over one key each (delivery date, provider id, total amount); each STB
     * variant compares ascending and its BTS partner descending, per the comparators in
     * filterAndSort.
     */
    enum class FilterType {
        ORDER_DATE_STB,
        ORDER_DATE_BTS,
        SUPPLIER_STB,
        SUPPLIER_BTS,
        TOTAL_STB,
        TOTAL_BTS
    }

    val filterState = FilterToolbarState()

    /**
     * Starts as an empty list; orders below is the same instance, not a copy.
     */
    val ordersLiveData: MutableLiveData<List<ListItem>> = MutableLiveData(listOf())

    val orders = ordersLiveData

    var labels: Map<String, String> = mapOf()
    var contractors: List<Contractor> = listOf()

    /**
     * The sort mode last applied by filterAndSort; its starting value is also the type handed to
     * the initial load.
     */
    internal var filterType: FilterType = FilterType.ORDER_DATE_STB

    init {
        // Copied to a local before launching so the background load receives the type as it was at
        // construction.
        val type = filterType
        viewModelScope.launch(Dispatchers.IO) {
            loadPurchaseOrders(type)
        }
    }

    /**
     * Each branch checks whether the previous filterType belongs to another key group; only on a
     * group switch does it reset one toolbar field and hide the old group's indicator, otherwise
     * it just swaps the icon. Example: from ORDER_DATE_STB, calling with SUPPLIER_BTS sets
     * badgeVisibility to 0 and activeIconRes to the bts icon, hideFilterIndicator sets labelRes to
     * GONE, then filterType becomes SUPPLIER_BTS and the list is sorted by providerId descending.
     */
    fun filterAndSort(list: List<GlobalPurchaseOrderWithConversion>, type: FilterType): List<GlobalPurchaseOrderWithConversion> {
        when (type) {
            FilterType.ORDER_DATE_STB -> {
                if (filterType != FilterType.ORDER_DATE_BTS && filterType != FilterType.ORDER_DATE_STB) {
                    filterState.labelRes = 0
                    filterState.iconRes = R.drawable.ic_filter_list_stb
                    hideFilterIndicator()
                } else {
                    filterState.iconRes = R.drawable.ic_filter_list_stb
                }
            }
            FilterType.ORDER_DATE_BTS -> {
                if (filterType != FilterType.ORDER_DATE_BTS && filterType != FilterType.ORDER_DATE_STB) {
                    filterState.labelRes = 0
                    filterState.iconRes = R.drawable.ic_filter_list_bts
                    hideFilterIndicator()
                } else {
                    filterState.iconRes = R.drawable.ic_filter_list_bts
                }
            }
            FilterType.SUPPLIER_STB -> {
                if (filterType != FilterType.SUPPLIER_BTS && filterType != FilterType.SUPPLIER_STB) {
                    filterState.badgeVisibility = 0
                    filterState.activeIconRes = R.drawable.ic_filter_list_stb
                    hideFilterIndicator()
                } else {
                    filterState.activeIconRes = R.drawable.ic_filter_list_stb
                }
            }
            FilterType.SUPPLIER_BTS -> {
                if (filterType != FilterType.SUPPLIER_BTS && filterType != FilterType.SUPPLIER_STB) {
                    filterState.badgeVisibility = 0
                    filterState.activeIconRes = R.drawable.ic_filter_list_bts
                    hideFilterIndicator()
                } else {
                    filterState.activeIconRes = R.drawable.ic_filter_list_bts
                }
            }
            FilterType.TOTAL_STB -> {
                if (filterType != FilterType.TOTAL_BTS && filterType != FilterType.TOTAL_STB) {
                    filterState.actionVisibility = 0
                    filterState.inactiveIconRes = R.drawable.ic_filter_list_stb
                    hideFilterIndicator()
                } else {
                    filterState.inactiveIconRes = R.drawable.ic_filter_list_stb
                }
            }
            FilterType.TOTAL_BTS -> {
                if (filterType != FilterType.TOTAL_BTS && filterType != FilterType.TOTAL_STB) {
                    filterState.actionVisibility = 0
                    filterState.inactiveIconRes = R.drawable.ic_filter_list_bts
                    hideFilterIndicator()
                } else {
                    filterState.inactiveIconRes = R.drawable.ic_filter_list_bts
                }
            }
        }
        // Must stay after the first when, or hideFilterIndicator would act on the new group
        // instead of the one being left.
        filterType = type
        // sortedWith returns a new, stably sorted list; compareValues puts null keys first, so
        // delivery dates [5, null, 3] give [null, 3, 5] ascending and [5, 3, null] descending.
        return when (type) {
            FilterType.ORDER_DATE_STB -> list.sortedWith(Comparator { o1, o2 -> compareValues(o1.deliveryDate, o2.deliveryDate) })
            FilterType.ORDER_DATE_BTS -> list.sortedWith(Comparator { o1, o2 -> compareValues(o2.deliveryDate, o1.deliveryDate) })
            FilterType.SUPPLIER_STB -> list.sortedWith(Comparator { o1, o2 -> compareValues(o1.providerId, o2.providerId) })
            FilterType.SUPPLIER_BTS -> list.sortedWith(Comparator { o1, o2 -> compareValues(o2.providerId, o1.providerId) })
            FilterType.TOTAL_STB -> list.sortedWith(Comparator { o1, o2 -> compareValues(o1.totalAmount, o2.totalAmount) })
            FilterType.TOTAL_BTS -> list.sortedWith(Comparator { o1, o2 -> compareValues(o2.totalAmount, o1.totalAmount) })
        }
    }

    /**
     * Hides the field tied to the current filterType's group: labelRes for date, badgeVisibility
     * for supplier, actionVisibility for total.
     */
    fun hideFilterIndicator() {
        when (filterType) {
            FilterType.ORDER_DATE_STB, FilterType.ORDER_DATE_BTS -> {
                filterState.labelRes = View.GONE
            }
            FilterType.SUPPLIER_STB, FilterType.SUPPLIER_BTS -> {
                filterState.badgeVisibility = View.GONE
            }
            FilterType.TOTAL_STB, FilterType.TOTAL_BTS -> {
                filterState.actionVisibility = View.GONE
            }
        }
    }
}
