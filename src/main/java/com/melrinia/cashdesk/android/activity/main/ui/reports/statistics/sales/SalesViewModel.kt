/*
 * Builds a sales statistics list from receipts. On creation and on each updateData call, receipts
 * are loaded on the IO dispatcher, by document number or else as closed receipts in the filter's
 * period. Quantity and discounted price are then summed per position name, keeping only positions
 * whose nomenclature group is selected in filter.groups. Purchases and sale returns count
 * negatively, and rows netting to a zero price are dropped. The list is posted to salesItemsLive,
 * and a failed load goes to errorEvent instead.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales

import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import d8.UnitRepository
import app.repository.NomenclatureRepository
import app.repository.ReceiptsRepository
import j6.SalesGroup
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import m6.CertificateArrayFactory
import m6.SalesFilter
import m6.SalesItem

class SalesViewModel(
    private val userContext : UserContext,
    private val receiptsRepository : ReceiptsRepository,
    private val nomenclatureRepository: NomenclatureRepository,
    private val unitRepository: UnitRepository
) : BaseViewModel() {


    /**
     * Read afresh by every updateData run, so change it first and then call updateData to refresh.
     */
    val filter = SalesFilter()

    private val salesItems = MutableLiveData<List<ListItem>>(listOf())
    val salesItemsLive : LiveData<List<ListItem>> = salesItems

    private var receipts = listOf<ReceiptContainerEntity>()

    val resultEvent = MutableLiveData<Event<Any>>()
    val statusEvent = MutableLiveData<Event<Any>>()

    var sortAzIcon = R.drawable.ic_sort_az
    var sortAscendingIcon = R.drawable.ic_sort_ascending

    /**
     * The first load starts at construction with the filter's initial values.
     */
    init {
        updateData()
    }

    fun updateData() {

        viewModelScope.launch(Dispatchers.IO) {

            val selectedGroupIds = collectIds(filter.groups)
            // Only a selection of exactly [-1] means all groups. With [-1, 5], position 5 still
            // passes through the ordinary id check below.
            val selectAll = selectedGroupIds.size == 1 && selectedGroupIds.contains(-1L)
            // Selecting id 1 admits nomenclature that has no parent.
            val withoutParent = selectedGroupIds.contains(1L)



            try {

                // A non-empty document number takes precedence over the date range. No
                // ReceiptStatus is passed on that path.
                if (!filter.documentNumber.isNullOrEmpty())
                    receipts = receiptsRepository.api.findByNumber(filter.documentNumber!!, userContext.requiredToId())
                else
                    receipts = receiptsRepository.api.findByPeriod(filter.dateFrom, filter.dateTo, ReceiptStatus.CLOSED, userContext.requiredToId())

            } catch (t : Exception) {
                // On failure nothing is posted to salesItems, so the previous list stays shown.
                errorEvent.postValue(Event("Ошибка при подсчете статистики :${t.message}"))
                return@launch
            }


            // Keyed by position name. Different nomenclature with the same name merges into one
            // row, which keeps the unit code of the first position seen.
            val itemsMap = HashMap<String, CertificateArrayFactory>()

            for (receiptContainer in receipts) {

                // Only these four receipt types contribute. Any other type is skipped.
                when (receiptContainer.receipt.type) {
                    ReceiptType.SALE,
                    ReceiptType.SALE_RETURN,
                    ReceiptType.PURCHASE,
                    ReceiptType.PURCHASE_RETURN -> {

                        for (receiptPosition in receiptContainer.receipt.items) {

                            // Positions with no nomenclatureId, or whose nomenclature is not
                            // found, are skipped by the check below.
                            val nomenclature = receiptPosition.nomenclatureId?.let { nomenclatureRepository.getNomenclature(it.toLong(), false) }

                            if (nomenclature == null || !(
                                        selectAll|| (nomenclature.parentId == null && withoutParent) ||
                                (nomenclature.parentId != null && selectedGroupIds.contains(nomenclature.parentId))))
                                continue

                            var quantity = receiptPosition.quantity
                            var price = receiptPosition.priceForAllDiscounted
                            // Falls back to "шт" when the unit is null or empty. It is replaced by
                            // the unit's national code when the nomenclature's unit is found.
                            var unitCode = receiptPosition.unit.takeIf { it?.isNotEmpty() == true } ?: "шт"

                            val unitGuid = nomenclature.unitCode

                            if (receiptPosition.nomenclatureId != null && unitGuid != null) {

                                val unit = unitRepository.getUnit(unitGuid)
                                if (unit != null) {
                                    unitCode = unit.codeNationalUnit!!
                                }
                            }

                            // For example, a sale of 3 for 300 plus a sale return of 1 for 100
                            // nets to 2 for 200.
                            when (receiptContainer.receipt.type) {

                                ReceiptType.PURCHASE,
                                ReceiptType.SALE_RETURN -> {
                                    quantity = quantity.negate()
                                    price = price.negate()
                                }

                                else -> {}
                            }

                            if (itemsMap.containsKey(receiptPosition.name))
                            {
                                val existingObject = itemsMap[receiptPosition.name]!!
                                existingObject.totalQuantity += quantity
                                existingObject.totalPrice += price
                            }
                            else {
                                itemsMap[receiptPosition.name] = CertificateArrayFactory(receiptPosition.name, quantity, price, unitCode)
                            }


                        }
                    }

                    else -> {}
                }


            }

            // compareTo treats 0 and 0.00 alike. A sale and a full return of 1 for 100 net to zero
            // and are dropped, as is any row with a zero total price even if its quantity is
            // non-zero.
            val filtered = itemsMap.filterValues { it.totalPrice.compareTo(BigDecimal.ZERO) != 0 }

            val list = mutableListOf<ListItem>()

            list.addAll(filtered.values.map { SalesItem(it) })

            // postValue is used because this runs on an IO thread.
            salesItems.postValue(list)
        }
    }

    companion object {

        /**
         * Recursive util method, which iterates through given list of items and its children
         * and collect ids of those, which are selected.
         */
        @JvmStatic
        fun collectIds(items: List<SalesGroup>): ArrayList<Long> {
            // Walks the tree depth-first, adding a selected parent before its children. Children
            // are searched even when the parent is unselected, and repeated ids are kept.
            val result = ArrayList<Long>()
            for (item in items) {

                if (item.isSelected)
                    result.add(item.id)

                if (item.children.isNotEmpty())
                    result.addAll(collectIds(item.children))

            }

            return result
        }
    }
}
