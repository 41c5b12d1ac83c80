/*
 * Merges the items of a receipt container that has loyalty info, then applies the given points as
 * a PERCENT discount and posts the same container as an event; without loyalty info it does
 * nothing.
 */
package app.receipt.discount

import app.base.Event
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import app.util.ReceiptItemMerger
import java.math.BigDecimal

suspend fun applyLoyaltyDiscount(
    entity: ReceiptContainerEntity,
    viewModel: ReceiptDiscountViewModel,
    points: BigDecimal,
) {
    if (entity.loyaltyInfo == null)
        return
    entity.receipt.items = ReceiptItemMerger.mergeItems(entity)
    viewModel.receiptsRepository.applyDiscount(
        DiscountType.PERCENT,
        entity,
        points
    )
    viewModel.containerEvent.postValue(Event(entity))
}
