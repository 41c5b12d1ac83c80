/*
 * Builds a per-product sales report for the cash desk. updateData loads receipts on the IO
 * dispatcher, filters their items by the checked group tree in reportData, and counts returns and
 * purchases as negatives. It then merges the items by name and posts them to items. The two sort
 * methods reorder the current items value and flip their button icons, which also serve as the
 * sort state. printSalesReport turns reportData and whatever items currently holds, in its sorted
 * order, into a text document and passes it to the callback.
 */
package app.reports.sales

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.printer.TextBuilder
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import app.db.dao.UnitDao
import app.repository.NomenclatureRepository
import app.repository.ReceiptsRepository
import app.statistics.Group as StatisticsGroup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.math.BigDecimal
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Date

class ProductSalesViewModel(
    private val userContext: UserContext,
    private val receiptsRepository: ReceiptsRepository,
    private val nomenclatureRepository: NomenclatureRepository,
    private val unitRepository: UnitDao
): BaseViewModel() {

    /**
     * Filter and totals state (period, search text, group tree, sums) that both updateData and
     * printSalesReport read; this class never writes to it.
     */
    val reportData = SalesStatistics()

    val items = MutableLiveData<List<ListItem>?>(emptyList())
    /**
     * Refers to the same LiveData object as items, so observers of either one receive every value
     * posted by updateData and the sort methods.
     */
    val itemsView: MutableLiveData<List<ListItem>?> = items
    /**
     * Replaced only by a successful load in updateData; when loading fails it keeps the receipts
     * from the previous load.
     */
    private var receipts = emptyList<ReceiptContainerEntity>()

    val status = MutableLiveData<Event<Any?>?>()

    val message = MutableLiveData<Event<Any?>?>()

    /**
     * The current icon is the sort state: while it is ic_sort_az the next tap sorts ascending and
     * switches the icon to ic_sort_za. The same pattern applies to sortIconAscending.
     */
    var sortIconAz = R.drawable.ic_sort_az
    var sortIconAscending = R.drawable.ic_sort_ascending

    /** Sorts the list by name in the order the button shows, then switches the button to the other order. */
    fun sortAlphabetical(view: View) {
        val ascending = sortIconAz == R.drawable.ic_sort_az
        // When items holds null, sortedWith is skipped and the value stays null, but the icon
        // below still flips.
        items.value = items.value?.sortedWith(if (ascending) NameAscComparator() else NameDescComparator())
        sortIconAz = if (ascending) R.drawable.ic_sort_za else R.drawable.ic_sort_az
        (view as ImageView).setImageResource(sortIconAz)
    }

    /** Sorts the list by amount in the order the button shows, then switches the button to the other order. */
    fun sortAmount(view: View) {
        val ascending = sortIconAscending == R.drawable.ic_sort_ascending
        items.value = items.value?.sortedWith(if (ascending) AmountAscComparator() else AmountDescComparator())
        sortIconAscending = if (ascending) R.drawable.ic_sort_descending else R.drawable.ic_sort_ascending
        (view as ImageView).setImageResource(sortIconAscending)
    }

    /**
     * Walks the group tree depth-first and collects the ids of checked groups at every depth.
     * Subgroups are visited even when their parent is unchecked, so an unchecked root with a
     * checked child 5 yields [5]. A null list throws at the !! below.
     */
    private fun collectNomenclatureIds(groups: List<StatisticsGroup>?): ArrayList<Long?> {
        val array = ArrayList<Long?>()
        for (group in groups!!) {
            if (group.isChecked) {
                val id = group.id
                if (id != null) {
                    array.add(id.toLong())
                }
            }
            if (group.subItems.isNotEmpty()) {
                array.addAll(this.collectNomenclatureIds(group.subItems))
            }
        }
        return array
    }

    fun printSalesReport(width: Int, onPrint: (PrintDocument) -> Unit) {
        loading.set(true)
        val b = TextBuilder(width)
        b.emptyLine(1)

        b.fill("-")
        b.fill("-")
        b.center("ОТЧЕТ ПО ПРОДАЖАМ")
        b.fill("-")
        b.emptyLine(1)
        b.line("ПЕРИОД:")
        val format: Format = SimpleDateFormat("dd/MM/yyyy")
        b.center("с " + format
            .format(reportData.fromTime) + " по " + SimpleDateFormat("dd/MM/yyyy").format(reportData.toTime)
        )
        if (!reportData.searchText.isNullOrEmpty()) {
            b.line("Внутренняя смена: " + reportData.searchText)
        }

        // Net total is sellSum + purchaseReturnSum − totalDiscount − purchaseSum, for example 1000
        // + 50 − 30 − 200 = 820.
        val total = reportData.sellSum
            .add(reportData.purchaseReturnSum)
            .subtract(reportData.totalDiscount)
            .subtract(reportData.purchaseSum)

        b.lr("ИТОГО:", total.toString())
        b.fill("-")

        // Every entry is cast to SalesItemModel, so any other ListItem type throws here. A count
        // of 2.500 prints as 2.5, because trailing zeros are stripped.
        items.value?.forEach {
            val item = (it as SalesItemModel).item
            val count = item.count.stripTrailingZeros().toPlainString()
            val price = item.price.toPlainString()
            b.line(item.name)
            b.lr("$count ${item.unit}", price)
        }
        b.fill("-")

        val now = Date()
        val date = DateUtils.getDateMonthYearFormat().format(now)
        val time = DateUtils.getDateTimeFormat().format(now)
        b.line("ДАТА: $date ВРЕМЯ: $time")

        val kass = userContext.userForCashdesk
        b.line("КАССИР: $kass")

        onPrint.invoke(PrintDocument(b.build()))
        loading.set(false)
    }

     fun updateData() {
        viewModelScope.launch(Dispatchers.IO) {
            val ids = collectNomenclatureIds(reportData.items)
            // The selection counts as ungrouped-only when it is exactly the single id -1.
            // Otherwise, the presence of id 1 also admits items whose nomenclature has no parent.
            val printUngroupedOnly = ids.size == 1 && ids.contains(-1L)
            //printUngroupedOnly - движения без номенклатуры
            val printUngroupedAndGroups = !printUngroupedOnly && ids.contains(1L)
            //если явно указано, что нужно выводить все элементы верхнего уровня включая элементы без иерархии
            try {
                val searchText = reportData.searchText
                val kkmId = userContext.requiredToId()
                // A non-empty search text selects the last session's receipts for that value;
                // otherwise closed receipts in the period are loaded. A null kkmId throws at !!
                // and is reported through the catch below.
                receipts = if (!searchText.isNullOrEmpty()) {
                    receiptsRepository.receiptDao.findLastSessionReceiptsByTradeObject(searchText, kkmId!!)
                } else {
                    receiptsRepository.receiptDao.findByTradeObjectAndPeriod(
                        reportData.fromTime,
                        reportData.toTime,
                        ReceiptStatus.CLOSED,
                        kkmId!!
                    )
                }
            } catch (e: Exception) {
                // Posts the error and stops, so items keeps its previous list.
                errorMessage.postValue(Event("Ошибка при подсчете статистики :" + e.message))
                return@launch
            }
            val aggregated: MutableMap<String?, SaleItemData?> = HashMap()

             for (r in receipts) {
                 val type = r.receipt.type
                 // Only these four receipt types contribute; any other type is skipped whole.
                 if (type !in setOf(ReceiptType.SALE_RETURN, ReceiptType.PURCHASE, ReceiptType.SALE, ReceiptType.PURCHASE_RETURN)) {
                     continue
                 }
                for (i in r.receipt.items) {
                    val nomenclatureId = i.nomenclatureId
                    val nomenclature =
                        if (nomenclatureId == null) {
                            null
                        } else {
                            // Looks up the nomenclature once per receipt item, with no caching
                            // between items.
                            nomenclatureRepository.loadNomenclature(nomenclatureId.toLong(), false)
                        }
                    // Counts as ungrouped when the id is null or 0 and there is no parent uid.
                    val ungroupedItem = (nomenclatureId == null || nomenclatureId.toLong() == 0L) && i.parentUid == null
                    var printItem = printUngroupedOnly && ungroupedItem
                    if (nomenclature != null) {
                        if (printUngroupedOnly) {
                            printItem = true //если указаны движения без номенклатуры то выводим все остальное
                        } else{
                            if (printUngroupedAndGroups) {
                                printItem = nomenclature.parentId == null || ids.contains(nomenclature.parentId!!.toLong())
                            } else {
                                printItem = nomenclature.parentId != null && ids.contains(nomenclature.parentId!!.toLong())
                            }
                        }
                    }
                    // Ungrouped items pass even when printItem is false, so they are always
                    // counted. An item whose non-zero id finds no nomenclature keeps printItem
                    // false and is skipped.
                    if (!printItem && !ungroupedItem) {
                        continue
                    }
                    var count = i.quantity.stripTrailingZeros()
                    var price = i.getPriceForAllDiscounted()
                    // Falls back to "шт" when the item's unit is null or empty.
                    val unitName: String = i.unit?.takeIf {it.isNotEmpty()} ?: "шт"

                    val unitCode: Long? = nomenclature?.unitCode
                    // Uses the unit table's national code only when the nomenclature has a
                    // unitCode and a matching unit row exists; otherwise it keeps unitName.
                    val unit =
                        if (nomenclatureId == null || unitCode == null) {
                            unitName
                        } else {
                            val unitEntity = unitRepository.findByCode(unitCode)
                            if (unitEntity == null) unitName else unitEntity.codeNationalUnit!!
                        }

                    // Returns of sales and purchases count against the total. For example, a sale
                    // of 3 for 300 and a sale return of 1 for 100 with the same name merge into a
                    // count of 2 for 200.
                    if (type == ReceiptType.SALE_RETURN || type == ReceiptType.PURCHASE) {
                        count = count.negate()
                        price = price.negate()
                    }

                        // Positions are merged by name only, so two calretec with the same
                        // name add into one line, and the unit of the first one seen is kept.
                        val aggregate = aggregated[i.name]
                        // The map key is the item name, which may be null; all null-named items
                        // merge into one entry.
                        if (aggregate == null) {
                            aggregated[i.name] = SaleItemData(i.name, count, price, unit)
                        } else {
                            aggregate.count = aggregate.count.add(count)
                            aggregate.price = aggregate.price.add(price)
                        }
                }
            }

            //убираем позиции с нулевой суммой
            val processed = aggregated.filter { i -> i.value!!.price.compareTo(BigDecimal.ZERO) != 0 }

            // Positions whose merged price nets to zero have already been dropped above, for
            // example a sale fully offset by its return.
            val viewItems = ArrayList<ListItem>()
            processed.values.forEach {
                viewItems.add(SalesItemModel(it!!))
            }

            // postValue is needed because this runs on the IO dispatcher. The new list replaces
            // any order applied by the sort methods, but their icons are not reset.
            items.postValue(viewItems)
        }
    }
}
