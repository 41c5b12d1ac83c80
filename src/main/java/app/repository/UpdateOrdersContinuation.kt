package app.repository

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import retrofit2.Response

/**
 * Обновление списка заказов.
 */
suspend fun OnlineOrdersRepository.updateOrders(orders: List<OnlineOrderContainer>): Response<Void>
        = api.updateOnlineOrders(orders).await()
