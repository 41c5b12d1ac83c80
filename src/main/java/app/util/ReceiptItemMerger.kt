/*
 * Collapses receipt items that share a uid into one line and resets each kept line to its original
 * price with a matching total. It mutates the same ReceiptItem objects, returns them in a new
 * list, and clears the container's loyalty info as a side effect.
 */
package app.util

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import java.math.BigDecimal

object ReceiptItemMerger {

    @JvmStatic
    fun mergeItems(container: ReceiptContainerEntity): ArrayList<ReceiptItem> {
        val items = container.receipt.items
        container.loyaltyInfo = null
        // Группировка позиций по уникальному ID
        val uniqueItemsMap: MutableMap<String?, MutableList<ReceiptItem>> = mutableMapOf()
        for (item in items) {
            val uid: String? = item.uid
            if (!uniqueItemsMap.containsKey(uid)) {
                uniqueItemsMap[uid] = mutableListOf()
            }
            uniqueItemsMap[uid]!!.add(item)
        }

        val uniqueItems: ArrayList<ReceiptItem> = ArrayList<ReceiptItem>()
        for ((_: String?, items1: MutableList<ReceiptItem>) in uniqueItemsMap) {
            // Объединение дублирующихся позиций с суммированием количества
            var item: ReceiptItem? = null
            if (items1.size == 1) {
                item = items1.first()
            } else {
                // The first item with a positive origQuantity becomes the merged line; if none has
                // one, the whole group is dropped.
                for (mItem in items1) {
                    if (mItem.origQuantity.compareTo(BigDecimal.ZERO) > 0) {
                        item = mItem
                        break
                    }
                }

                if (item != null) {
                    var transportQuantity: BigDecimal = BigDecimal.valueOf(0)
                    for (additionalItem in items1) {
                        // Example: quantities 1 and 2 under one uid give one line of quantity 3,
                        // and with an origPrice of 50 its total becomes 150.
                        transportQuantity = transportQuantity.add(additionalItem.quantity)
                    }

                    item.quantity = transportQuantity
                }
            }


            if (item != null) {
                uniqueItems.add(item)
            }
        }

        val newItems: ArrayList<ReceiptItem> = ArrayList(uniqueItems)


        // Восстановление цены без скидки для каждой позиции

        for (item in newItems) {
            // An existing discount is kept only when an actionType is set; otherwise the original
            // discount is restored.
            item.discount = if (item.actionType != null && item.discount != null) {
                item.discount
            } else {
                item.origDiscount
            }
            item.price = item.origPrice
            // Total is the unit price times the quantity.
            item.total = item.origPrice.multiply(item.quantity)
        }

        return newItems
    }
}
