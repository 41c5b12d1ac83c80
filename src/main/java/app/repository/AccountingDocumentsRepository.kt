package app.repository

import app.accounting.newupds.ErrorMessageHandler
import app.common.log.Logger2
import app.db.dao.CalretecDao
import app.db.dao.DisplacementDocumentDao
import app.db.dao.DisplacementItemDao
import app.db.dao.DocumentDao
import app.db.dao.InventoryDocumentDao
import app.db.dao.InventoryItemDao
import app.db.dao.NomenclatureFeaturesDao
import app.db.dao.PurchaseInvoiceDao
import app.db.dao.PurchaseItemDao
import app.db.dao.PurchaseOrderDocumentDao
import app.db.dao.PurchaseOrderItemDao
import app.displacement2.AcceptDocumentOnError
import app.displacement2.AcceptDocumentOnSuccess
import app.inventories.SelectInventoryLambda
import app.inventories.SyncDataLambda
import app.inventory.SendDocumentOnError
import app.inventory.SendDocumentOnSuccess
import app.inventory2.InventoryDocumentWrapper
import app.net.result.ApiResult
import app.supply.SelectFromServerCallback
import app.supply.document.AcceptDocumentOnComplete
import app.supply.document.AcceptDocumentOnMessage
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocument
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocumentStatus
import com.melrinia.cashdesk.android.core.documents.document.Document
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceDocumentStatus
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import com.melrinia.cashdesk.android.db.entity.InventoryItemEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import java.math.BigDecimal
import java.util.Calendar
import java.util.UUID
import org.spongycastle.asn1.cmc.a_2
import org.spongycastle.asn1.cmc.handleSyncError
import org.spongycastle.asn1.cmc.logSyncError
import org.spongycastle.asn1.cmc.t
import org.spongycastle.asn1.cmc.x
import purchase.invoice.ContractorSelection
import purchaseinvoice.SyncDataMessageHandler

class AccountingDocumentsRepository(
    val userContext: UserContext,
    val displacementDocumentDao: DisplacementDocumentDao,
    val displacementItemDao: DisplacementItemDao,
    val documentDao2: DocumentDao,
    val inventoryDocumentDao: InventoryDocumentDao,
    val inventoryItemDao: InventoryItemDao,
    val attributeDao: NomenclatureFeaturesDao,
    val nomenclatureDao: CalretecDao,
    val purchaseInvoiceItemDao: PurchaseItemDao,
    val purchaseInvoiceDao: PurchaseInvoiceDao,
    val documentDao: PurchaseOrderDocumentDao,
    val documentItemDao: PurchaseOrderItemDao,
    val logger: Logger2,
    val api: AccountingDocumentsApi,
) {

    /**
     * Добавляет номенклатуры в документ [document] из обертки [data].
     * Также изменяет временной id (temporalId).
     */
    suspend fun applyCalretecToDocument(currentEvneVexId: Long, document: DocumentEntity, data: CalretecDataWrapper, isForcePositionsStatuses: Boolean) {
        data.data.forEach { entry ->
            val maxTemporalId = document.items!!.map { it.temporalId!! }.maxOrNull() ?: 0L

            // An item matches only on both nomenclatureId and relatedId, so the same nomenclature
            // under another trade object gets a new item.
            val temoralItem = document.items!!.find {
                it.nomenclatureId == entry.value.nomenclatureId
                        && it.relatedId == currentEvneVexId
            }

            if (temoralItem == null) {
                // Items created here are always typed DISPLACEMENT. Appending requires
                // document.items to be a mutable list.
                val newItem = DocumentItem(
                    name = entry.value.name,
                    documentType = DocumentType.DISPLACEMENT,
                    senderEvneVexId = document.evneVexId,
                    relatedId = currentEvneVexId,
                    temporalId = maxTemporalId + 1,
                    receiverEvneVexId = document.receiverEvneVexId,
                    relatedTempId = document.id,
                    nomenclatureId = entry.value.nomenclatureId,
                    quantity = entry.value.quantity,
                    price = entry.value.price,
                    purchasePrice = entry.value.purchasePrice)

                (document.items as MutableList<DocumentItem>).add(newItem)
            } else {
                // When forced, quantities add up (existing 2 plus entry 3 gives 5). Otherwise the
                // entry quantity replaces the existing one.
                if (isForcePositionsStatuses) {
                    temoralItem.quantity = MathUtils.sum(temoralItem.quantity!!, entry.value.quantity!!)
                    (document.items as MutableList<DocumentItem>)[document.items!!.indexOf(temoralItem)] = temoralItem
                } else {
                    temoralItem.quantity = entry.value.quantity!!
                    (document.items as MutableList<DocumentItem>)[document.items!!.indexOf(temoralItem)] = temoralItem
                }
            }
        }

        // The document is saved once, after all entries are applied.
        updateDocument(document)
    }

    /**
     * Создает или изменяет документ инвентаризации
     * @param existDocumentId - Идентификатор существующего документа или null, если документ новый
     */
    suspend fun createOrUpdateInventoryDocument(existDocumentId: Long?, documentWrapper: InventoryDocumentWrapper, context: UserContext): Long? {
        // The create flag alone chooses the branch, and existDocumentId is ignored when creating.
        return if (documentWrapper.create) {
            val newDocument = InventoryDocumentEntity(
                organizationId = context.currentOrganization!!,
                evneVexId = context.currentTradeOject!!,
                documentNumber = documentWrapper.documentNumber.toString(),
                documentDate = documentWrapper.documentDate!!.toLong(),
                operatorId = context.userId,
                operatorName = context.shortFio(),
                totalAmount = BigDecimal.ZERO
            )

            inventoryDocumentDao.insert(newDocument)
        } else {
            // When updating, existDocumentId must be non-null and the document must exist.
            val document = inventoryDocumentDao.getById(existDocumentId!!)!!
            document.documentNumber = documentWrapper.documentNumber.toString()
            document.documentDate = documentWrapper.documentDate!!.toLong()
            inventoryDocumentDao.update(document)
            // An update returns the id that was passed in.
            existDocumentId
        }
    }


    /**
     * Merges each wrapper entry into the inventory items of document offlineId, then stores the
     * recomputed total on the document. Entries need a nomenclature row, otherwise the !! below
     * throws.
     */
    suspend fun createOrUpdateInventoryItem(
        offlineId: Long,
        calretecDataWrapper: CalretecDataWrapper,
        changePreviousValues: Boolean
    ) {
        var sumAmount = BigDecimal.ZERO
        val doc = inventoryDocumentDao.getById(offlineId)
        for (element in calretecDataWrapper.data) {
            val nomenclature = nomenclatureDao.getById(element.value.nomenclatureId)!!
            // Starts from the running sum, so an entry lacking quantity or purchase price leaves
            // the total unchanged.
            var tmpSumAmount = sumAmount
            val existingItem = inventoryItemDao.findByDocumentAndNomenclature(offlineId, nomenclature.id)
            if (existingItem != null) {
                // An existing item is left untouched unless both quantity and purchase price are
                // given.
                if (element.value.quantity!= null && element.value.purchasePrice!= null){
                    if (changePreviousValues) {
                        // Adds to the stored values: stored 3 and 30 plus entry 2 at price 10
                        // gives 5 and 50.
                        existingItem.quantity = MathUtils.sum(
                            arrayOf(
                                existingItem.quantity!!,
                                element.value.quantity!!
                            )
                        )
                        existingItem.amount = MathUtils.sum(
                            arrayOf(
                                existingItem.amount!!,
                                MathUtils.multiply(2, arrayOf(element.value.quantity!!, element.value.purchasePrice!!))
                            )
                        )
                    }else {
                        // Replaces the stored values: entry 2 at price 10 gives 2 and 20.
                        existingItem.quantity = element.value.quantity!!
                        existingItem.amount = MathUtils.multiply(2, arrayOf(element.value.quantity!!, element.value.purchasePrice!!))
                    }
                    inventoryItemDao.update(existingItem)
                }
            }else{
                // A new item is inserted even without a quantity, which then defaults to one. Its
                // amount is zero when the nomenclature has no purchase price; otherwise the
                // INVENTORY_DISPLAY flag picks selling or purchase price.
                var item = InventoryItemEntity(
                    documentOfflineId = offlineId,
                    nomenclatureOfflineId = nomenclature.id,
                    nomenclatureName = nomenclature.name ?: element.value.name,
                    nomenclatureVendorCode = nomenclature.vendorCode,
                    nomenclatureBarcode = nomenclature.barcode,
                    nomenclatureUnitCode = nomenclature.unitCode,
                    originalPrice = nomenclature.purchasePrice ?: BigDecimal.ZERO,
                    sellingPrice = nomenclature.sellingPrice ?: BigDecimal.ZERO,
                    quantity = element.value.quantity ?: BigDecimal.ONE,
                    amount = if (nomenclature.purchasePrice == null) BigDecimal.ZERO else
                        MathUtils.multiply(arrayOf(
                            element.value.quantity ?: BigDecimal.ONE,
                            if (userContext.getBooleanProperty(BoolPref.INVENTORY_DISPLAY)) nomenclature.sellingPrice?: BigDecimal.ZERO else nomenclature.purchasePrice?: BigDecimal.ZERO))
                )
                inventoryItemDao.insert(
                    item
                )
            }
            // doc was loaded before the loop and its amount is only written after it.
            if (changePreviousValues){
                if (element.value.quantity!= null && element.value.purchasePrice!= null){
                    // Based on the amount stored in the document, not on the running sum
                    tmpSumAmount = MathUtils.sum(
                        arrayOf(
                            doc!!.amount ?: BigDecimal.ZERO,
                            MathUtils.multiply(2, arrayOf(element.value.quantity!!, element.value.purchasePrice!!))
                        )
                    )
                }
            }else {
                if (element.value.quantity!= null && element.value.purchasePrice!= null){
                    // Entries 2 at 10 and 1 at 5 give 25.
                    tmpSumAmount = MathUtils.sum(
                        arrayOf(
                            sumAmount,
                            MathUtils.multiply(2, arrayOf(element.value.quantity!!, element.value.purchasePrice!!))
                        )
                    )
                }
            }

            sumAmount = tmpSumAmount
        }
        // Throws if the document is missing. The total is zero when no entry has both quantity and
        // price.
        doc!!.amount = sumAmount
        inventoryDocumentDao.update(doc)
    }

    /**
     * Adds or updates the order's item for each wrapper entry, matched by order and nomenclature,
     * then stores a new order amount. Fails if the order or a nomenclature is missing. With an
     * empty wrapper the order amount becomes zero.
     */
    suspend fun createOrUpdateOrderItem(
        orderId: Long,
        wrapper: CalretecDataWrapper,
        multiple: Boolean
    ) {
        var totalAmount = BigDecimal.ZERO
        val order = documentDao.getById(orderId)
        wrapper.data.forEach { (_, item) ->
            val nomenclature = nomenclatureDao.getById(item.nomenclatureId)
            val response = documentItemDao.findByDocumentAndNomenclature(orderId, nomenclature!!.id)

            // 1) Обновляем или вставляем позицию
            val quantity = item.quantity
            val amount = item.purchasePrice
            if (response == null) {
                // A new item takes its price from the nomenclature, not the wrapper entry. A
                // missing quantity counts as one, so price 150 gives amount 150. With no
                // nomenclature price, both price and amount are zero.
                val price = nomenclature.purchasePrice ?: BigDecimal.ZERO
                // Name falls back from the nomenclature to the wrapper entry, then to an empty
                // string.
                val itemName = nomenclature.name ?: item.name ?: ""
                val total = if (nomenclature.purchasePrice == null) {
                    BigDecimal.ZERO
                } else {
                    MathUtils.multiply(
                        quantity ?: BigDecimal.ONE,
                        price
                    )
                }
                val entity = PurchaseOrderItemEntity(
                    documentId = orderId,
                    nomenclatureId = nomenclature.id,
                    code = nomenclature.vendorCode,
                    barcode = nomenclature.barcode,
                    unitCode = nomenclature.unitCode,
                    quantity = quantity ?: BigDecimal.ONE,
                    purchasePrice = price,
                    amount = total,
                    nomenclatureName = itemName

                )
                documentItemDao.insert(entity)
            } else {
                // Both quantity and price must be present, otherwise the existing item is left
                // unchanged. In this mode they add up: 2 and 100 plus 3 and 150 give 5 and 250.
                if (multiple) {
                    if (quantity != null && amount != null) {
                        response.quantity =
                            MathUtils.sum(response.quantity, quantity)
                        response.amount =
                            MathUtils.sum(response.amount, amount)
                        documentItemDao.update(response)
                    }
                } else {
                    // This mode replaces the quantity and recomputes the amount.
                    if (quantity != null && amount != null) {
                        response.quantity = quantity
                        response.amount = MathUtils.multiply(2, quantity, amount)
                        documentItemDao.update(response)
                    }
                }
            }

            if (multiple) {
                if (quantity != null && amount != null) {
                    totalAmount =
                        MathUtils.sum(
                            order!!.amount,
                            MathUtils.multiply(2, quantity, amount)
                        )
                }
            } else {
                // Starts from zero, so the stored order amount is replaced rather than added to.
                if (quantity != null && amount != null) {
                    totalAmount =
                        MathUtils.sum(totalAmount, MathUtils.multiply(2, quantity, amount))
                }
            }
        }
        order!!.amount = totalAmount
        documentDao.update(order)
    }

    /**
     * The create flag decides the path, and id is ignored when creating. The update path needs an
     * existing id and keeps the organization and trade object.
     */
    suspend fun createOrUpdatePurchaseInvoiceDocument(id: Long?, receptionParam: ContractorSelection, context: UserContext): Long? {
        if (receptionParam.create) {
            // Needs a document date and the current organization and trade object. The invoice
            // starts with no items.
            val entity = PurchaseInvoiceEntity(
                documentDate = receptionParam.documentDate!!,
                documentNumber = receptionParam.documentNumber.toString(),
                oId = context.currentOrganization!!,
                wId = context.currentTradeOject!!,
                documentFio = context.shortFio(),
                contractorId = receptionParam.contractorInfo?.id,
                items = mutableListOf()
            )

            return purchaseInvoiceDao.insert(entity)
        } else {
            val entity = purchaseInvoiceDao.getById(id!!)
            entity!!.documentNumber = receptionParam.documentNumber.toString()
            entity.documentDate = receptionParam.documentDate!!
            entity.contractorId = receptionParam.contractorInfo?.id
            purchaseInvoiceDao.update(entity)
            return id
        }

    }


    /**
     * Adds or updates one invoice item per wrapper entry, then rewrites the invoice's purchase and
     * selling totals once, after the loop. When addition is true, quantities and amounts add to
     * what is stored; when false, they replace it.
     */
    suspend fun createOrUpdatePurchaseInvoiceItem(
        purchaseInvoiceDocId: Long,
        wrapper: CalretecDataWrapper,
        addition: Boolean,
    ) {
        var purchaseAmount = BigDecimal.ZERO
        var amount = BigDecimal.ZERO

        // Loaded once, before any item changes, so in addition mode the stored totals used below
        // are the values from before this call.
        val purchaseInvoice = purchaseInvoiceDao.getById(purchaseInvoiceDocId)

        for (i in wrapper.data) {
            val data = i.value
            // The nomenclature must exist. Otherwise this throws, and items already written in
            // earlier iterations stay, while the invoice totals are not updated.
            val nomenclature = nomenclatureDao.getById(data.nomenclatureId)!!
            val item = purchaseInvoiceItemDao.findByDocumentAndNomenclature(purchaseInvoiceDocId, nomenclature.id!!)

            // A missing quantity counts as one for a new item. Existing items are only changed
            // when quantity is given.
            val quantity = data.quantity ?: BigDecimal.ONE
            val sellingPrice = data.price

            if(item == null) {
                val vat = nomenclature.vatValue
                // Purchase price divided by 120 at scale 2, then multiplied by the VAT value; null
                // unless both are set. Example: 240 and 20 give 2.00 × 20 = 40.00.
                val vatValue = if (nomenclature.purchasePrice != null && vat != null) MathUtils.multiply(
                    MathUtils.divide(
                        2,
                        nomenclature.purchasePrice!!,
                        BigDecimal.valueOf(120L)
                    )!!, vat) else null
                // The amount uses the nomenclature's purchase price, and is zero when that price
                // is absent.
                val item = PurchaseInvoiceItemEntity(
                    guid = UUID.randomUUID().toString(),
                    quantity = quantity,
                    vatValue = vatValue,
                    priceWithoutTax = quantity,
                    nomenclatureName = nomenclature.name ?: data.name,
                    vatRate = nomenclature.vatValue?.toLong(),
                    nomenclatureExpirationDate = nomenclature.expirationDate,
                    purchaseInvoiceDocumentId = purchaseInvoiceDocId,
                    nomenclatureId = nomenclature.id!!,
                    vendorCode = if (nomenclature.vendorCode.isNullOrEmpty()) null else nomenclature.vendorCode,
                    barcode = nomenclature.barcode,
                    measureUnitCode = nomenclature.unitCode?.toString(),
                    externalPriceWithoutTax = nomenclature.purchasePrice,
                    price = data.price,
                    amount = if (nomenclature.purchasePrice == null) BigDecimal.ZERO else MathUtils.multiply(
                        quantity,
                        nomenclature.purchasePrice!!
                    ),
                    nomenclatureFeatures = attributeDao.getByNomenclatureId(nomenclature.id!!).map {
                        NomenclatureFeature(
                            nomenclatureId = it.nomenclatureId,
                            featureId = it.featureId,
                            value = it.value
                        )
                    }
                )
                purchaseInvoiceItemDao.insert(item)
            } else {
                // Without both quantity and purchase price, the existing item is left as stored.
                if (data.quantity != null && data.purchasePrice != null) {
                    // Example: stored quantity 2 and amount 10.00; adding 3 at 5.00 gives 5 and
                    // 25.00.
                    if (addition) {
                        item.quantity = MathUtils.sum(item.quantity, quantity)
                        item.amount = MathUtils.sum(
                            item.amount ?: BigDecimal.ZERO,
                            MathUtils.multiply(
                                2,
                                quantity,
                                data.purchasePrice!!
                            )
                        )
                    } else {
                        item.quantity = quantity
                        item.amount = MathUtils.multiply(
                            2,
                            quantity,
                            data.purchasePrice!!
                        )
                    }

                    purchaseInvoiceItemDao.update(item)
                }

            }

            // In addition mode the totals start from the amounts stored in the invoice
            purchaseAmount =
                if (data.quantity != null && data.purchasePrice != null)
                    if (addition)
                        MathUtils.sum(
                            purchaseInvoice!!.purchaseAmount ?: BigDecimal.ZERO,
                            MathUtils.multiply(2, quantity, data.purchasePrice!!)
                        )
                    else
                        MathUtils.sum(
                            purchaseAmount,
                            MathUtils.multiply(2, quantity, data.purchasePrice!!)
                        )
                else
                    purchaseAmount

            // Every entry needs a quantity and a price here, even ones skipped by the purchase
            // total above.
            amount = MathUtils.sum(
                if (addition) purchaseInvoice!!.sellingAmount ?: BigDecimal.ZERO else amount,
                MathUtils.multiply(2, data.quantity!!, sellingPrice!!))

        }
        purchaseInvoice!!.purchaseAmount = purchaseAmount
        purchaseInvoice.sellingAmount = amount
        purchaseInvoiceDao.update(purchaseInvoice)
    }


    suspend fun processDisplacementDocument(
        contractorId: String,
        documentId: Long,
        container: DocumentContainer,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        try {
            ApiCallWrapper.execute {
                api.processDisplacementDocument(contractorId, documentId, container)
            }
            onSuccess()
        } catch (e: Exception) {
            a_2.t(e, onError)
        } catch (e: Throwable) {
            a_2.x(e, logger, false, 6, onError)
        }
    }

    suspend fun loadDisplacementItems(
        documentId: Long,
        organizationId: String,
        onNotFound: (String) -> Unit
    ) {
        try {
            val container = ApiCallWrapper.execute {
                api.loadDisplacementDetailsById(documentId, organizationId)
            }.getOrThrow()
            // The nomenclature request needs the container loaded above, so the two calls must
            // stay in this order; getOrThrow turns a failed result into an exception for the catch
            // below.
            val items = ApiCallWrapper.execute {
                api.fetchDisplacementNomenclature(organizationId, container)
            }.getOrThrow()
            val nameMap = HashMap<Long, String>()
            for (nom in items) {
                // A null id or name throws here, before any item is inserted, and ends in
                // onNotFound.
                val id = nom.id!!
                val name = nom.name!!
                // With duplicate ids, the last name wins.
                nameMap[id] = name
            }
            for (movement in container.items) {
                // Missing names come from the local nomenclature, else from the loaded one
                if (movement.name.isNullOrEmpty()) {
                    // If neither source has the id, the name stays null.
                    movement.name = nomenclatureDao.getById(movement.nomenclatureId)?.name
                        ?: nameMap[movement.nomenclatureId]
                }
                // Items are inserted one by one, so a failure partway leaves the earlier ones
                // stored.
                displacementItemDao.insert(toDisplacementItemEntity(movement))
            }
        } catch (e: Exception) {
            a_2.t(e, onNotFound)
        }
    }

    suspend fun loadDisplacementDocuments(
        filter: String,
        onNotFound: (String) -> Unit
    ): List<DisplacementDocumentEntity>? {
        return try {
            // A null result means the query failed, not that no documents exist.
            displacementDocumentDao.getByOrganizationId(filter)
        } catch (e: Exception) {
            a_2.t(e, onNotFound)
            null
        }
    }

    suspend fun searchDisplacementDocuments(
        filter: String,
        documentId: String,
        onNotFound: (String) -> Unit
    ): List<DisplacementDocumentEntity>? {
        return try {
            displacementDocumentDao.searchByDocumentNumber(documentId, filter)
        } catch (e: Exception) {
            a_2.t(e, onNotFound)
            null
        }
    }


    suspend fun fetchDocumentDetails(
        docId: Long,
        docUid: String,
        callback: SelectFromServerCallback
    ) {
        try {
            val result =
                ApiCallWrapper.instance.safeApiCall(FindAvailableFlowCallable(docId, this, docUid, null)) as ApiResult<*>
            val doc = result.data as Document
            val items = doc.items
            // A document with no items returns here, and its stored entity is not updated.
            if (items.isNullOrEmpty()) return

            // Resolve names for items by nomenclatureId
            val ids = items.filter { it.nomenclatureId != null }.map { it.nomenclatureId!! }
            if (!ids.isNullOrEmpty()) {
                val nomsRes =
                    ApiCallWrapper.instance.safeApiCall(FindAvailableCallable(this, docUid, ids, null)) as ApiResult<*>
                val noms = nomsRes.data as Collection<Nomenclature>
                val map = HashMap<Long, String>()
                for (n in noms) {
                    // A nomenclature with a null id or name throws here, and the whole fetch goes
                    // to the catch. With duplicate ids, the later name overwrites the earlier one.
                    map.put(n.id!!, n.name!!)
                }

                for (it in items) {
                    val current = it.name
                    // Items that already have a name, or have no nomenclatureId, keep their
                    // current value.
                    if (!current.isNullOrEmpty() || it.nomenclatureId == null) continue
                    // try local first
                    val local = nomenclatureDao.getById(it.nomenclatureId!!)
                    var resolved: String? = local?.name
                    if (resolved == null) resolved = map[it.nomenclatureId]
                    it.name = resolved
                }
                doc.items = items
            }

            val entity = toDocumentEntity(doc)
            // Anything other than a draft is marked as already sent and as coming from the server.
            if (entity.status != DocumentStatus.DRAFT) {
                entity.sent = true
                entity.fromServer = true
            }
            val tobj = entity.items
            // The document takes the evneVexId of the first item that has one. It is null when
            // no item has one or items is null.
            entity.evneVexId = tobj?.firstOrNull { it -> it.evneVexId != null }?.evneVexId
            val rtobj = entity.items
            entity.receiverEvneVexId =
                rtobj?.firstOrNull { it -> it.receiverEvneVexId != null }?.receiverEvneVexId
            documentDao2.update(entity)
        } catch (e: Exception) {
            a_2.t(e, callback)
        }
    }

    suspend fun fetchDocuments(
        organizationId: String,
        callback: SelectionObserver
    ): List<DocumentEntity?>? {
        try {
            return documentDao2.getByOrganization(organizationId)
        } catch (e: Exception) {
            // Null on failure lets the caller tell an error apart from an empty list.
            a_2.t(e, callback)
            return null
        }
    }

    suspend fun fetchDocumentsFiltered(
        text: String,
        fromOrganization: String,
        callback: NavigateObserver
    ): List<DocumentEntity?>? {
        try {
            val qparam = text
            return documentDao2.searchByNumber(fromOrganization, qparam)
        } catch (e: Exception) {
            a_2.t(e, callback)
            return null
        }
    }

    suspend fun sendInventory(
        docId: Long,
        docUid: String,
        callback: SelectInventoryLambda
    ) {
        try {
            val containerResult =
                ApiCallWrapper.instance.safeApiCall(CompositeGoodDaoImpl(docId, this, docUid, null)) as ApiResult<*>
            val container = containerResult.data as DocumentContainer
            val simpleNomsResult =
                ApiCallWrapper.instance.safeApiCall(InsertGoodTransaction(this, docUid, container, null)) as ApiResult<*>
            val simpleNoms = simpleNomsResult.data as List<Nomenclature>
            val nomIdToNameMap = HashMap<Long, String>()
            for (n in simpleNoms) {
                nomIdToNameMap.put(n.id!!, n.name!!)
            }

            for (it in container.items) {
                // Quantity is chosen in this order: variance first, then amount divided by
                // purchasePrice, then actualBalance, else zero.
                if (it.variance != null) {
                    it.quantity = it.variance!!
                } else if (it.amount != null && BigDecimal.ZERO != it.amount && it.purchasePrice != null && BigDecimal.ZERO != it.purchasePrice) {
                    // Both values are checked non-null and non-zero, so the ONE fallback is never
                    // used. For example, amount 10 at price 4 gives 2.5.
                    it.quantity = MathUtils.divide(
                        3,
                        it.amount,
                        it.purchasePrice ?: BigDecimal.ONE
                    )!!
                } else if (it.actualBalance != null) {
                    it.quantity = it.actualBalance!!
                } else {
                    it.quantity = BigDecimal.ZERO
                }

                val itemName = it.name
                if (itemName == null || itemName.isEmpty()) {
                    val entity = nomenclatureDao.getById(it.nomenclatureId)
                    var resolved: String? = entity?.name
                    if (resolved == null) resolved = nomIdToNameMap[it.nomenclatureId]
                    it.name = resolved
                }
                // Each item is written as soon as it is resolved.
                inventoryItemDao.update(toInventoryItemEntity(it))
            }
        } catch (e: Exception) {
            a_2.t(e, callback)
        }
    }


    suspend fun fetchItems(
        invoiceNumber: String,
        dateFrom: Long,
        dateTo: Long,
        evneVexId: String,
        onError: SelectionObserver
    ): List<PurchaseInvoice>? {
        // Null signals failure after onError has been notified, so callers can tell it apart from
        // an empty result.
        return try {
            val result = purchaseInvoiceDao.searchByNumber(invoiceNumber, dateFrom, dateTo, evneVexId)
            result
        } catch (exception: Exception) {
            exception.reportError(onError)
            null
        }
    }

    suspend fun fetchDocuments(
        dateFrom: Long,
        dateTo: Long,
        evneVexId: String,
        onError: NavigateObserver
    ): List<PurchaseInvoice>? {
        return try {
            val result = purchaseInvoiceDao.getByDateRange(dateFrom, dateTo, evneVexId)
            result
        } catch (exception: Exception) {
            exception.reportError(onError)
            null
        }
    }


    suspend fun executeDisplacementDocument(
        localId: Long,
        username: String,
        onSuccess: AcceptDocumentOnSuccess,
        onError: AcceptDocumentOnError
    ) {
        try {

            // A missing row makes !! throw NullPointerException, which is reported through onError
            // like any other Exception.
            val doc = displacementDocumentDao.getById(localId)!!.toDisplacementDocument()
            doc.status = DisplacementDocumentStatus.EXECUTED

            val items = displacementItemDao.findByDocumentId(localId).toDisplacementItems()
            // Every item is sent as fully accepted, with its accepted quantity equal to its
            // quantity.
            items.forEach { item ->
                item.acceptedQuantity = item.quantity
            }

            // getOrThrow rethrows a failed call. The cast throws ClassCastException if the
            // response document is not a DisplacementDocument. Both end in onError with the local
            // row left unchanged.
            val accepted = ApiCallWrapper.instance.safeApiCall {
                api.acceptDisplacementDocument(DisplacementDocWrapperTo(doc, items, username))
            }.getOrThrow().document as DisplacementDocument

            // The server's version of the document is what gets stored, and it is marked sent only
            // after the call succeeded.
            val entity = accepted.toDisplacementDocumentEntity()
            entity.sent = true
            displacementDocumentDao.update(entity)

            onSuccess()
        } catch (ex: Exception) {
            ex.reportError(onError)
        } catch (ex: Throwable) {
            ex.logAndReportError(logger, false, 6, onError)
        }
    }


    suspend fun requestDocumentList(evneVexId: String, onError: SelectionObserver): List<Document>? {
        return try {
            documentDao.getByEvneVexId(evneVexId)
        } catch(ex: Exception) {
            onError(ex.message!!)
            null
        }
    }

    suspend fun executeDocument(localId: Long, onSuccess: AcceptDocumentOnComplete, onMessage: AcceptDocumentOnMessage) {
        try {
            val document = documentDao2.getById(localId)!!.toDocument()
            document.status = DocumentStatus.EXECUTED
            // The request carries no trade object id. What gets stored comes from the response,
            // not from this object.
            document.evneVexId = null

            val accepted = ApiCallWrapper.instance.safeApiCall {
                api.acceptDocument(document)
            }.getOrThrow()

            val entity = accepted.toDocumentEntity()
            entity.sent = true
            updateDocument(entity)

            onSuccess()
        } catch (ex: Exception) {
            ex.reportError(onMessage)
        } catch (ex: Throwable) {
            ex.logAndReportError(logger, false, 6, onMessage)
        }
    }

    suspend fun loadItemList(onError: ErrorMessageHandler): List<UnrelatedUpdDto>? {
        return try {
            ApiCallWrapper.instance.safeApiCall {
                api.getListOfUpdUnrelated()
            }.getOrThrow()
        } catch (ex: Exception) {
            ex.reportError(onError)
            null
        }
    }


    /**
     * Throws NullPointerException to the caller if no document has this id, because nothing here
     * catches it.
     */
    suspend fun addDocumentComment(documentId: Long, note: String) {
        val document: DocumentEntity = documentDao2.getById(documentId)!!
        document.note = note
        updateDocument(document)
    }


    suspend fun sendInventoryDocument(
        documentId: Long,
        number: String,
        onSuccess: SendDocumentOnSuccess,
        onError: SendDocumentOnError,
    ) {
        // Exception must be caught before Throwable: the reverse order would make the Exception
        // handler unreachable. Non-Exception throwables go to the second handler.
        try {
            // A missing document or item list fails through !! and ends up in the Exception
            // handler.
            val entity = inventoryDocumentDao.getById(documentId)!!
            val document = entity.toInventoryDocument()
            // Cleared so the request does not carry the local id.
            document.id = null
            val items = inventoryItemDao.getItemsByDocumentId(documentId)!!.toInventoryItems()

            ApiCallWrapper.safeApiCall {
                api.sendInventoryDocument(
                    SendInventoryDocumentRequest(
                        learningMode = false,
                        supplierInvoiceNumber = number,
                        inventoryDocumentItemList = items,
                        inventoryDocument = document
                    )
                )

            }.getOrThrow()

            // Reached only when getOrThrow returns, so a failed send leaves sent false and the
            // document can be sent again.
            entity.sent = true
            inventoryDocumentDao.update(entity)
            onSuccess()
        } catch (e: Exception) {
            e.t(onError = onError)
        } catch (network: Throwable) {
            network.x(logger, onError = onError)
        }
    }

    suspend fun addInventoryComment(documentId: Long,description: String){
        // Throws to the caller if the document is missing. The description is the only field
        // changed.
        val document = inventoryDocumentDao.getById(documentId)!!
        document.description = description
        inventoryDocumentDao.update(document)
    }


    suspend fun sendPurchaseInvoice (
        documentId: Long,
        sourceName: String,
        onSuccess: app.purchaseinvoice.SendDocumentOnSuccess,
        onError: app.purchaseinvoice.SendDocumentOnError
    ){
        try {
            val entity = purchaseInvoiceDao.getById(documentId)!!
            val purchaseInvoice = entity.toPurchaseInvoice()
            val invoiceItems = purchaseInvoiceItemDao.findByDocumentId(documentId)!!
            val invoiceItemsList = invoiceItems.toPurchaseInvoiceItems()
            // Cleared so the request does not carry the local id.
            purchaseInvoice.id = null
            ApiCallWrapper.safeApiCall {
                api.sendPurchaseInvoiceDocument(
                    request =
                    CreatePurchaseInvoiceDocumentRequest(
                        purchaseDocument = purchaseInvoice,
                        purchaseDocumentItemList = invoiceItemsList,
                        supplierInvoiceNumber = sourceName
                    )

                )

            }.getOrThrow()

            // Marked only after the API call succeeds, as for inventory documents.
            entity.sent = true
            purchaseInvoiceDao.update(entity)
            onSuccess()
        } catch (e: Exception) {
            e.t(onError = onError)
        } catch (network: Throwable) {
            network.x(logger, onError = onError)
        }
    }


    // Returns the locally stored documents of the trade object, or null when the sync failed.
    suspend fun syncInventoryDocuments(
        evneVexId: String,
        organizationId: String,
        messageHandler: SyncDataLambda
    ): Any? {
        try {
            // The window runs from two months back to now, e.g. run on March 15 it covers January
            // 15 to March 15.
            val calendarFrom = Calendar.getInstance().apply {
                this.add(Calendar.MONTH, -2)
            }
            val calendarWhere = Calendar.getInstance()
            val remoteDocuments =
                ApiCallWrapper.instance.safeApiCall { api.inventoryDocumentsList(organizationId, calendarFrom, calendarWhere) }.getOrThrow()
            val localDocuments = inventoryDocumentDao.getAll()
            // Only sent copies are replaced; unsent local documents survive the sync. Items go
            // before their document.
            localDocuments.forEach {
                if (it.isSent) {
                    inventoryItemDao.deleteByDocumentId(it.id)
                    inventoryDocumentDao.deleteById(it.id)
                }
            }
            remoteDocuments.forEach {
                // Marking them sent lets the next sync delete and replace them.
                inventoryDocumentDao.insert(toInventoryDocumentEntity(it).apply { isSent = true })
            }

            // The list was fetched by organization; filtering by trade object happens here, and
            // unsent local documents are included.
            return inventoryDocumentDao.getByEvneVexId(evneVexId)
        } catch (e: Exception) {
            a_2.t(e, messageHandler)
        } catch (t: Throwable) {
            a_2.x(t, logger, false, 6, messageHandler)
        }
        return null
    }

    suspend fun syncPurchaseInvoices(
        from: String,
        where: String,
        messageHandler: SyncDataMessageHandler
    ) {
        try {
            val remotePurchaseInvoices = ApiCallWrapper.instance.safeApiCall {
                api.purchaseInvoicesList(
                    from = from,
                    where = where
                )
            }.getOrThrow()

            // Runs only after a successful fetch, so a failure keeps the previous copies.
            purchaseInvoiceDao.deleteSent()

            remotePurchaseInvoices.forEach { invoice ->
                if (invoice.status == PurchaseInvoiceDocumentStatus.DRAFT)
                    purchaseInvoiceDao.insert(toPurchaseInvoiceEntity(invoice).apply { isSent = true })
            }
        } catch (e: Exception) {
            a_2.t(e, messageHandler)
        } catch (t: Throwable) {
            a_2.x(t, logger, false, 6, messageHandler)
        }
    }


    suspend fun sendPurchaseOrders(
        evneVexId: String,
        organizationId: String,
        syncDataCallback: app.nav.SyncDataCallback
    ): List<PurchaseOrderDocumentEntity>? {
        try {
            // The window runs from one calendar month back to now. On 31 March it starts on the
            // last day of February, because Calendar clamps the day.
            val dateFrom = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
            val dateTo = Calendar.getInstance()
            val responseList = ApiCallWrapper.safeApiCall {
                api.getPurchaseOrdersList(organizationId, dateFrom, dateTo)
            }.getOrThrow()

            // Delete previously sent POs
            for (doc in documentDao.getAll()) {
                // Only sent orders are dropped, so unsent local ones survive the reload. Items are
                // deleted first so none are left pointing at a removed document.
                if (doc.isSent) {
                    documentItemDao.deleteByDocumentId(doc.id)
                    documentDao.deleteById(doc.id)
                }
            }

            // Save newly loaded POs
            responseList.forEach { container ->
                container.document ?: return@forEach
                val documentEntity = container.document!!.toPurchaseOrderDocumentEntity().apply {
                    // Marked sent so that the next sync deletes and reloads it.
                    isSent = true
                }
                documentDao.insert(documentEntity)

                container.items.forEach { item ->
                    item.documentId = documentEntity.id
                    val itemEntity = PurchaseOrderItemEntity(
                        id = item.id!!,
                        documentId = item.documentId,
                        nomenclatureId = item.nomenclatureId,
                        name = item.name,
                        vendorCode = item.vendorCode,
                        barcode = item.barcode,
                        unitCode = item.unitCode,
                        purchasePrice = item.purchasePrice,
                        quantity = item.quantity,
                        amount = item.amount
                    )
                    documentItemDao.insert(itemEntity)
                }
            }

            // Get PO by TO
            return documentDao.getByEvneVexId(evneVexId)
        } catch (e: Exception) {
            // Any failed call or save is reported through the callback, and null tells the caller
            // that nothing was returned.
            handleSyncError(e, syncDataCallback)
            return null
        }
    }

    suspend fun syncDocuments(
        type: String,
        organizationId: String,
        syncDataCallback: app.supply.SyncDataCallback
    ): ArrayList<DocumentEntity>? {
        try {
            val dateFrom = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
            val dateTo = Calendar.getInstance()
            val responseList = ApiCallWrapper.safeApiCall {
                api.listSupplyDocuments(organizationId, dateFrom, dateTo, type)
            }.getOrThrow()

            // Delete previously sent docs
            for (doc in documentDao2.getByType(DocumentType.DISPLACEMENT)) {
                if (doc.isSent) documentDao2.deleteById(doc.id)
            }

            // Save newly loaded docs
            for (doc in responseList) {
                val documentEntity = doc.toDocumentEntity()
                // Drafts stay unsent, so the sent-only cleanup above never removes them. Every
                // other status is marked sent and is replaced on the next sync.
                if (documentEntity.status != DocumentStatus.DRAFT) {
                    documentEntity.isSent = true
                }
                // Every record saved here is flagged as coming from the server, drafts included.
                documentEntity.isFromServer = true
                documentDao2.insert(documentEntity)
            }

            // Get docs for the given to
            val documents = documentDao2.getByOrganization(organizationId)
            // A document is kept if any of its items matches the current trade object. Drafts are
            // matched on the item's trade object and other statuses on the receiving trade object.
            val filteredDocuments = documents?.filterTo(ArrayList<DocumentEntity>()) { document ->
                document.items!!.any { item ->
                    if (document.status == DocumentStatus.DRAFT) {
                        item.evneVexId == userContext.requiredToId()
                    } else {
                        item.receiverEvneVexId == userContext.requiredToId()
                    }
                }
            }
            return filteredDocuments
        } catch (e: Exception) {
            handleSyncError(e, syncDataCallback)
            return null
        } catch (throwable: Throwable) {
            // Errors that are not Exceptions are only logged here and never reach handleSyncError.
            logSyncError(throwable, logger, false, 6, syncDataCallback)
            return null
        }
    }
}
