package app.repository

import app.common.log.Logger2
import app.db.dao.OnlineOrderDao
import app.db.dao.OnlineOrderSubStatusDao
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.Page
import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity
import com.melrinia.cashdesk.android.rest.api.OnlineOrdersApi

/**
 * Online orders: read from the backend and kept in the local database while the cash desk works on
 * them. Built by the DI graph (AppComponent, index 45).
 */
class OnlineOrdersRepository(
    val onlineOrdersApi: OnlineOrdersApi,
    val onlineOrderDao: OnlineOrderDao,
    val onlineOrderSubStatusDao: OnlineOrderSubStatusDao,
    val receiptsRepository: ReceiptsRepository,
    val loggingManager: Logger2,
) {

    val api: OnlineOrdersApi
        get() = onlineOrdersApi

    /** The stored order; one not held locally is read from the backend and stored. */
    suspend fun loadOrderById(id: Long): OnlineOrderContainer {
        onlineOrderDao.getById(id)?.let { return it.document }
        val container = ApiCallWrapper.safeApiCall { loadOnlineOrderContainer(id) }.getOrThrow()
        saveOrder(container)
        return container
    }

    // Other names callers read and store an order by.
    suspend fun getOrder(id: Long) = loadOrderById(id)
    suspend fun getOnlineOrder(id: Long) = loadOrderById(id)
    suspend fun getOnlineOrderContainer(id: Long) = loadOrderById(id)
    suspend fun loadOrderContainer(id: Long) = loadOrderById(id)
    suspend fun storeOnlineOrder(container: OnlineOrderContainer, edited: Boolean = false) = saveOrder(container, edited)

    /** Stores the order container (replacing a stored one with the same id). */
    suspend fun saveOrder(container: OnlineOrderContainer, edited: Boolean = false) {
        val order = container.onlineOrder
        val entity = OnlineOrderEntity(order.id, order.organizationId, order.evneVexId, order.externalId, container, edited)
        onlineOrderDao.insert(entity)
        Logger2.logOrder(loggingManager, "Сохранение заказа ${order.id}", entity, true)
    }

    /**
     * The cashier's orders in work, a page at a time (the first 150 without a size); with a login, only
     * those that person is responsible for. A failed call goes to onError and gives an empty page.
     */
    suspend fun loadOnlineOrders(
        organizationId: String, pageSize: Long?, page: Long?,
        onError: (String) -> Unit, onInfo: (String) -> Unit, login: String? = null
    ): Page<OnlineOrderContainer> {
        val result = ApiCallWrapper.safeApiCall { loadMyOrdersResponse(organizationId, pageSize, page) }
        val orders = result.value ?: return Page<OnlineOrderContainer>(emptyList())
            .also { onError(result.errorInfo?.message ?: result.error?.message.orEmpty()) }
        return if (login == null) orders else orders.copy(items = orders.items.filter { it.onlineOrder.responsiblePersonLogin == login })
    }

    suspend fun search(searchText: String, statusList: List<String>, filter: String) =
        ApiCallWrapper.safeApiCall { SearchOnlineOrdersContinuation(this, searchText, statusList, filter).execute() }.getOrThrow()

    suspend fun lock(orderId: String) = ApiCallWrapper.safeApiCall { OrdersLockLoader(this, orderId)() }.getOrThrow()

    suspend fun unlock(organizationId: String) = ApiCallWrapper.safeApiCall { UnlockOrdersContinuation(this, organizationId).execute() }.getOrThrow()

    suspend fun updateOrder(id: Long, container: OnlineOrderContainer) = ApiCallWrapper.safeApiCall { UpdateOnlineOrderCall(this, id, container)() }.getOrThrow()
}
