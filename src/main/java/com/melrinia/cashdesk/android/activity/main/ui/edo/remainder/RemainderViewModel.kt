/*
 * Loads stock remainders from EdoRepository, grouped by category or by contractor, and publishes
 * them as sortable list rows through LiveData. load runs loadCategories or loadContractors in a
 * coroutine on the IO dispatcher. Each loader joins a report with the organization's master list
 * by id and passes the rows to publishItems. publishItems calls applyFilter, which updates the
 * indicators in filterState, records the new filterType and sorts with one of the nested
 * comparators. The header totals are then set from the unsorted rows.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.remainder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import kotlinx.coroutines.Dispatchers
import app.popup.RemainderContractorItemViewModel
import app.popup.RemainderState
import app.repository.EdoRepository
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.Contractor
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalCategory
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalDashboardContractorStockReport
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalStockReport
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalStockReportType
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalStockReportViewType
import com.melrinia.cashdesk.android.core.dashboard.report.PremiumDashboardStockSalesRecord
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import java.math.BigDecimal

/**
 * The context is used only for string lookups. Every load needs userContext.currentOrganization to
 * be non-null; if it is null, the !! throws inside the coroutine and load reports it as an error.
 */
class RemainderViewModel(
    @SuppressLint("StaticFieldLeak") private val context: Context,
    state: SavedStateHandle,
    private val userContext: UserContext,
    private val edoRepository: EdoRepository
) : BaseViewModel() {

    /**
     * There are three sort families: name, purchase price and days. In each family the _STB
     * constant picks the ascending comparator and the _BTS constant picks the descending one.
     */
    enum class FilterType {
        MAIN_STB, MAIN_BTS,
        PURCHASE_PRICE_STB, PURCHASE_PRICE_BTS,
        DAYS_STB, DAYS_BTS
    }

    /**
     * Selects which loader load runs.
     */
    enum class ItemsType {
        CATEGORY, CONTRACTOR
    }

    val filterState = RemainderState()

    val items: MutableLiveData<List<ListItem>> = MutableLiveData(emptyList())

    /**
     * This is the same object as items, so a value posted to one is seen by observers of both.
     */
    val itemsLiveData: MutableLiveData<List<ListItem>> = items

    /**
     * Holds the last applied sort. applyFilter reads it before overwriting it. Starting at
     * MAIN_STB means the first load takes the same-family branch and does not hide any indicator.
     */
    var filterType: FilterType = FilterType.MAIN_STB

    /**
     * Handle of the newest load coroutine; load reads it and replaces it.
     */
    private var loadJob: Job? = null

    /**
     * Starts a category load as soon as the view model is created.
     */
    init {
        load(ItemsType.CATEGORY, filterType)
    }

    private suspend fun loadCategories(
        filterType: FilterType
    ) {
        // This is set before the fetches, so the label switches even if loading then fails.
        filterState.filterText = context.getString(R.string.category)
        val purchaseReport = edoRepository.getDashboardCategoryStockReport(
            GlobalStockReportViewType.UNIT,
            GlobalStockReportType.NOT_NULL,
        )
        val allCategories = edoRepository.getCategories(userContext.currentOrganization!!)
        // If two categories share an id, the later one wins.
        val uniqueCategories = allCategories.associateBy { it.id }
        // Reports without a category are dropped. When several reports share a category, the map
        // keeps the last one, and only that one supplies the inventory below.
        val mainReportsByCategoryId = purchaseReport.reportList
            .filter { it.categoryId != null }
            .associateBy { it.categoryId!! }
        // Reports whose category is missing from the master list are skipped by mapNotNull.
        // Example: two reports for category 5, priced 10 and 20 with inventory 3 and 8, give one
        // row with a total of 30 and an inventory of 8.
        val result = mainReportsByCategoryId.mapNotNull { (categoryId, report) ->
            uniqueCategories[categoryId]?.let { category ->
                val totalPurchaseValue = purchaseReport.reportList
                    .filter { it.categoryId == categoryId }
                    .map { it.totalPurchasePrice }
                    .fold(BigDecimal.ZERO, BigDecimal::add)
                GlobalDashboardContractorStockReport(
                    category.id,
                    category.name,
                    totalPurchaseValue,
                    (report.inventory ?: BigDecimal.ZERO).toLong()
                )
            }
        }
        publishItems(result, filterType)
    }

    private suspend fun loadContractors(filterType: FilterType) {
        filterState.filterText = context.getString(R.string.contractor)
        val salesReport = edoRepository.getDashboardStockSalesReport(true)
        val allContractors = edoRepository.getContractors(userContext.currentOrganization!!)
        val uniqueContractors = allContractors.associateBy { it.id }
        // As with categories, the last record per contractor wins here, while the total below sums
        // the amounts of all its records.
        val mainReportsByContractorId = salesReport.records.associateBy { it.contractorId }
        val result = mainReportsByContractorId.mapNotNull { (contractorId, report) ->
            uniqueContractors[contractorId]?.let { contractor ->
                val totalValue = salesReport.records
                    .filter { it.contractorId == contractorId }
                    .map { it.amount }
                    .fold(BigDecimal.ZERO, BigDecimal::add)
                // Contractor rows reuse the category row type; the fourth argument comes from
                // stockDays of the kept record.
                GlobalDashboardContractorStockReport(
                    contractor.id,
                    contractor.shortName,
                    totalValue,
                    report.stockDays
                )
            }
        }
        publishItems(result, filterType)
    }

    /**
     * This does two things: it adjusts filterState for the requested sort, and it returns a sorted
     * copy of the list. The parameter shadows the field; this.filterType still holds the previous
     * sort until the assignment below.
     */
    fun applyFilter(
        list: List<GlobalDashboardContractorStockReport>,
        filterType: FilterType
    ): List<GlobalDashboardContractorStockReport> {
        // Within the same family only the direction icon changes. When the family changes, the new
        // family's indicator is set and hideFilterSelection runs while the field still names the
        // old sort, so it hides the old family's indicator. Example: going from MAIN_STB to
        // DAYS_BTS shows the days indicator and hides the main one.
        when (filterType) {
            FilterType.MAIN_STB -> when (this.filterType) {
                FilterType.MAIN_BTS, FilterType.MAIN_STB -> {
                    filterState.iconResId = R.drawable.ic_filter_list_stb
                }
                else -> {
                    filterState.count = 0
                    filterState.iconResId = R.drawable.ic_filter_list_stb
                    hideFilterSelection()
                }
            }
            FilterType.MAIN_BTS -> when (this.filterType) {
                FilterType.MAIN_BTS, FilterType.MAIN_STB -> {
                    filterState.iconResId = R.drawable.ic_filter_list_bts
                }
                else -> {
                    filterState.count = 0
                    filterState.iconResId = R.drawable.ic_filter_list_bts
                    hideFilterSelection()
                }
            }
            FilterType.PURCHASE_PRICE_STB -> when (this.filterType) {
                FilterType.PURCHASE_PRICE_BTS, FilterType.PURCHASE_PRICE_STB -> {
                    filterState.selectedIconResId = R.drawable.ic_filter_list_stb
                }
                else -> {
                    filterState.iconVisibility = View.VISIBLE
                    filterState.selectedIconResId = R.drawable.ic_filter_list_stb
                    hideFilterSelection()
                }
            }
            FilterType.PURCHASE_PRICE_BTS -> when (this.filterType) {
                FilterType.PURCHASE_PRICE_BTS, FilterType.PURCHASE_PRICE_STB -> {
                    filterState.selectedIconResId = R.drawable.ic_filter_list_bts
                }
                else -> {
                    filterState.iconVisibility = View.VISIBLE
                    filterState.selectedIconResId = R.drawable.ic_filter_list_bts
                    hideFilterSelection()
                }
            }
            FilterType.DAYS_STB -> when (this.filterType) {
                FilterType.DAYS_BTS, FilterType.DAYS_STB -> {
                    filterState.emptyIconResId = R.drawable.ic_filter_list_stb
                }
                else -> {
                    filterState.emptyVisibility = View.VISIBLE
                    filterState.emptyIconResId = R.drawable.ic_filter_list_stb
                    hideFilterSelection()
                }
            }
            FilterType.DAYS_BTS -> when (this.filterType) {
                FilterType.DAYS_BTS, FilterType.DAYS_STB -> {
                    filterState.emptyIconResId = R.drawable.ic_filter_list_bts
                }
                else -> {
                    filterState.emptyVisibility = View.VISIBLE
                    filterState.emptyIconResId = R.drawable.ic_filter_list_bts
                    hideFilterSelection()
                }
            }
        }
        // This must come after the icon updates. If it came before, hideFilterSelection would hide
        // the indicator that was just shown.
        this.filterType = filterType
        return when (filterType) {
            FilterType.MAIN_STB -> list.sortedWith(ContractorNameComparator())
            FilterType.MAIN_BTS -> list.sortedWith(ContractorNameDescComparator())
            FilterType.PURCHASE_PRICE_STB -> list.sortedWith(PurchasePriceComparator())
            FilterType.PURCHASE_PRICE_BTS -> list.sortedWith(PurchasePriceDescComparator())
            FilterType.DAYS_STB -> list.sortedWith(InventoryComparator())
            FilterType.DAYS_BTS -> list.sortedWith(InventoryDescComparator())
        }
    }

    // Hides the sort indicator of the filter that is currently active
    internal fun hideFilterSelection() {
        when (filterType) {
            FilterType.MAIN_STB, FilterType.MAIN_BTS -> filterState.count = View.GONE
            FilterType.PURCHASE_PRICE_STB, FilterType.PURCHASE_PRICE_BTS -> filterState.iconVisibility = View.GONE
            FilterType.DAYS_BTS, FilterType.DAYS_STB -> filterState.emptyVisibility = View.GONE
        }
    }

    /**
     * Each call starts a new coroutine. The previous load is cancelled and awaited first, so the
     * latest call publishes its items last.
     */
    fun load(itemsType: ItemsType, filterType: FilterType) {
        // The current job is captured before it is replaced, so the new coroutine can cancel the
        // right one.
        val previous = loadJob
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            // Joining waits until the previous load has run its finally block. As a result, its
            // loading.set(false) cannot land after this set(true), and its items cannot be posted
            // after this load's items.
            previous?.cancelAndJoin()
            loading.set(true)
            try {
                when (itemsType) {
                    ItemsType.CATEGORY -> loadCategories(filterType)
                    ItemsType.CONTRACTOR -> loadContractors(filterType)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure, including repository errors and a missing organization,
                // becomes a one-shot error event. The resource string is used when the exception
                // has no message.
                errorMessage.postValue(Event(e.message ?: context.getString(R.string.remainders_load_error)))
            } finally {
                // This runs on success, error and cancellation alike, so the loading flag is
                // always cleared.
                loading.set(false)
            }
        }
    }

    fun publishItems(result: List<GlobalDashboardContractorStockReport>, filterType: FilterType) {
        // postValue is needed because this runs on an IO thread. The rows are sorted and then
        // wrapped one by one in item view models.
        items.postValue(applyFilter(result,  filterType).map { RemainderContractorItemViewModel(it) })
        // Null prices are skipped. If no prices remain, the total is null rather than zero.
        val totalAmount = result.map { it.totalPurchasePrice }.filterNotNull().reduceOrNull { sum, cur ->
            sum.add(cur)
        }
        filterState.label = PriceFormat.format(totalAmount)
        // This sums the fourth field over all rows. For contractor rows that field holds stock
        // days, for category rows it holds inventory.
        filterState.hint = "${result.sumOf { it.inventory }} дн"
    }

    /**
     * Ascending by name. Kotlin's compareValues orders null before any non-null value, so rows
     * without a name come first.
     */
    class ContractorNameComparator : Comparator<GlobalDashboardContractorStockReport> {
        override fun compare(
            first: GlobalDashboardContractorStockReport,
            second: GlobalDashboardContractorStockReport
        ) = compareValues(first.contractorName, second.contractorName)
    }

    /**
     * Arguments are swapped to reverse the order, which also moves null names to the end.
     */
    class ContractorNameDescComparator : Comparator<GlobalDashboardContractorStockReport> {
        override fun compare(
            first: GlobalDashboardContractorStockReport,
            second: GlobalDashboardContractorStockReport
        ) = compareValues(second.contractorName, first.contractorName)
    }

    /**
     * Ascending by total purchase price; a null total sorts first.
     */
    class PurchasePriceComparator : Comparator<GlobalDashboardContractorStockReport> {
        override fun compare(
            first: GlobalDashboardContractorStockReport,
            second: GlobalDashboardContractorStockReport
        ) = compareValues(first.totalPurchasePrice, second.totalPurchasePrice)
    }

    /**
     * Descending by total purchase price; a null total sorts last.
     */
    class PurchasePriceDescComparator : Comparator<GlobalDashboardContractorStockReport> {
        override fun compare(
            first: GlobalDashboardContractorStockReport,
            second: GlobalDashboardContractorStockReport
        ) = compareValues(second.totalPurchasePrice, first.totalPurchasePrice)
    }

    /**
     * Ascending by the fourth field, which is inventory for categories and stock days for
     * contractors.
     */
    class InventoryComparator : Comparator<GlobalDashboardContractorStockReport> {
        override fun compare(
            first: GlobalDashboardContractorStockReport,
            second: GlobalDashboardContractorStockReport
        ) = compareValues(first.inventory, second.inventory)
    }

    /**
     * Descending version of InventoryComparator, with the arguments swapped.
     */
    class InventoryDescComparator : Comparator<GlobalDashboardContractorStockReport> {
        override fun compare(
            first: GlobalDashboardContractorStockReport,
            second: GlobalDashboardContractorStockReport
        ) = compareValues(second.inventory, first.inventory)
    }
}
