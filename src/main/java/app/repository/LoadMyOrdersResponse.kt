package app.repository

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.Page

import retrofit2.Response

/**
 * Offset is pageSize times (page - 1), so page 3 with size 50 gives 100. A null page gives offset
 * 0, and a null pageSize defaults to 150 for both the size and the offset.
 */
suspend fun OnlineOrdersRepository.loadMyOrdersResponse(filter: String, pageSize: Long?, page: Long?): Response<Page<OnlineOrderContainer>> = api.getMyOrders(filter, pageSize ?: 150L, page?.let { (pageSize ?: 150L) * it.dec() } ?: 0L).await()
