/*
 * Merges quantities and prices from a Calretec data wrapper into the current online order, then
 * publishes the result. Each wrapper key is read as a nomenclature id. A matching order item is
 * updated in place; otherwise the nomenclature is loaded and a new item is appended. Totals are
 * recalculated once after the loop, then the order is posted to observers and saved.
 */
package app.orders.edit

import app.base.Event
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import java.math.BigDecimal
import java.util.UUID

suspend fun EditOnlineOrderViewModel.processCalretecCoroutine(wrapper: CalretecDataWrapper) {
    wrapper.data.forEach { (key, value) ->
        val orderItem = order.value?.onlineOrderItems?.find { it.nomenclatureId == key.toLong() }
        if (orderItem != null) {
            orderItem.apply {
                quantity = value.quantity!!
                price = value.price!!
                // Only items not yet saved (null id) get their original quantity reset; quantity
                // and price must be present, since !! throws on null.
                if (this.id == null) originalQuantity = value.quantity!!
            }
        } else {
            // If no nomenclature is found for the key, the entry is skipped.
            val nomenclature = dataRepository.loadNomenclature(key.toLong(), false)
            if (nomenclature != null) {
                val element = OnlineOrderItem(
                    id = null,
                    nomenclatureId = nomenclature.id,
                    description = nomenclature.name.orEmpty(),
                    uuid = UUID.randomUUID().toString(),
                    quantity = value.quantity!!,
                    originalQuantity = value.quantity!!,
                    price = nomenclature.sellingPrice ?: BigDecimal.ZERO,
                    originalPrice = nomenclature.sellingPrice ?: BigDecimal.ZERO,
                    discountedPrice = BigDecimal.ZERO,
                    discount = BigDecimal.ZERO,
                    onlineOrderId = order.value?.onlineOrder?.id!!,
                    paymentSubject = nomenclature.paymentSubject,
                    vatValue = nomenclature.vatValue,
                    markType = nomenclature.markType,
                ).apply {
                    // compareTo ignores scale, so a selling price of 0.00 counts as zero; weighted
                    // goods and goods without a price take the wrapper price instead of the
                    // catalog price.
                    if (nomenclature.weighted || nomenclature.sellingPrice == null || nomenclature.sellingPrice?.compareTo(BigDecimal.ZERO) == 0) {
                        price = value.price ?: BigDecimal.ZERO
                        originalPrice = value.price ?: BigDecimal.ZERO
                    }
                    discountedPrice = priceDiscounted
                    total = totalDiscounted
                }
                order.value!!.onlineOrderItems.add(element)
            }
        }
    }
    order.value?.updateOrderTotalAmount()
    progress.postValue(Event(true))
    order.postValue(order.value)
    orderItems.postValue(order.value?.onlineOrderItems)
    updateOrder(order.value!!)
}
