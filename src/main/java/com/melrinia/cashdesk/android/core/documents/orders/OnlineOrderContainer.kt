/*
 * Wraps an online order with its items, payments, receipts and loyalty state, and decides from
 * status, payments and receipt counts whether the order may be edited or given loyalty.
 * prepareItems collapses raw items into display lines: piece-marked units of one product become
 * one line with a set of codes, and weight-marked items become one line with a map of weight
 * marks; on its initial run it also snapshots each line's quantity, price and discount.
 * expandItems and expandOnlyWeightItems split those lines back into one item per code or mark, and
 * convertToAppliedLoyalty builds loyalty positions from the weight-expanded list. edited compares
 * current fields with the snapshot, while clearLoyalty and restore roll fields back and recompute
 * the order total through updateOrderTotalAmount.
 */
package com.melrinia.cashdesk.android.core.documents.orders

import com.melrinia.cashdesk.android.core.beans.Client
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptExtendedType
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServer
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServerItem
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.Position
import com.melrinia.cashdesk.android.core.utils.MathUtils
import java.math.BigDecimal
import java.util.UUID

/**
 * onlineOrderItems is a var because prepareItems and clearLoyalty replace the whole list, so a
 * list reference taken before those calls no longer reflects the container.
 */
data class OnlineOrderContainer(val onlineOrder: OnlineOrder,
                                var onlineOrderItems: MutableList<OnlineOrderItem>,
                                val onlineOrderStatuses: MutableList<OnlineOrderStatus>? = null,
                                val onlineOrderPayments: MutableList<OnlineOrderPayment>? = null,
                                val properties: OnlineOrderProperties? = null,
                                val onlineOrderReceipts: List<ReceiptServer>? = null,
                                val onlineOrderReceiptsItems: List<ReceiptServerItem>? = null,
                                val onlineOrderReceiptsHistories: List<ReceiptHistory>? = null,
                                val client: Client? = null,
                                val organizationId: String? = null,
                                var appliedLoyalty: AppliedLoyalty? = null,
                                var blocked: Boolean = false,
                                var hasPayment: Boolean = false,
                                var offlineStatus: OfflineStatus? = null,
                                var statusInfo: String? = null,
                                var offlineSubStatusId: Long? = null,
                                val onlineOrderPaymentTransactions: List<OnlineOrderPaymentTransaction>? = null) {
    
    // Blocked explicitly or because the order has left the DISTRIBUTED status
    fun blocked(): Boolean {
        // Unlike canEdit, this ignores payments, receipts and delivery type.
        return blocked || onlineOrder.currentStatusType != OnlineOrderStatusType.DISTRIBUTED
    }
    
    fun canEdit(): Boolean {
        // Editing needs all of: flag clear, no payment, status DISTRIBUTED, balanced sale and
        // return receipts, and a delivery type other than RETURN.
        return !blocked && !hasPayment && OnlineOrderStatusType.DISTRIBUTED == onlineOrder.currentStatusType
                && checkEditingPossibility() && onlineOrder.deliveryType != DeliveryType.RETURN
    }
    
    fun canLoyalty(): Boolean {
        val canEdit = canEdit()
        // When payments exist, loyalty also needs exactly one receipt per payment: 2 payments and
        // 2 receipts pass, 2 payments and 1 receipt fail; with no payments the result equals
        // canEdit.
        if (canEdit && !onlineOrderPayments.isNullOrEmpty()) {
            if (!checkEditingPossibility()) return false
            
            if (onlineOrderReceipts != null) {
                val send = onlineOrderPayments.size
                val receipts = onlineOrderReceipts.size
                if (send != receipts) return false
            } else {
                // Payments exist but the receipt list is null, so loyalty is refused.
                return false
            }
        }
        
        return canEdit && onlineOrder.deliveryType != DeliveryType.RETURN
    }
    
    fun convertToAppliedLoyalty(cards: List<String>?): AppliedLoyalty {
        // Positions come from the weight-expanded list, so each weight mark becomes its own
        // position; zero-quantity items are dropped and every remaining item must have a uuid or
        // the !! throws. A null cards list is passed on as null.
        return AppliedLoyalty(
            onlineOrder.clientId, expandOnlyWeightItems()
                .filter { it.quantity > BigDecimal.ZERO }
                .map { Position(it.uuid!!, it.nomenclatureId, it.description, it.originalPrice, it.quantity, it.originalDiscount, it.barcode, it.vendorCode, it.isWeightMark()) }.toMutableList(),
            cards?.toMutableList())
    }
    
    fun expandOnlyWeightItems(): List<OnlineOrderItem> {
        return onlineOrderItems
            .flatMap { item ->
                when {
                    // Only lines without piece codes but with weight marks are split, one copy per
                    // mark: the map key becomes codeForOfd, the mark supplies uuid, quantity and
                    // barcode, id is cleared and the mark maps are emptied; every other line is
                    // copied whole.
                    item.elteTec.isNullOrEmpty() && !item.weightMarks.isNullOrEmpty() -> item.weightMarks!!.map { (key, mark) ->
                        item.copy(
                            id = null,
                            uuid = mark.uuid,
                            quantity = mark.quantity,
                            originalQuantity = mark.quantity,
                            codeForOfd = key,
                            weightMarks = mutableMapOf(),
                            origWeightMarks = mutableMapOf(),
                            barcode = mark.barcode,
                            total = null)
                            .apply {
                                // total is cleared in the copy and then read from the copy after
                                // its quantity was set to the mark's, rather than copied from the
                                // merged line.
                                total = totalDiscounted
                            }
                    }
                    else -> listOf(item.copy())
                }
            }
    }
    
    fun expandItems(): List<OnlineOrderItem> {
        return onlineOrderItems
            .flatMap { item ->
                val orderItemDeleted = item.quantity.compareTo(BigDecimal.ZERO) == 0
                when {
                    item.elteTec.isNullOrEmpty() -> {
                        // This branch writes orderItemDeleted onto the source line itself, not
                        // only its copies; a line counts as deleted when its quantity compares
                        // equal to zero, so 0.000 qualifies too.
                        item.orderItemDeleted = orderItemDeleted
                        if (!item.weightMarks.isNullOrEmpty()) {
                            item.weightMarks!!.map { (key, mark) ->
                                item.copy(
                                    id = null,
                                    uuid = mark.uuid,
                                    quantity = mark.quantity,
                                    originalQuantity = mark.quantity,
                                    codeForOfd = key,
                                    weightMarks = mutableMapOf(),
                                    origWeightMarks = mutableMapOf(),
                                    barcode = mark.barcode,
                                    total = null,
                                    orderItemDeleted = orderItemDeleted).apply {
                                    total = totalDiscounted
                                }
                            }
                        } else {
                            listOf(item.copy(orderItemDeleted = orderItemDeleted))
                        }
                    }
                    else -> {
                        // Weight-marked, PPE and OSU lines keep the full line quantity and
                        // totalDiscounted on every copy; other lines become one unit per code
                        // priced at discountedPrice, e.g. codes A and B on a quantity-2 line give
                        // two copies of quantity 1.
                        val quantityNominator = if (item.isWeightMark() || item.markType == MarkType.PPE || item.markType == MarkType.OSU) item.quantity else BigDecimal.ONE
                        val originalQuantityNominator = if (item.isWeightMark() || item.markType == MarkType.PPE || item.markType == MarkType.OSU) item.quantity else BigDecimal.ONE
                        val discountedPriceNominator = if (item.isWeightMark() || item.markType == MarkType.PPE || item.markType == MarkType.OSU) item.totalDiscounted else item.discountedPrice
                        // Each copy takes the mark check stored for its own code, or null if none
                        // was recorded, and gets empty code sets.
                        item.elteTec!!.map { codeForOfd ->
                            item.copy(
                                id = null, quantity = quantityNominator, originalQuantity = originalQuantityNominator,
                                codeForOfd = codeForOfd, elteTec = mutableSetOf(), origElteTec = mutableSetOf(),
                                total = discountedPriceNominator, markCheck = item.markCheckValues?.get(codeForOfd),
                                orderItemDeleted = orderItemDeleted)
                        }
                    }
                }
            }
    }
    
    fun updateOrderTotalAmount() {
        // Sums totalDiscounted over all current lines; an empty list sets the total to zero.
        onlineOrder.totalAmount = onlineOrderItems.fold(BigDecimal.valueOf(0L)) { acc, onlineOrderItem ->
            acc.add(onlineOrderItem.totalDiscounted)
        }
    }
    
    fun showPhone(): Boolean {
        return OnlineOrderStatusType.DISTRIBUTED == onlineOrder.currentStatusType
    }
    
    fun edited(): Boolean {
        // A completed payment counts as an edit even if no line changed.
        if (!onlineOrderPayments.isNullOrEmpty()
            && onlineOrderPayments.any { it.paymentCompleted }) {
            return true
        } else if (onlineOrderItems.any {
                // A line also counts as changed when it has no id and no code; expanded copies
                // have id null too but carry a code.
                it.quantity != it.originalQuantity || it.discount != it.originalDiscount || it.elteTec != it.origElteTec ||
                        it.weightMarks != it.origWeightMarks || it.id == null && it.codeForOfd == null
            }) {
            return true
        }
        
        return false
    }
    
    fun clearLoyalty() {
        appliedLoyalty = null
        // Lines sharing a uuid are collapsed into one, keeping first-appearance order: lines with
        // quantities 2 and 1 under one uuid become a single line of quantity 3.
        onlineOrderItems = onlineOrderItems.groupBy { it.uuid }.map { entrySet ->
            if (entrySet.value.size == 1) {
                entrySet.value.first()
            } else {
                // Each duplicate group must contain a line with positive originalQuantity,
                // otherwise the !! throws; that line is kept and the others are dropped.
                val item = entrySet.value.firstOrNull { it.originalQuantity > BigDecimal.ZERO }!!
                item.quantity = entrySet.value.fold(BigDecimal.valueOf(0L)) { acc, pos -> acc + pos.quantity }
                item
            }
        }.toMutableList()
        
        onlineOrderItems.forEach {
            it.discount = it.originalDiscount
            it.price = it.originalPrice
            // discountedPrice is re-read from priceDiscounted, the same source prepareItems uses
            // for its snapshot.
            it.discountedPrice = it.priceDiscounted
        }
        
        updateOrderTotalAmount()
    }
    
    fun restore() {
        // Runs clearLoyalty first so lines with a shared uuid are merged before quantities are
        // reset.
        clearLoyalty()
        
        onlineOrderItems.forEach {
            it.quantity = it.originalQuantity
            // These assignments share the original collection objects, so afterwards current and
            // original fields point to the same set or map.
            it.elteTec = it.origElteTec
            it.price = it.originalPrice
            it.discount = it.originalDiscount
            it.discountedPrice = it.priceDiscounted
            it.weightMarks = it.origWeightMarks
        }
        
        // Lines whose originalQuantity is zero or negative are removed.
        onlineOrderItems.retainAll { pos -> pos.originalQuantity > BigDecimal.ZERO }
        
        updateOrderTotalAmount()
    }
    
    private fun checkEditingPossibility(): Boolean {
        // Equal counts of SALE and SALE_RETURN receipts allow editing: one sale and one return
        // pass, a single sale fails, and a null or empty list gives 0 == 0 and passes. Other
        // receipt types are not counted.
        var sale = 0
        var saleReturn = 0
        onlineOrderReceipts?.forEach {
            if (it.receiptType == ReceiptExtendedType.SALE) sale++
            else if (it.receiptType == ReceiptExtendedType.SALE_RETURN) saleReturn++
        }
        return sale == saleReturn
    }
    
    fun prepareItems(isInitial: Boolean = true) {
        onlineOrderItems.forEach {
            // merge relies on non-null code sets through !!, so they are created here before any
            // grouping.
            if (it.elteTec == null) it.elteTec = mutableSetOf()
            if (it.origElteTec == null) it.origElteTec = mutableSetOf()
        }
        // Marked piece items with quantity one are merged into a single line per product
        val mergedItems = onlineOrderItems.filter {
            // Passed through unchanged: unmarked items, weight-marked items without a code, and
            // marked piece items whose quantity is not one.
            !it.needMarcCode() ||
                    (it.codeForOfd.isNullOrEmpty() && it.isWeightMark() || it.needMarcCode() && it.quantity.compareTo(BigDecimal.ONE) != 0 && it.isNotWeight())
        }.onEach {
            // One adults flag per unit; toInt drops any fraction, so a quantity of 2.5 yields two
            // entries.
            if (it.adultsOnly) it.adultsOnlyValuesForMarkItems = MutableList(it.quantity.toInt()) { true }
        } + onlineOrderItems.filter { it.quantity.compareTo(BigDecimal.ONE) == 0 && it.needMarcCode() && it.isNotWeight() }
            .groupBy { it.description + it.barcode + it.price + it.vatValue + it.vendorCode }
            .map { (_, posByGroup) -> posByGroup.reduce(::merge) }
            .map {
                // reduce has folded the group into its first line without that line's own code:
                // codes A, B, C give elteTec {B, C} and quantity 3, and the steps below add A.
                if (it.markCheckValues == null) it.markCheckValues = mutableMapOf()
                if (it.adultsOnlyValuesWithCodeOfd == null) it.adultsOnlyValuesWithCodeOfd = mutableMapOf()
                // A line whose own code is already in both maps is returned unchanged.
                if (!it.codeForOfd.isNullOrBlank() && (it.markCheckValues!!.containsKey(it.codeForOfd) && it.adultsOnlyValuesWithCodeOfd!!.containsKey(it.codeForOfd))) return@map it
                if (!it.codeForOfd.isNullOrBlank()) {
                    if (it.markCheck != null) it.markCheckValues!![it.codeForOfd!!] = it.markCheck!!
                    if (it.adultsOnly) it.adultsOnlyValuesWithCodeOfd!![it.codeForOfd!!] = true
                    it.elteTec?.add(it.codeForOfd!!)
                    it.origElteTec?.add(it.codeForOfd!!)
                }
                // A codeless adults-only line adds one flag for its own unit; merge adds one for
                // each other such unit.
                if (it.codeForOfd.isNullOrBlank() && it.adultsOnly) {
                    if (it.adultsOnlyValuesForMarkItems == null) it.adultsOnlyValuesForMarkItems = mutableListOf()
                    it.adultsOnlyValuesForMarkItems.apply { this?.add(true) }
                }
                return@map it
            }
        
        // Weight-marked items of the same product and price are grouped into one line with weight marks
        onlineOrderItems = (onlineOrderItems.asSequence()
            .filter { it.needMarcCode() && !it.codeForOfd.isNullOrEmpty() && it.isWeightMark() }
            .map { pos ->
                if (pos.uuid == null) pos.uuid = UUID.randomUUID().toString()
                pos
            }
            .groupBy { it.vendorCode + it.description + it.priceDiscounted + it.markType }
            .map { entry ->
                entry.value.first().apply {
                    // The group's first line becomes the result line; its own code and quantity
                    // are stored as a mark before reduce folds in the rest through mergeWeight.
                    if (this.weightMarks == null) this.weightMarks = mutableMapOf<String, WeightMark>()
                    if (this.origWeightMarks == null) this.origWeightMarks = mutableMapOf<String, WeightMark>()
                    if (this.adultsOnlyValuesWithCodeOfd == null) this.adultsOnlyValuesWithCodeOfd = mutableMapOf()
                    // The uuid set in the previous step becomes the mark's uuid, which expanded
                    // copies and loyalty positions later use; the same WeightMark object goes into
                    // both maps.
                    val mark = WeightMark(this.uuid, this.quantity, this.barcode)
                    this.weightMarks!![this.codeForOfd!!] = mark
                    this.origWeightMarks!![this.codeForOfd!!] = mark
                    // Barcodes live in the marks, so the merged line carries none.
                    this.barcode = null
                    if (this.adultsOnly) this.adultsOnlyValuesWithCodeOfd!![this.codeForOfd!!] = true
                }
                entry
            }.asIterable()
            .map { pairs -> pairs.value.reduce(::mergeWeight) }
            + mergedItems).toMutableList()
        
        // Only the initial run takes the snapshot that edited, clearLoyalty and restore compare
        // against or roll back to.
        if (isInitial)
            onlineOrderItems.forEach {
                it.originalQuantity = it.quantity
                it.originalPrice = it.price
                it.originalDiscount = it.discount
                it.discountedPrice = it.priceDiscounted
                // Each line gets a fresh uuid; weight marks keep the uuids they were given during
                // grouping.
                it.uuid = UUID.randomUUID().toString()
            }
    }
    
    private fun merge(acc: OnlineOrderItem, item: OnlineOrderItem): OnlineOrderItem {
        if (!item.codeForOfd.isNullOrBlank()) {
            // Adds the merged item's code to both sets and records its mark check and adults flag
            // under that code.
            acc.elteTec!!.add(item.codeForOfd!!)
            acc.origElteTec!!.add(item.codeForOfd!!)
            if (acc.markCheckValues == null) acc.markCheckValues = mutableMapOf()
            if (item.markCheck != null) acc.markCheckValues!![item.codeForOfd!!] = item.markCheck!!
            if (acc.adultsOnlyValuesWithCodeOfd == null) acc.adultsOnlyValuesWithCodeOfd = mutableMapOf()
            if (item.adultsOnly) acc.adultsOnlyValuesWithCodeOfd!![item.codeForOfd!!] = true
        } else if (item.adultsOnly) {
            if (acc.adultsOnlyValuesForMarkItems == null) acc.adultsOnlyValuesForMarkItems = mutableListOf()
            acc.adultsOnlyValuesForMarkItems.apply { this?.add(true) }
        }
        // Each merged item counts as one unit, since the grouping filter admits only quantity-one
        // items.
        acc.quantity = acc.quantity.plus(BigDecimal.ONE)
        return acc
    }
    
    private fun mergeWeight(acc: OnlineOrderItem, item: OnlineOrderItem): OnlineOrderItem {
        if (!item.codeForOfd.isNullOrBlank()) {
            if (acc.weightMarks == null) acc.weightMarks = mutableMapOf<String, WeightMark>()
            if (acc.origWeightMarks == null) acc.origWeightMarks = mutableMapOf<String, WeightMark>()
            val mark = WeightMark(item.uuid, item.quantity, item.barcode)
            acc.weightMarks!![item.codeForOfd!!] = mark
            acc.origWeightMarks!![item.codeForOfd!!] = mark
            if (acc.adultsOnlyValuesWithCodeOfd == null) acc.adultsOnlyValuesWithCodeOfd = mutableMapOf()
            if (item.adultsOnly) acc.adultsOnlyValuesWithCodeOfd!![item.codeForOfd!!] = true
        }
        
        // Weight items carry their own quantities, so they are summed through MathUtils.sum
        // instead of adding one as merge does.
        acc.quantity = MathUtils.sum(3, acc.quantity, item.quantity)
        return acc
    }
    
    val isSeldeVoType: Boolean
        get() {
            // True only for RETURN delivery while the order is still DISTRIBUTED, the combination
            // canEdit rejects.
            return onlineOrder.deliveryType == DeliveryType.RETURN && onlineOrder.currentStatusType == OnlineOrderStatusType.DISTRIBUTED
        }
}
