/*
 * Builds a sales dashboard for a chosen period: it fetches report rows for the current window and
 * for the window just before it, pairs rows by nomenclature id, and derives each item's margin
 * percent and its change against the earlier window. load runs on an IO coroutine and passes the
 * paired rows through filterList. filterList sorts them and updates the sort icons in
 * filterBindings, and load posts the result to salesItems as SalesItemViewModel items.
 * applySummary fills the same bindings with the period totals. filterList reads the stored
 * filterType as the previous selection before overwriting it, so the icon updates depend on that
 * order.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.sales

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalDashboardSalesReport
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalSalesReportWithConversion
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem

import app.repository.EdoRepository

import app.dashboard.FilterViewState
import app.dashboard.SalesItemViewModel

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

class SalesViewModel(
    private val context: Context,
    state: SavedStateHandle,
    userContext: UserContext,
    private val edoRepository: EdoRepository
) : BaseViewModel() {

    /**
     * Chooses the windows in calculateStartDate: the current window starts today, one day, seven
     * days or one month back, and the earlier window starts one further day, seven further days or
     * one further month before that.
     */
    enum class SearchType { TODAY, YESTERDAY, WEEK, MONTH }
    //0 - По категориям
    //1 - По продажам
    //2 - По марже
    //3 - По динамике
    enum class FilterType {
        /**
         * Each of the four groups has two entries: the STB entry sorts its column ascending and
         * the BTS entry descending in filterList. Switching within a group keeps that group's icon
         * visible, while switching groups moves the icon.
         */
        CATEGORY_STB, CATEGORY_BTS,
        SALES_STB, SALES_BTS,
        MARGIN_STB, MARGIN_BTS,
        DYNAMIC_STB, DYNAMIC_BTS
    }

    /**
     * Shared binding state for the summary texts and the per-column sort icons; applySummary and
     * filterList both write to it and announce each change with notifyPropertyChanged.
     */
    val filterBindings = FilterViewState()
    val salesItems = MutableLiveData<List<ListItem>>(listOf())
    /**
     * Refers to the same LiveData instance as salesItems, so a postValue on salesItems reaches
     * observers of either name.
     */
    val salesItemsView = salesItems

    /**
     * Last applied sort; filterList treats it as the previous choice, compares it with the
     * requested one, then overwrites it. It starts as CATEGORY_STB, so the first load only sets
     * that column's direction icon.
     */
    var filterType: FilterType = FilterType.CATEGORY_STB

    fun load(searchType: SearchType, filterType: FilterType) {
        // Repository calls run on Dispatchers.IO, and the item list reaches observers through
        // postValue.
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            try {
                val dateStart = calculateStartDate(searchType, false)
                // With previous set to true this returns the start of the earlier window. For WEEK
                // that is the start of the day 14 days ago, while dateStart is the start of the
                // day 7 days ago.
                val dateEnd = calculateStartDate(searchType, true)
                // The current window runs from dateStart to the moment of the call, so for TODAY
                // it covers only the part of today that has passed.
                val report1 = edoRepository.getDashboardSalesReport(dateStart.time, System.currentTimeMillis())
                // The second request ends where the first window starts, so it covers only the
                // period before it. The margin difference compares the two periods.
                val report2 = edoRepository.getDashboardSalesReport(dateEnd.time, dateStart.time)
                // Rows are keyed by nomenclatureId; if two rows share an id, the later one
                // replaces the earlier, so one row per id is kept.
                val map1 = report1.reportList?.associateBy { it.nomenclatureId }
                val map2 = report2.reportList?.associateBy { it.nomenclatureId }
                // If either report has no list, the item list is left unchanged, though the
                // summary below can still update.
                if (map1 != null && map2 != null) {
                    val list = ArrayList<GlobalDashboardSalesReport>()
                    // Only ids from the current window produce rows. An id seen only in the
                    // earlier window is dropped, and an id missing from the earlier window is
                    // passed on as null.
                    map1.forEach { entry ->
                        list.add(buildReport(entry.value, map2[entry.key]))
                    }
                    salesItems.postValue(filterList(list, filterType).map { SalesItemViewModel(it) })
                }
                // The summary needs only the current list; a null earlier list makes the change
                // label read 0%.
                report1.reportList?.let { applySummary(it, report2.reportList) }

            } catch (e: Exception) {
                // Falls back to a string resource when the exception carries no message.
                errorMessage.postValue(Event(e.message ?: context.getString(R.string.sales_load_error)))
            } finally {
                // Runs on success and on failure, so the loading flag is cleared even after an
                // exception.
                loading.set(false)
            }
        }
    }

    /**
     * Sets the totals shown above the list. hint gets the summed selling total, text gets the
     * overall margin percent, and label gets the margin change against the earlier window.
     */
    private fun applySummary(
        current: List<GlobalSalesReportWithConversion>,
        previous: List<GlobalSalesReportWithConversion>?
    ) {
        // Rows with a null total are skipped. An empty list sums to zero, and counterPercent then
        // returns zero because sales is not positive.
        val sell = current.asSequence().filter { it.sellingPriceTotal != null }.map { it.sellingPriceTotal!! }.fold(BigDecimal.ZERO, BigDecimal::add)
        val purchase = current.asSequence().filter { it.purchasePriceTotal != null }.map { it.purchasePriceTotal!! }.fold(BigDecimal.ZERO, BigDecimal::add)
        val marge = counterPercent(sell, purchase)
        // before stays null only when no earlier list exists; an empty earlier list gives a margin
        // of zero instead.
        val before = previous?.let { previousList ->
            val p1 = previousList.asSequence().filter { it.sellingPriceTotal != null }.map { it.sellingPriceTotal!! }.fold(BigDecimal.ZERO, BigDecimal::add)
            val p2 = previousList.asSequence().filter { it.purchasePriceTotal != null }.map { it.purchasePriceTotal!! }.fold(BigDecimal.ZERO, BigDecimal::add)
            counterPercent(p1, p2)
        }
        filterBindings.apply {
            hint = PriceFormat.format(sell)
            notifyPropertyChanged(481)
            text = PriceFormat.formatInt(marge) + "%"
            notifyPropertyChanged(297)
            // The change is the current margin minus the earlier one, so 25 and 20 give "5%". It
            // reads "0%" when there is no earlier list or the current margin equals
            // BigDecimal.ZERO.
            label = if (before == null || marge == BigDecimal.ZERO) "0%" else PriceFormat.formatInt(marge?.subtract(before)) + "%"
            notifyPropertyChanged(190)
        }
    }

    /**
     * Turns one current row and its optional earlier row into a display row holding name, selling
     * total, margin percent and margin change. counterPercent returns zero for a missing earlier
     * row, so dynamic is not null here. With sales 200 and cost 150 and no earlier row, margin and
     * dynamic are both 25.
     */
    private fun buildReport(current: GlobalSalesReportWithConversion, previous: GlobalSalesReportWithConversion?): GlobalDashboardSalesReport {
        val curMarge = counterPercent(current.sellingPriceTotal, current.purchasePriceTotal)
        val prevMarge = counterPercent(previous?.sellingPriceTotal, previous?.purchasePriceTotal)
        val dynamic = curMarge?.let { cur -> prevMarge?.let { prev -> cur.subtract(prev) } }
        return GlobalDashboardSalesReport(
            current.nomenclatureName,
            current.sellingPriceTotal,
            curMarge,
            dynamic
        )
    }

    /**
     * Returns the start of a day or month counted back from today through DateUtils. Passing true
     * selects the start of the earlier window, and that window ends at the start returned for
     * false.
     */
    private fun calculateStartDate(type: SearchType, previous: Boolean): Date =
        when (type) {
            SearchType.TODAY -> DateUtils.getStartOfDayDaysAgo(if (previous) 1 else 0)
            SearchType.YESTERDAY -> DateUtils.getStartOfDayDaysAgo(if (previous) 2 else 1)
            SearchType.WEEK -> DateUtils.getStartOfDayDaysAgo(if (previous) 14 else 7)
            SearchType.MONTH -> DateUtils.getStartOfDayMonthsAgo(if (previous) 2 else 1)
        }

    /**
     * Returns zero when either total is null or sales is not positive, so there is no division by
     * zero. The difference is scaled to percent before divide, which keeps the scale of sales. For
     * example, sales 200.00 and cost 150.00 give 5000.00 / 200.00 = 25.00, and sales 200 and
     * cost 150 at scale 0 give 25.
     */
    private fun counterPercent(sales: BigDecimal?, cost: BigDecimal?): BigDecimal? =
        if (sales == null || cost == null || (sales <= BigDecimal.ZERO)) BigDecimal.ZERO
        else sales.subtract(cost).multiply(BigDecimal(100)).divide(sales, RoundingMode.HALF_EVEN)

    /**
     * Sorts the rows for the requested filter and also updates the sort icons. Within the same
     * group, only that group's direction icon changes. Moving to another group shows the new
     * group's icon, sets its direction, then hides the old group's icon. Each group's visibility
     * field is paired with the icon field one step ahead of it: SALES uses primaryIconVisibility
     * with secondaryIcon.
     */
    fun filterList(
        collection: List<GlobalDashboardSalesReport>,
        filterType: FilterType
    ): List<GlobalDashboardSalesReport> {
        // Read before the when so the branches compare against the previous selection; the
        // parameter filterType shadows this property.
        val prev = this.filterType
        when (filterType) {
            FilterType.CATEGORY_STB -> {
                when (prev) {
                    FilterType.CATEGORY_BTS, FilterType.CATEGORY_STB -> {
                        filterBindings.primaryIcon = R.drawable.ic_filter_list_stb
                        filterBindings.notifyPropertyChanged(109)
                    }
                    else -> {
                        filterBindings.iconVisibility = View.VISIBLE
                        filterBindings.notifyPropertyChanged(110)
                        filterBindings.primaryIcon = R.drawable.ic_filter_list_stb
                        filterBindings.notifyPropertyChanged(109)
                        // Called while this.filterType still holds the old value, so it hides the
                        // old group's icon. Going from SALES_BTS to CATEGORY_STB hides
                        // primaryIconVisibility.
                        updateFilterVisibility()
                    }
                }
            }
            FilterType.CATEGORY_BTS -> {
                when (prev) {
                    FilterType.CATEGORY_BTS, FilterType.CATEGORY_STB -> {
                        filterBindings.primaryIcon = R.drawable.ic_filter_list_bts
                        filterBindings.notifyPropertyChanged(109)
                    }
                    else -> {
                        filterBindings.iconVisibility = View.VISIBLE
                        filterBindings.notifyPropertyChanged(110)
                        filterBindings.primaryIcon = R.drawable.ic_filter_list_bts
                        filterBindings.notifyPropertyChanged(109)
                        updateFilterVisibility()
                    }
                }
            }
            FilterType.SALES_STB -> {
                when (prev) {
                    FilterType.SALES_BTS, FilterType.SALES_STB -> {
                        filterBindings.secondaryIcon = R.drawable.ic_filter_list_stb
                        filterBindings.notifyPropertyChanged(479)
                    }
                    else -> {
                        filterBindings.primaryIconVisibility = View.VISIBLE
                        filterBindings.notifyPropertyChanged(480)
                        filterBindings.secondaryIcon = R.drawable.ic_filter_list_stb
                        filterBindings.notifyPropertyChanged(479)
                        updateFilterVisibility()
                    }
                }
            }
            FilterType.SALES_BTS -> {
                when (prev) {
                    FilterType.SALES_BTS, FilterType.SALES_STB -> {
                        filterBindings.secondaryIcon = R.drawable.ic_filter_list_bts
                        filterBindings.notifyPropertyChanged(479)
                    }
                    else -> {
                        filterBindings.primaryIconVisibility = View.VISIBLE
                        filterBindings.notifyPropertyChanged(480)
                        filterBindings.secondaryIcon = R.drawable.ic_filter_list_bts
                        filterBindings.notifyPropertyChanged(479)
                        updateFilterVisibility()
                    }
                }
            }
            FilterType.MARGIN_STB -> {
                when (prev) {
                    FilterType.MARGIN_BTS, FilterType.MARGIN_STB -> {
                        filterBindings.tertiaryIcon = R.drawable.ic_filter_list_stb
                        filterBindings.notifyPropertyChanged(294)
                    }
                    else -> {
                        filterBindings.secondaryIconVisibility = View.VISIBLE
                        filterBindings.notifyPropertyChanged(295)
                        filterBindings.tertiaryIcon = R.drawable.ic_filter_list_stb
                        filterBindings.notifyPropertyChanged(294)
                        updateFilterVisibility()
                    }
                }
            }
            FilterType.MARGIN_BTS -> {
                when (prev) {
                    FilterType.MARGIN_BTS, FilterType.MARGIN_STB -> {
                        filterBindings.tertiaryIcon = R.drawable.ic_filter_list_bts
                        filterBindings.notifyPropertyChanged(294)
                    }
                    else -> {
                        filterBindings.secondaryIconVisibility = View.VISIBLE
                        filterBindings.notifyPropertyChanged(295)
                        filterBindings.tertiaryIcon = R.drawable.ic_filter_list_bts
                        filterBindings.notifyPropertyChanged(294)
                        updateFilterVisibility()
                    }
                }
            }
            FilterType.DYNAMIC_STB -> {
                when (prev) {
                    FilterType.DYNAMIC_BTS, FilterType.DYNAMIC_STB -> {
                        filterBindings.quaternaryIcon = R.drawable.ic_filter_list_stb
                        filterBindings.notifyPropertyChanged(188)
                    }
                    else -> {
                        filterBindings.tertiaryIconVisibility = View.VISIBLE
                        filterBindings.notifyPropertyChanged(189)
                        filterBindings.quaternaryIcon = R.drawable.ic_filter_list_stb
                        filterBindings.notifyPropertyChanged(188)
                        updateFilterVisibility()
                    }
                }
            }
            FilterType.DYNAMIC_BTS -> {
                when (prev) {
                    FilterType.DYNAMIC_BTS, FilterType.DYNAMIC_STB -> {
                        filterBindings.quaternaryIcon = R.drawable.ic_filter_list_bts
                        filterBindings.notifyPropertyChanged(188)
                    }
                    else -> {
                        filterBindings.tertiaryIconVisibility = View.VISIBLE
                        filterBindings.notifyPropertyChanged(189)
                        filterBindings.quaternaryIcon = R.drawable.ic_filter_list_bts
                        filterBindings.notifyPropertyChanged(188)
                        updateFilterVisibility()
                    }
                }
            }
        }
        // Must come after the icon updates; assigning earlier would make updateFilterVisibility
        // hide the icon that was just shown.
        this.filterType = filterType
        return when (filterType) {
            // compareBy places null keys first and compareByDescending places them last.
            // sortedWith is stable, so rows with equal keys keep the order built in load.
            FilterType.CATEGORY_STB -> collection.sortedWith(compareBy { it.categoryName })
            FilterType.CATEGORY_BTS -> collection.sortedWith(compareByDescending { it.categoryName })

            FilterType.SALES_STB -> collection.sortedWith(compareBy { it.sales })
            FilterType.SALES_BTS -> collection.sortedWith(compareByDescending { it.sales })

            // BigDecimal keys compare by value, so 25 and 25.00 sort as equal.
            FilterType.MARGIN_STB -> collection.sortedWith(compareBy { it.marge })
            FilterType.MARGIN_BTS -> collection.sortedWith(compareByDescending { it.marge })

            FilterType.DYNAMIC_STB -> collection.sortedWith(compareBy { it.dynamic })
            FilterType.DYNAMIC_BTS -> collection.sortedWith(compareByDescending { it.dynamic })
        }
    }

    // Hides the sort icon of the previously selected filter group
    private fun updateFilterVisibility() {
        when (filterType) {
            FilterType.CATEGORY_STB, FilterType.CATEGORY_BTS -> {
                filterBindings.iconVisibility = View.GONE
                filterBindings.notifyPropertyChanged(110)
            }
            FilterType.SALES_STB, FilterType.SALES_BTS -> {
                filterBindings.primaryIconVisibility = View.GONE
                filterBindings.notifyPropertyChanged(480)
            }
            FilterType.MARGIN_STB, FilterType.MARGIN_BTS -> {
                filterBindings.secondaryIconVisibility = View.GONE
                filterBindings.notifyPropertyChanged(295)
            }
            FilterType.DYNAMIC_STB, FilterType.DYNAMIC_BTS -> {
                filterBindings.tertiaryIconVisibility = View.GONE
                filterBindings.notifyPropertyChanged(189)
            }
        }
    }

    /**
     * Runs after the property initializers above, which Kotlin executes in declaration order.
     * filterBindings and salesItems therefore exist before the first load starts with TODAY and
     * the default sort.
     */
    init {
        load(SearchType.TODAY, filterType)
    }
}
