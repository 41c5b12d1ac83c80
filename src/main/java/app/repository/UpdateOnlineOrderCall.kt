/*
 * Sends an online order container to update the order with the given id; the Void response carries
 * only status and headers, with no body.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import retrofit2.Response

class UpdateOnlineOrderCall(
    private val repository: OnlineOrdersRepository,
    private val id: Long,
    private val orderContainer: OnlineOrderContainer
) {
    suspend operator fun invoke(): Response<Void> {
        return repository.api.updateOnlineOrderContainer(
            id,
            orderContainer
        ).await()
    }
}
