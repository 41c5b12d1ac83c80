package app.repository

import app.db.dao.OnlineOrderPaymentTransactionDao
import com.melrinia.cashdesk.android.core.beans.OnlineOrderPaymentTransactionStatus
import app.common.log.FileLogger
import app.db.dao.OnlineOrderDao
import app.db.dao.OnlineOrderSubStatusDao
import app.util.ApiCallWrapper
import app.util.AppSettings
import com.melrinia.cashdesk.android.core.documents.orders.OfflineStatus
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.Page
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatus
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.rest.api.OnlineOrdersApi
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Online orders: read from the backend and kept in the local database while the cash desk works on
 * them. Built by the DI graph (AppComponent, index 45).
 */
class OnlineOrdersRepository(
    val onlineOrdersApi: OnlineOrdersApi,
    val onlineOrderDao: OnlineOrderDao,
    val onlineOrderSubStatusDao: OnlineOrderSubStatusDao,
    val receiptsRepository: ReceiptsRepository,
    val loggingManager: FileLogger,
    val transactionDao: OnlineOrderPaymentTransactionDao,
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

    /** Stores the order container (replacing a stored one with the same id); withFire also sends its lines to the backend. */
    suspend fun saveOrder(container: OnlineOrderContainer, edited: Boolean = false, withFire: Boolean = false) {
        val order = container.onlineOrder
        val entity = OnlineOrderEntity(order.id, order.organizationId, order.evneVexId, order.externalId, container, edited)
        onlineOrderDao.insert(entity)
        FileLogger.logOrder(loggingManager, "Сохранение заказа ${order.id}", entity, true)
        if (withFire) ApiCallWrapper.safeApiCall { UploadOrderItemsCoroutine(receiptsRepository, entity, container.onlineOrderItems).run() }.throwIfError()
    }

    private val queuedCancellations = Mutex()

    /**
     * With a network, sends the cancellations queued offline on the organisation's stored orders (each then kept as the backend has it);
     * the lists' loads run at once, and the queue is read and sent by one at a time, so each goes once.
     */
    private suspend fun sendQueuedCancellations(organizationId: String) = queuedCancellations.withLock {
        if (!AppSettings.isNetworkAvailable(receiptsRepository.context)) return@withLock
        onlineOrderDao.getByOrganization(organizationId).filter { it.document.offlineStatus == OfflineStatus.OFFLINE_CANCELLATION }.forEach {
            if (changeStatus(it.id, OnlineOrderStatusType.REFUSED, null, it.document.statusInfo) {}) receiptsRepository.cancelReceiptsForOrder(it.id)
        }
    }

    /**
     * The cashier's orders in work, a page at a time (the first 150 without a size); with a login, only
     * those that person is responsible for. A failed call goes to onError and gives an empty page.
     */
    suspend fun loadOnlineOrders(
        organizationId: String, pageSize: Long?, page: Long?,
        onError: (String) -> Unit, onInfo: (String) -> Unit, login: String? = null
    ): Page<OnlineOrderContainer> {
        sendQueuedCancellations(organizationId)
        val result = ApiCallWrapper.safeApiCall { loadMyOrdersResponse(organizationId, pageSize, page) }
        val orders = result.value ?: return Page<OnlineOrderContainer>(emptyList())
            .also { onError(result.errorInfo?.message ?: result.error?.message.orEmpty()) }
        return if (login == null) orders else orders.copy(items = orders.items.filter { it.onlineOrder.responsiblePersonLogin == login })
    }

    /**
     * Orders not yet taken by any cashier, a page at a time (offset pageSize times page - 1). A failed call goes to
     * onError and gives an empty page.
     */
    suspend fun loadAvailable(
        organizationId: String, page: Int, pageSize: Long, onError: (String) -> Unit, onInfo: (String) -> Unit
    ): Page<OnlineOrderContainer> {
        sendQueuedCancellations(organizationId)
        val result = ApiCallWrapper.safeApiCall { api.getAvailableOrders(organizationId, pageSize, pageSize * (page - 1)).await() }
        return result.value ?: Page<OnlineOrderContainer>(emptyList())
            .also { onError(result.errorInfo?.message ?: result.error?.message.orEmpty()) }
    }

    /** Orders of the trade objects with the given external id (number/barcode); a failure goes to onError and gives none. */
    suspend fun fetchOrderContainers(organizationId: String, evneVexIds: List<String>, externalId: String, onError: (String) -> Unit): List<OnlineOrderContainer> = try {
        ApiCallWrapper.safeApiCall { SearchOnlineOrdersContinuation(this, organizationId, evneVexIds, externalId).execute() }.getOrThrow()
    } catch (e: Exception) {
        onError(e.message.toString())
        emptyList()
    }

    suspend fun lock(orderId: String) = ApiCallWrapper.safeApiCall { OrdersLockLoader(this, orderId)() }.throwIfError()

    suspend fun unlock(organizationId: String) = ApiCallWrapper.safeApiCall { UnlockOrdersContinuation(this, organizationId).execute() }.throwIfError()

    /** Gives the order out on the backend (it moves to ISSUED). */
    suspend fun give(orderId: Long) = ApiCallWrapper.safeApiCall { api.giveOrder(orderId).await() }.throwIfError()

    suspend fun updateOrder(id: Long, container: OnlineOrderContainer) = ApiCallWrapper.safeApiCall { UpdateOnlineOrderCall(this, id, container)() }.getOrThrow()

    /**
     * Moves the order to [status] (with its sub-status and the cashier's text) on the backend and keeps the order as
     * it then stands; a failure goes to [onError] and answers false.
     */
    suspend fun changeStatus(
        orderId: Long, status: OnlineOrderStatusType, subStatusId: Long? = null, statusInfo: String? = null,
        onError: (String) -> Unit
    ): Boolean = try {
        val change = OnlineOrderStatus(onlineOrderId = orderId, statusType = status, substatusId = subStatusId, statusInfo = statusInfo)
        ApiCallWrapper.safeApiCall { api.updateOnlineOrderStatus(orderId, change).await() }.throwIfError()
        saveOrder(ApiCallWrapper.safeApiCall { loadOnlineOrderContainer(orderId) }.getOrThrow())
        true
    } catch (e: Exception) {
        onError(e.message.toString())
        false
    }

    /**
     * The order as the cash desk edited it (stored edited, with no payment completed yet), else as the backend has it
     * now; a failure goes to [onError] and answers null.
     */
    suspend fun loadOrderReporting(orderId: Long, onError: suspend (String) -> Unit): OnlineOrderContainer? = try {
        onlineOrderDao.getById(orderId)?.takeIf { it.edited && it.document.onlineOrderPayments.orEmpty().none { p -> p.paymentCompleted } }?.document
            ?: ApiCallWrapper.safeApiCall { loadOnlineOrderContainer(orderId) }.getOrThrow()
    } catch (e: Exception) {
        onError(e.message.toString())
        null
    }

    /**
     * The cashier name last taken from a fiscalised online order, when reports are printed by the
     * order's (nominee) cashier; null otherwise, and callers then use the user's own name.
     */
    fun getLocalCashierName(prefs: AppPreferences, userContext: UserContext, onError: (String) -> Unit, onInfo: (String) -> Unit): String? =
        if (userContext.getBooleanProperty(BoolPref.PRINT_REPORTS_BY_NOMINEE_CASHIER))
            prefs.getString(StringPref.LOCAL_CASHIER_NAME)?.takeIf { it.isNotEmpty() }
        else null

    /** Refuses (with the given sub-status) every order the login is responsible for; stops at the first failure. */
    suspend fun cancelMyOrders(
        subStatusId: Long?, organizationId: String, login: String?,
        onError: (String) -> Unit, onSuccess: (String) -> Unit, onPostCancelAction: () -> Unit
    ) {
        for (container in loadOnlineOrders(organizationId, null, null, onError, onSuccess, login).items) {
            val id = container.onlineOrder.id
            val status = OnlineOrderStatus(null, id, OnlineOrderStatusType.REFUSED, subStatusId, System.currentTimeMillis(), null, login)
            val result = ApiCallWrapper.safeApiCall { api.updateOnlineOrderStatus(id, status).await() }
            if (result.errorInfo != null || result.error != null) return onError(result.errorInfo?.message ?: result.error?.message.orEmpty())
        }
        onSuccess("Заказы отменены")
        onPostCancelAction()
    }

    /**
     * Stores the orders of the route sheet at the given trade objects as the backend has them (those of the last
     * three days, as the route sheets themselves).
     */
    suspend fun insertFromRouteSheet(organizationId: String, evneVexIds: List<String>, lorreRenId: Long) {
        val now = System.currentTimeMillis()
        ApiCallWrapper.safeApiCall {
            api.getOrganizationOnlineOrderContainerListByRouteSheetDocumentId(organizationId, evneVexIds, lorreRenId, now - 3 * 24 * 60 * 60 * 1000, now).await()
        }.getOrThrow().forEach { saveOrder(it) }
    }

    /** The orders of the given trade objects (without details); a failed call goes to onError and gives none. */
    suspend fun submitOrders(organizationId: String, evneVexIds: List<String>, onError: (String) -> Unit): List<OnlineOrder> {
        val result = ApiCallWrapper.safeApiCall { loadAvailableOrders(organizationId, evneVexIds) }
        return result.value ?: emptyList<OnlineOrder>()
            .also { onError(result.errorInfo?.message ?: result.error?.message.orEmpty()) }
    }

    /**
     * The organisation's finished orders; with byLogin, only those the login was responsible for. A failed call goes
     * to onError and gives none.
     */
    suspend fun loadFinished(
        organizationId: String, onError: (String) -> Unit, onInfo: (String) -> Unit, byLogin: Boolean, login: String?
    ): List<OnlineOrderContainer> {
        val result = ApiCallWrapper.safeApiCall { api.getFinishedOrders(organizationId).await() }
        val orders = result.value ?: return emptyList<OnlineOrderContainer>()
            .also { onError(result.errorInfo?.message ?: result.error?.message.orEmpty()) }
        return if (!byLogin) orders else orders.filter { it.onlineOrder.responsiblePersonLogin == login }
    }

    /** Whether an online payment of the order was started and has not yet completed or failed. */
    suspend fun hasUnfinishedPayments(orderId: Long): Boolean =
        transactionDao.getByOnlineOrderIdAndStatuses(orderId, arrayOf(OnlineOrderPaymentTransactionStatus.NEW)).isNotEmpty()
}
