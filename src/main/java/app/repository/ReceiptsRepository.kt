package app.repository

import app.util.ReceiptItemMerger
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import java.math.BigDecimal
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.utils.MathUtils
import android.content.Context
import app.common.log.FileLogger
import app.db.dao.DocumentRegistrationResultDao
import app.db.dao.TradeObjectDao
import app.db.dao.OnlineOrderDao
import app.db.dao.OrganizationDao
import app.db.dao.ReceiptDao
import app.db.dao.ValvotraOrderDao
import app.db.dao.WorkplaceDao
import app.util.ActionsCache
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.webserver.ReceiptErrorType
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptExtendedType
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServer
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServerItem
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptSendServerContainer
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServerContainer
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalInfo
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.utils.StringUtils
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.rest.api.LocationApi
import com.google.android.gms.maps.model.LatLng
import com.melrinia.cashdesk.android.rest.api.OnlineOrdersApi
import com.melrinia.cashdesk.android.rest.api.ReceiptsApi
import com.melrinia.cashdesk.android.activity.R

/**
 * Receipts of the cash desk: kept in the local database until they are sent to the backend.
 * Built by the DI graph (AppComponent, index 15).
 */
class ReceiptsRepository(
    val context: Context,
    val userContext: UserContext,
    val documentRegistrationResultDao: DocumentRegistrationResultDao,
    val onlineOrderDao: OnlineOrderDao,
    val organizationDao: OrganizationDao,
    val valvotraOrderDao: ValvotraOrderDao,
    val receiptDao: ReceiptDao,
    val tradeObjectDao: TradeObjectDao,
    val workplaceDao: WorkplaceDao,
    val logger: FileLogger,
    val workplaceRepository: WorkplaceRepository,
    val locationApi: LocationApi,
    val ordersApi: OnlineOrdersApi,
    val receiptsApi: ReceiptsApi,
    val actionsCache: ActionsCache,
) {

    val api: ReceiptsApi
        get() = receiptsApi

    /** Open receipts of this type, not yet sent, at the trade object. */
    suspend fun loadReceipts(receiptType: ReceiptType, organizationId: String, evneVexId: String): List<ReceiptContainerEntity> =
        receiptDao.findByOrganizationTradeObjectSyncAndStatus(organizationId, evneVexId, SyncStatus.NOT_SYNC, ReceiptStatus.OPEN)
            .filter { it.receipt.type == receiptType }

    /** Unpaid HoReCa receipts of this type at the trade object. */
    suspend fun loadReceiptsForHoreca(receiptType: ReceiptType, organizationId: String, evneVexId: String): List<ReceiptContainerEntity> =
        receiptDao.findUnpaidHoReCaReceipts(organizationId, evneVexId, SyncStatus.NOT_SYNC)
            .filter { it.receipt.type == receiptType }

    /** Creates an open receipt of this type for the current cashier, stores it and returns it as stored. */
    suspend fun createReceipt(receiptType: ReceiptType, organizationId: String, evneVexId: String, onlineOrderId: Long? = null): ReceiptContainerEntity {
        val receipt = Receipt(type = receiptType, cashier = Cashier(userContext.shortFio(), userContext.inn))
        val entity = ReceiptContainerEntity(
            uid = receipt.uid,
            cashierToken = userContext.accessToken ?: "",
            cashierFio = userContext.fio(),
            status = ReceiptStatus.OPEN,
            organizationId = organizationId,
            evneVexId = evneVexId,
            onlineOrderId = onlineOrderId,
            receipt = receipt,
            syncStatus = SyncStatus.NOT_SYNC,
            changed = System.currentTimeMillis(),
        )
        receiptDao.insertReceipt(entity)
        return loadReceipts(receiptType, organizationId, evneVexId).first { it.uid == entity.uid }
    }

    suspend fun getReceiptContainer(id: Long): ReceiptContainerEntity? = receiptDao.findById(id)

    suspend fun loadReceiptContainer(id: Long) = getReceiptContainer(id)

    suspend fun getReceipt(id: Long) = getReceiptContainer(id)

    /** Stores the receipt: a new one (id 0) is inserted, a stored one updated. */
    /** Takes the loyalty programmes off the receipt (items merged back, loyalty info cleared) and saves it. */
    suspend fun removeLoyalties(entity: ReceiptContainerEntity) {
        entity.receipt.items = ReceiptItemMerger.mergeItems(entity)
        entity.loyaltyInfo = null
        saveWithTotals(entity)
    }

    /**
     * Sets the receipt-wide discount (its type and value; nulls clear it), gives a set one to every line (a cleared one is taken
     * off the lines that carry the one it had), and saves the receipt.
     */
    suspend fun applyDiscount(discountType: DiscountType?, entity: ReceiptContainerEntity, discount: BigDecimal?) {
        val given = entity.receipt.discount
        val givenType = entity.receipt.discountType
        entity.receipt.discountType = discountType
        entity.receipt.discount = discount
        entity.receipt.items.filter { discount != null || given != null && it.discountType == givenType && it.discount?.compareTo(given) == 0 }
            .forEach { it.discountType = discountType; it.discount = discount }
        saveWithTotals(entity)
    }

    /** Stores the open receipt with every line's total and the receipt's total as the basket shows them. */
    suspend fun saveWithTotals(entity: ReceiptContainerEntity) {
        val items = entity.receipt.items
        // a line edited, discounted or merged (merged lines carry their unit price as total) keeps no stale total
        items.forEach { it.total = it.getPriceForAllDiscounted() }
        entity.receipt.total = items.fold(BigDecimal.ZERO) { sum, item -> sum + item.getTotalAmount() }
        saveReceipt(entity)
    }

    suspend fun saveReceipt(entity: ReceiptContainerEntity) {
        entity.changed = System.currentTimeMillis()
        if (entity.id == 0L) receiptDao.insertReceipt(entity) else receiptDao.updateReceipt(entity)
    }

    /** Sends a receipt to the backend; the raw response carries the server id. */
    suspend fun addReceipt(container: ReceiptServerContainer) = AddReceiptCoroutine(this, container).run()

    /** Marks a stored receipt as sent under the backend's id. */
    suspend fun markSynced(id: Long, serverId: Long) =
        receiptDao.updateSyncStatusAndServerId(id, serverId, SyncStatus.SYNCED)

    suspend fun updateFiscalInfo(entity: ReceiptContainerEntity, fisc: ObvimexInfo?) = UpdateFiscalInfoCoroutine(this, entity, fisc).run()

    /** Receipts of the organisation sent to the backend within the period. */
    suspend fun getReceiptsSearch(organizationId: String, fromDate: Long, toDate: Long) = ReceiptsSearchAction(this, organizationId, fromDate, toDate)()

    /** Drops the open (unpaid) receipts made for an online order that was refused or sent back. */
    suspend fun cancelReceiptsForOrder(orderId: Long) = receiptDao.deleteOpenByOnlineOrder(orderId)
    /**
     * The order's open receipt, or a new one holding the order's lines. An order whose sale
     * receipts outnumber its returns (it was paid) gets a return receipt, as does a RETURN action.
     */
    suspend fun createReceiptFromOrder(orderId: Long, userContext: UserContext, orderAction: OrderAction?, prefs: AppPreferences): ReceiptContainerEntity {
        receiptDao.findByOrderAndStatus(orderId, ReceiptStatus.OPEN).firstOrNull()?.let { return it }
        val order = onlineOrderDao.getById(orderId)!!.document
        val receipts = order.onlineOrderReceipts.orEmpty()
        val paid = receipts.count { it.receiptType == ReceiptExtendedType.SALE } > receipts.count { it.receiptType == ReceiptExtendedType.SALE_RETURN }
        val type = if (paid || orderAction == OrderAction.RETURN) ReceiptType.SALE_RETURN else ReceiptType.SALE
        val entity = createReceipt(type, userContext.requiredOrgId(), userContext.currentTradeOject!!, orderId)
        entity.orderAction = orderAction
        order.onlineOrderItems.forEach {
            entity.receipt.items += ReceiptItem(
                uid = StringUtils.generateUUID(), calculationMethod = it.calculationMethod, paymentSubject = it.paymentSubject,
                unitCode = it.unitCode, rawCode = it.codeForOfd, countryCode = it.countryCode, customsDeclaration = it.customsDeclaration,
                name = it.description, price = it.discountedPrice, vatValue = it.vatValue, quantity = it.quantity, vat = Vat.fromValue(it.vatValue),
                nomenclatureId = it.nomenclatureId, origPrice = it.originalPrice, origQuantity = it.originalQuantity, discount = it.discount,
                orderItemUUID = it.uuid, markType = it.markType, markCheck = it.markCheck,
            )
        }
        entity.receipt.total = entity.receipt.items.fold(java.math.BigDecimal.ZERO) { sum, item -> sum + item.getTotalAmount() }
        saveReceipt(entity)
        return entity
    }

    /** Sends the receipt to the backend (as of the given organisation and trade object when named) and returns it as stored after. */
    suspend fun syncReceipt(entity: ReceiptContainerEntity, organizationId: String?, evneVexId: String?): ReceiptContainerEntity {
        val receipt = entity.receipt
        val fiscal = entity.obvimexInfo?.fiscalInfo
        val header = ReceiptServer(
            organizationId = organizationId ?: entity.organizationId, evneVexId = evneVexId ?: entity.evneVexId,
            receiptType = ReceiptExtendedType.fromFnType(receipt.type, false), totalAmount = receipt.total, payments = receipt.payments,
            status = entity.status, statusTime = entity.changed, shiftNumber = entity.obvimexInfo?.shiftNumber,
            fiscalDocumentNumber = fiscal?.fd?.toLongOrNull(), fiscalDriveNumberString = fiscal?.fn, fiscalSignString = fiscal?.fp,
            fiscalReceiptTime = fiscal?.ts, onlineOrderId = entity.onlineOrderId, workplaceId = receipt.workplaceId,
            internalSession = entity.internalSession, transactions = receipt.transactions, comment = entity.comment,
            taxSystem = receipt.taxSystem,
        )
        // One the backend holds already (sent before it was fiscalised) gets its fiscal data by its sync id, not a second copy.
        val response = if (entity.syncId != null) updateFiscalInfo(entity, entity.obvimexInfo) else addReceipt(ReceiptServerContainer(
            receipt = header, receiptItemList = receipt.items.map { ReceiptServerItem.convert(it, null) },
            historyList = entity.receiptHistory, mainPaymentId = entity.mainPaymentId, failedMarks = entity.failedMarks,
            printReceipt = entity.printReceipt, transactionInfo = entity.transactionInfo,
        ))
        if (!response.isSuccessful) throw IllegalStateException(response.errorBody()?.string() ?: response.message())
        markSynced(entity.id, entity.syncId ?: response.body() as Long)
        // The backend now holds the order's receipt with its payment: the order's stored copy becomes the backend's.
        entity.onlineOrderId?.let { id -> onlineOrderDao.getById(id)?.let { stored ->
            ApiCallWrapper.safeApiCall { ordersApi.getOnlineOrderContainer(id).await() }.value?.let { onlineOrderDao.insert(stored.copy(document = it, edited = false)) } } }
        return receiptDao.findById(entity.id)!!
    }

    /** Sends the organisation's receipts that are ready to go. */
    suspend fun syncReceipts(organizationId: String) =
        receiptDao.findBySyncStatus(organizationId, SyncStatus.READY).forEach { syncReceipt(it, organizationId, it.evneVexId) }

    /** Has the backend send the synced receipt to the customer's e-mail; answers the receipt's server id. */
    suspend fun sendReceipt(receiptId: Long, organizationId: String, email: String): Long =
        ApiCallWrapper.safeApiCall { receiptsApi.resendReceipt(ReceiptSendServerContainer(organizationId, receiptId, email)).await() }.getOrThrow()

    /** Sends the courier's location (SendLocationCourier) to the backend for the organisation. */
    suspend fun sendCourierLocation(deviceToken: String, organization: String, location: LatLng) =
        ApiCallWrapper.safeApiCall {
            locationApi.createLocation(deviceToken, organization, location.latitude.toString(), location.longitude.toString()).await()
        }

    /** Tells the backend that the payment of a rejected receipt was returned. */
    suspend fun cancelRejectedReturn(receiptId: Long) =
        ApiCallWrapper.safeApiCall { receiptsApi.returnPaymentForRejectedReceipt(receiptId).await() }

    /** Closes a return receipt that needs no device operation (an order without payments) and sends it. */
    suspend fun processReturn(entity: ReceiptContainerEntity) {
        entity.status = ReceiptStatus.CLOSED
        entity.syncStatus = SyncStatus.READY
        saveReceipt(entity)
        syncReceipt(entity, null, null)
    }

    /**
     * Puts the payments taken for an online order's receipt on it (amounts by type and by type
     * name, when there are any) and stores the receipt. [received] is the sum of all amounts,
     * [cash] and [card] its cash and card parts.
     */
    suspend fun applyOnlineOrderActionToReceipt(
        container: ReceiptContainerEntity, order: OnlineOrderContainer, received: BigDecimal, cash: BigDecimal, card: BigDecimal,
        payments: Map<PaymentType, BigDecimal>, paymentAmountsInfo: Map<String, BigDecimal>,
    ) {
        if (payments.isNotEmpty()) container.receipt.payments = payments.toMutableMap()
        if (paymentAmountsInfo.isNotEmpty()) container.receipt.paymentAmountsInfo = paymentAmountsInfo
        saveReceipt(container)
    }
    /**
     * Saves the discount screen's result: the receipt takes the discounted lines when a loyalty
     * gave any, else the merged lines, with the loyalty info and the typed percent as its and its lines' discount.
     * A typed percent on a receipt with loyalty cards asks first (onCancelLoyalty with the receipt
     * and the percent) and leaves the receipt as it is.
     */
    suspend fun saveReceipt(entity: ReceiptContainerEntity, discountedItems: List<ReceiptItem>, items: List<ReceiptItem>,
                            loyaltyInfo: AppliedLoyalty?, discountText: String?, totalDiscount: BigDecimal?,
                            onCancelLoyalty: (ReceiptContainerEntity, BigDecimal) -> Unit) {
        val discount = MathUtils.parseOrZero(discountText, 2)
        if (discount.signum() != 0 && !loyaltyInfo?.cards.isNullOrEmpty()) {
            onCancelLoyalty(entity, discount)
            return
        }
        entity.receipt.items = (if (discountedItems.isNotEmpty()) discountedItems else items).toMutableList()
        entity.loyaltyInfo = loyaltyInfo?.also { it.totalDiscount = totalDiscount }
        applyDiscount(if (discount.signum() != 0) DiscountType.PERCENT else null, entity, discount.takeIf { it.signum() != 0 })
    }
    /**
     * The stored receipt with this server id (its sync id); one this device doesn't hold is read from the backend, as a receipt not
     * stored here (see getReceipts) with its lines and payments; null when neither holds it.
     */
    suspend fun loadReceiptById(serverId: Long): ReceiptContainerEntity? = receiptDao.findBySyncId(serverId) ?: run {
        val response = receiptsApi.getReceiptById(serverId).await()
        val held = (if (response.isSuccessful) response.body() else null) ?: return null
        val server = held.receipt ?: return null
        fromServer(server).also { entity ->
            entity.receipt.items = held.receiptItemList.orEmpty().map { ReceiptItem.convert(it, context.getString(R.string.bank_agent_operation)) }.toMutableList()
            entity.receipt.payments = server.payments
        }
    }
    /** Drops the organisation's receipts already sent to the backend. */
    suspend fun deleteSyncedByOrganization(organizationId: String) = receiptDao.deleteSyncedByOrganization(organizationId)

    /** The organisation's receipts with these statuses, sync states and types (by name), newest first. */
    suspend fun findReceipts(organizationId: String, statuses: List<String>, types: List<String>, syncStatuses: List<String>): List<ReceiptContainerEntity> =
        receiptDao.findByOrganizationAndSyncStatuses(organizationId,
            syncStatuses.mapTo(ArrayList()) { SyncStatus.valueOf(it) }, statuses.mapTo(ArrayList()) { ReceiptStatus.valueOf(it) })
            .filter { it.receipt.type.name in types }

    /**
     * Sends a receipt the device did not fiscalise to the backend as not fiscal, with the device
     * it was sent to and the device's message, and marks it sent. When the backend cannot be
     * reached or refuses it, the receipt stays ready to sync.
     */
    suspend fun melvoTix(container: ReceiptContainerEntity, deviceInfo: DeviceVendorInfo, message: String?) {
        val receipt = container.receipt
        val header = ReceiptServer(
            organizationId = container.organizationId, evneVexId = container.evneVexId,
            receiptType = ReceiptExtendedType.fromFnType(receipt.type, false), totalAmount = receipt.total, payments = receipt.payments,
            status = container.status, statusTime = container.changed, onlineOrderId = container.onlineOrderId, workplaceId = receipt.workplaceId,
            internalSession = container.internalSession, transactions = receipt.transactions, comment = container.comment,
            trueKkmId = deviceInfo.trueKkmId, deviceSerialNumber = deviceInfo.sn, receiptError = message,
            taxSystem = receipt.taxSystem,
        )
        val result = ApiCallWrapper.safeApiCall { addReceipt(ReceiptServerContainer(
            receipt = header, receiptItemList = receipt.items.map { ReceiptServerItem.convert(it, null) },
            historyList = container.receiptHistory, mainPaymentId = container.mainPaymentId, transactionInfo = container.transactionInfo,
            noFiscal = true, receiptError = message, receiptErrorType = ReceiptErrorType.FISCAL,
        )) }
        // The caller's copy reads sent too: saved again later, it keeps the sync id.
        result.value?.let { markSynced(container.id, it); container.syncId = it; container.syncStatus = SyncStatus.SYNCED }
    }

    /**
     * The organisation's receipts that the backend holds for the period, as receipts not stored here (id 0, the backend's id as
     * sync id, which the receipt page opens them by); a failure goes to onError and gives an empty list.
     */
    suspend fun getReceipts(fromDate: Long, toDate: Long, organizationId: String, onError: (String) -> Unit): List<ReceiptContainerEntity> =
        try {
            val response = getReceiptsSearch(organizationId, fromDate, toDate)
            if (!response.isSuccessful) throw IllegalStateException(response.errorBody()?.string() ?: response.message())
            response.body()!!.map(::fromServer)
        } catch (e: Exception) {
            onError(e.message ?: e.toString())
            emptyList()
        }

    private fun fromServer(server: ReceiptServer): ReceiptContainerEntity {
        val entity = toContainerEntity(server)
        return entity.copy(status = server.status!!, syncId = server.id, syncStatus = SyncStatus.SYNCED, changed = server.statusTime ?: 0,
            obvimexInfo = server.fiscalDocumentNumber?.let { fd -> ObvimexInfo(OperationStatus.SUCCESS, shiftNumber = server.shiftNumber,
                receiptNumber = server.receiptNumber?.toLongOrNull(), fiscalInfo = FiscalInfo(entity.receipt.type, server.fiscalDriveNumberString ?: server.fiscalDriveNumber,
                    fd.toString(), server.fiscalSignString ?: server.fiscalSign, server.fiscalReceiptTime, server.totalAmount)) })
    }

    /** The receipt the backend knows under this id, as loadReceiptById finds it. */
    suspend fun getReceiptByServerId(serverId: Long): ReceiptContainerEntity = loadReceiptById(serverId)!!

    /** Sends the order's receipts that are ready to go; one that fails stays ready (and the order blocked). */
    suspend fun loadReceipts(orderId: Long) =
        receiptDao.findBySyncStatus(userContext.requiredOrgId(), SyncStatus.READY).filter { it.onlineOrderId == orderId }
            .forEach { runCatching { syncReceipt(it, null, null) } }

    /** Whether a receipt of the order is still to be sent to the backend; until it is, the order is blocked. */
    suspend fun isOrderBlocked(orderId: Long): Boolean = receiptDao.countByOnlineOrderAndSyncStatus(orderId, SyncStatus.READY) > 0

    /** Whether the order's receipt at this cash desk took a card payment. */
    suspend fun isPaidByCard(orderId: Long): Boolean =
        receiptDao.findByOnlineOrderId(orderId)?.receipt?.payments?.get(PaymentType.CARD)?.let { it.signum() > 0 } ?: false

    /** Whether the order has a receipt paid at this cash desk. */
    suspend fun hasPaymentForOrder(orderId: Long): Boolean =
        receiptDao.countByOnlineOrderAndStatuses(orderId, listOf(ReceiptStatus.CLOSED, ReceiptStatus.QUEUE, ReceiptStatus.ON_REGISTRATION)) > 0

    /** Drops the order's open receipts that carry no payment data, so a payment starts again from the order as it stands. */
    suspend fun refreshPayments(orderId: Long) = receiptDao.deleteUnpaidByOrderAndStatus(orderId, ReceiptStatus.OPEN)

    /** Stores the receipt's print flag. */
    suspend fun updateReceiptPrintFlag(entity: ReceiptContainerEntity) = saveReceipt(entity)

    /** A new (not stored) receipt of the current cashier made from a receipt the backend holds for an online order. */
    fun toContainerEntity(receipt: ReceiptServer): ReceiptContainerEntity {
        val newReceipt = Receipt(
            type = ReceiptExtendedType.fromServerType(receipt.receiptType!!, false),
            cashier = Cashier(userContext.shortFio(), userContext.inn),
            total = receipt.totalAmount,
            taxSystem = receipt.taxSystem,
        )
        return ReceiptContainerEntity(
            uid = newReceipt.uid,
            cashierToken = userContext.accessToken ?: "",
            cashierFio = userContext.fio(),
            status = ReceiptStatus.OPEN,
            organizationId = receipt.organizationId ?: userContext.requiredOrgId(),
            evneVexId = receipt.evneVexId ?: userContext.currentTradeOject!!,
            onlineOrderId = receipt.onlineOrderId,
            receipt = newReceipt,
            syncStatus = SyncStatus.NOT_SYNC,
            changed = System.currentTimeMillis(),
        )
    }

    /** Puts the refunded items on the order's refund receipt, stores it and returns it as stored. */
    suspend fun saveRefundReceipt(
        orderId: Long, items: MutableList<ReceiptItem>, entity: ReceiptContainerEntity, userContext: UserContext, prefs: AppPreferences,
    ): ReceiptContainerEntity {
        entity.receipt.items = items
        entity.receipt.total = items.fold(BigDecimal.ZERO) { sum, item -> sum + item.getTotalAmount() }
        saveReceipt(entity)
        return receiptDao.findByOrderAndStatus(orderId, ReceiptStatus.OPEN).first { it.uid == entity.uid }
    }

    /**
     * The stored receipt with this sync id, with the status the backend holds for it; null when
     * the backend or this device has no such receipt.
     */
    suspend fun loadServerReceipt(syncId: Long): ReceiptContainerEntity? {
        val response = receiptsApi.getReceiptById(syncId).await()
        val server = (if (response.isSuccessful) response.body()?.receipt else null) ?: return null
        val entity = receiptDao.findBySyncId(syncId) ?: return null
        server.status?.let { entity.status = it }
        return entity
    }

    /** Opens a return receipt with the lines of a sale (or purchase) receipt, stores it and returns it as stored. */
    suspend fun createReturnReceipt(container: ReceiptContainerEntity, organizationId: String, evneVexId: String): ReceiptContainerEntity {
        val returnType = if (container.receipt.type == ReceiptType.PURCHASE) ReceiptType.PURCHASE_RETURN else ReceiptType.SALE_RETURN
        val entity = createReceipt(returnType, organizationId, evneVexId)
        entity.receipt.items = container.receipt.items.toMutableList()
        entity.receipt.total = container.receipt.total
        // The payment screens and refund limits read the sale's payments and change off the return.
        entity.receipt.payments = container.receipt.payments.toMutableMap()
        entity.receipt.change = container.receipt.change
        entity.mainReceiptId = container.uid
        saveReceipt(entity)
        return entity
    }
}
