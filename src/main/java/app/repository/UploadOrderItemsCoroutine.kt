/*
 * Uploads a list of online order items for one order, identified by the entity's id, and awaits a
 * response whose body type is Void.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity
import retrofit2.Response

class UploadOrderItemsCoroutine(
    private val repository: ReceiptsRepository,
    private val order: OnlineOrderEntity,
    private val items: List<OnlineOrderItem>
) {
    suspend fun run(): Response<Void> =
        repository.ordersApi.updateOnlineOrderItems(order.id, items).await()
}
