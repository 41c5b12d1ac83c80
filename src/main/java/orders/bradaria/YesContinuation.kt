/*
 * Removes delivery service lines from an online order, recomputes its total and saves it, then
 * posts the order's JSON as it was before the change.
 */
package orders.bradaria

import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.toJson

suspend fun CancelableBradaRiaViewModel.yes() {
    val order = onlineOrdersRepository.loadOrderById(orderId)
    // The order is serialized before editing, so the posted message holds the original items.
    val json = order.toJson()!!

    // Удаление из заказа позиций-услуг доставки
    val regex = Regex("доставка", RegexOption.IGNORE_CASE)
    val newItems = order.onlineOrderItems.filterNot {
        it.paymentSubject == PaymentSubject.SERVICE && regex.containsMatchIn(it.description)
    }
    order.onlineOrderItems = newItems.toMutableList()
    order.updateOrderTotalAmount()
    onlineOrdersRepository.saveOrder(order, true)
    ProviderHelper.postMessage(json, messageEvent)
}
