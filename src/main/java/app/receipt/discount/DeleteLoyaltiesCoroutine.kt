/*
 * Removes the entity's loyalties through the repository, then posts that same entity as a
 * container event.
 */
package app.receipt.discount

import app.base.Event
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

suspend fun ReceiptDiscountViewModel.DeleteLoyaltiesCoroutine(entity: ReceiptContainerEntity) {
    receiptsRepository.removeLoyalties(entity)
    containerEvent.postValue(Event(entity))
}
