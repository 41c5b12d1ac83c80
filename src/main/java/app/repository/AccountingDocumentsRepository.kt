/*
 * Keeps the device's stored supply, displacement, inventory, purchase invoice and purchase order
 * documents in step with the user's edits and with the backend. Edits arrive as
 * CalretecDataWrapper entries. Each entry is looked up through nomenclatureDao, its item row is
 * inserted or changed, and a recomputed amount is written to the document row. Send and execute
 * methods convert entities with the companion converters, call the backend through ApiCallWrapper,
 * and set isSent only after getOrThrow returns. Sync methods fetch server lists, delete local rows
 * already flagged isSent, insert the server copies and read back from the DAO. Failures reach the
 * caller's String callback.
 */
package app.repository

import app.common.log.FileLogger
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
import app.inventory2.InventoryDocumentWrapper
import app.net.result.ApiResult
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.model.SupplyDocumentWrapper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocument
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocumentStatus
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementItem
import com.melrinia.cashdesk.android.core.documents.document.Document
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.core.documents.document.beans.Attribute
import com.melrinia.cashdesk.android.core.documents.document.enums.AttributeName
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryDocument
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryItem
import com.melrinia.cashdesk.android.core.documents.new_upd.EdiDocument
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiUniversalTransferDocumentContent
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoice
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceDocumentStatus
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceItem
import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderDocument
import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderItem
import com.melrinia.cashdesk.android.core.utils.MathUtils
import model.DataWrapper
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import com.melrinia.cashdesk.android.db.entity.DisplacementItemEntity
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
import java.math.BigDecimal.ZERO
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.CancellationException
import org.spongycastle.asn1.cmc.reportTo
import org.spongycastle.asn1.cmc.logAndReportTo
import purchase.invoice.ContractorSelection

/**
 * documentDao2 holds DocumentEntity supply documents, whose items sit in the entity's items list.
 * documentDao and documentItemDao hold purchase orders with separate item rows, and the two names
 * are easy to confuse. nomenclatureDao is the local nomenclature source for names, prices and
 * codes. attributeDao supplies the features copied into new invoice and displacement items.
 * userContext gives the current trade object and the INVENTORY_DISPLAY preference. The UserContext
 * passed to the createOrUpdate document methods is used there instead of this field.
 */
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
    val logger: FileLogger,
    val api: AccountingDocumentsApi,
) {

    /**
     * Добавляет номенклатуры в документ [document] из обертки [data].
     * Также изменяет временной id (temporalId).
     */
    suspend fun applyCalretecToDocument(currentTradeObjectId: Long?, document: DocumentEntity, data: CalretecDataWrapper, isForcePositionsStatuses: Boolean) {
        // Works on the in-memory items list and writes the whole document once at the end.
        // document.items must therefore be non-null, must be a MutableList at runtime, and every
        // item must have a temporalId. The maximum temporalId is recomputed for each entry, so
        // items added earlier in this loop count. With temporalIds 1 and 4, two new entries get 5
        // and 6; an empty list starts new items at 1.
        data.data.forEach { entry ->
            val maxTemporalId = document.items!!.map { it.temporalId!! }.maxOrNull() ?: 0L

            // An existing item matches only on the same nomenclatureId and the same relatedId as
            // currentTradeObjectId. One nomenclature can therefore appear once per related trade
            // object.
            val temoralItem = document.items!!.find {
                it.nomenclatureId == entry.value.nomenclatureId
                        && it.relatedId == currentTradeObjectId
            }

            if (temoralItem == null) {
                // A new item copies the document's id and its sender and receiver trade objects,
                // and takes quantity and both prices from the entry. It is always typed
                // DISPLACEMENT, whatever the document holds.
                val newItem = DocumentItem(
                    name = entry.value.name,
                    documentType = DocumentType.DISPLACEMENT,
                    evneVexId = document.evneVexId,
                    relatedId = currentTradeObjectId,
                    temporalId = maxTemporalId + 1,
                    receiverEvneVexId = document.receiverEvneVexId,
                    documentId = document.id,
                    nomenclatureId = entry.value.nomenclatureId,
                    quantity = entry.value.quantity,
                    sellingPrice = entry.value.price,
                    purchasePrice = entry.value.purchasePrice)

                (document.items as MutableList<DocumentItem>).add(newItem)
            } else {
                // With isForcePositionsStatuses, the entry quantity is added to the item's
                // quantity (2 plus 3 gives 5); without it, the entry quantity replaces it (3).
                // Either way the entry must carry a quantity, and the same object is written back
                // at its own index.
                if (isForcePositionsStatuses) {
                    temoralItem.quantity = MathUtils.sum(temoralItem.quantity!!, entry.value.quantity!!)
                    (document.items as MutableList<DocumentItem>)[document.items!!.indexOf(temoralItem)] = temoralItem
                } else {
                    temoralItem.quantity = entry.value.quantity!!
                    (document.items as MutableList<DocumentItem>)[document.items!!.indexOf(temoralItem)] = temoralItem
                }
            }
        }

        // Nothing is stored until every entry has been applied. An exception on one entry leaves
        // the stored document unchanged.
        updateDocument(document)
    }

    /**
     * Создает или изменяет документ инвентаризации
     * @param existDocumentId - Идентификатор существующего документа или null, если документ новый
     */
    suspend fun createOrUpdateInventoryDocument(existDocumentId: Long?, documentWrapper: InventoryDocumentWrapper, context: UserContext): Long? {
        // Returns the id of the inventory document: the insert result for a new one, or the passed
        // id for an existing one. Both branches need documentDate. A new document also needs the
        // context's current organization and trade object, starts with a zero amount and records
        // the context user as responsible.
        return if (documentWrapper.create) {
            val newDocument = InventoryDocumentEntity(
                organizationId = context.currentOrganization!!,
                evneVexId = context.currentTradeOject!!,
                documentNumber = documentWrapper.documentNumber.toString(),
                documentDate = documentWrapper.documentDate!!.toLong(),
                responsibleUserId = context.userId,
                responsiblePerson = context.shortFio(),
                amount = BigDecimal.ZERO
            )

            inventoryDocumentDao.insert(newDocument)
        } else {
            // Only the number and date of an existing document change. existDocumentId must be
            // non-null and point to a stored row, otherwise the double-bang throws.
            val document = inventoryDocumentDao.getById(existDocumentId!!)!!
            document.documentNumber = documentWrapper.documentNumber.toString()
            document.documentDate = documentWrapper.documentDate!!.toLong()
            inventoryDocumentDao.update(document)
            existDocumentId
        }
    }


    /**
     * Merges the wrapper's entries into the items of inventory document offlineId, then stores a
     * new document amount. Every entry's nomenclature must exist locally. An existing item changes
     * only when the entry has both quantity and purchasePrice. With changePreviousValues, the
     * entry's values are added to the item's quantity and amount; otherwise they replace them.
     * Line amounts are quantity times purchasePrice at scale 2.
     */
    suspend fun createOrUpdateInventoryItem(
        offlineId: Long,
        calretecDataWrapper: CalretecDataWrapper,
        changePreviousValues: Boolean
    ) {
        // sumAmount is the total carried across entries; entries without quantity or purchasePrice
        // leave it as it was. Without changePreviousValues, entries of 2 at 10.00 and 3 at 5.00
        // give 20.00 and then 35.00, which becomes the document amount.
        var sumAmount = BigDecimal.ZERO
        // The document is read once, before any item is written. Its stored amount is the base
        // that the changePreviousValues branch adds to.
        val doc = inventoryDocumentDao.getById(offlineId)
        for (element in calretecDataWrapper.data) {
            val nomenclature = nomenclatureDao.getById(element.value.nomenclatureId)!!
            var tmpSumAmount = sumAmount
            val existingItem = inventoryItemDao.findByDocumentAndNomenclature(offlineId, nomenclature.id)
            if (existingItem != null) {
                if (element.value.quantity!= null && element.value.purchasePrice!= null){
                    if (changePreviousValues) {
                        existingItem.quantity = MathUtils.sum(
                            *arrayOf(
                                existingItem.quantity!!,
                                element.value.quantity!!
                            )
                        )
                        existingItem.amount = MathUtils.sum(
                            *arrayOf(
                                existingItem.amount!!,
                                MathUtils.multiply(2, *arrayOf(element.value.quantity!!, element.value.purchasePrice!!))
                            )
                        )
                    }else {
                        existingItem.quantity = element.value.quantity!!
                        existingItem.amount = MathUtils.multiply(2, *arrayOf(element.value.quantity!!, element.value.purchasePrice!!))
                    }
                    inventoryItemDao.update(existingItem)
                }
            }else{
                // A new item takes its name, codes and both prices from the local nomenclature,
                // falling back to the entry name and to zero prices. Its quantity is one when the
                // entry has none. Its amount is zero when the nomenclature has no purchase price.
                // Otherwise the amount is quantity times the selling price when the
                // INVENTORY_DISPLAY preference is on, or times the purchase price when it is off.
                // Example: quantity 4, purchase price 2.50 and the preference off give 10.00.
                var item = InventoryItemEntity(
                    documentId = offlineId,
                    nomenclatureId = nomenclature.id,
                    name = nomenclature.name ?: element.value.name,
                    vendorCode = nomenclature.vendorCode,
                    barcode = nomenclature.barcode,
                    unitCode = nomenclature.unitCode,
                    purchasePrice = nomenclature.purchasePrice ?: BigDecimal.ZERO,
                    sellingPrice = nomenclature.sellingPrice ?: BigDecimal.ZERO,
                    quantity = element.value.quantity ?: BigDecimal.ONE,
                    amount = if (nomenclature.purchasePrice == null) BigDecimal.ZERO else
                        MathUtils.multiply(*arrayOf(
                            element.value.quantity ?: BigDecimal.ONE,
                            if (userContext.getBooleanProperty(BoolPref.INVENTORY_DISPLAY)) nomenclature.sellingPrice?: BigDecimal.ZERO else nomenclature.purchasePrice?: BigDecimal.ZERO))
                )
                inventoryItemDao.insert(
                    item
                )
            }
            if (changePreviousValues){
                if (element.value.quantity!= null && element.value.purchasePrice!= null){
                    // Based on the amount stored in the document, not on the running sum
                    tmpSumAmount = MathUtils.sum(
                        *arrayOf(
                            doc!!.amount ?: BigDecimal.ZERO,
                            MathUtils.multiply(2, *arrayOf(element.value.quantity!!, element.value.purchasePrice!!))
                        )
                    )
                }
            }else {
                if (element.value.quantity!= null && element.value.purchasePrice!= null){
                    tmpSumAmount = MathUtils.sum(
                        *arrayOf(
                            sumAmount,
                            MathUtils.multiply(2, *arrayOf(element.value.quantity!!, element.value.purchasePrice!!))
                        )
                    )
                }
            }

            sumAmount = tmpSumAmount
        }
        // If no entry carried both quantity and purchasePrice, sumAmount never moved from zero, so
        // the document amount becomes zero in either mode.
        doc!!.amount = sumAmount
        inventoryDocumentDao.update(doc)
    }

    /**
     * Applies the same merge as for inventory items to purchase order orderId and its separate
     * item rows, with multiple playing the part of changePreviousValues. Every entry's
     * nomenclature must exist locally, and the order must exist for the final amount to be stored.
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
            // Despite its name, this holds the entry's purchase price per unit. Quantity times
            // this value gives the line amount, which is used for both the item and the order
            // total.
            val amount = item.purchasePrice
            if (response == null) {
                // A new row takes its price from the nomenclature, not from the entry. Its name
                // comes from the nomenclature, then the entry, then an empty string. With no
                // nomenclature price, the row's price and amount are zero. Otherwise the amount is
                // quantity, defaulting to one, times that price.
                val price = nomenclature.purchasePrice ?: BigDecimal.ZERO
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
                    vendorCode = nomenclature.vendorCode,
                    barcode = nomenclature.barcode,
                    unitCode = nomenclature.unitCode,
                    quantity = quantity ?: BigDecimal.ONE,
                    purchasePrice = price,
                    amount = total,
                    name = itemName

                )
                documentItemDao.insert(entity)
            } else {
                // Both quantity and price must be present, otherwise the existing item is left
                // unchanged. In this mode they add up: 2 and 100 plus 3 at 50 give 5 and 250.
                if (multiple) {
                    if (quantity != null && amount != null) {
                        response.quantity =
                            MathUtils.sum(response.quantity, quantity)
                        response.amount =
                            MathUtils.sum(response.amount, MathUtils.multiply(2, quantity, amount))
                        documentItemDao.update(response)
                    }
                } else {
                    if (quantity != null && amount != null) {
                        response.quantity = quantity
                        response.amount = MathUtils.multiply(2, quantity, amount)
                        documentItemDao.update(response)
                    }
                }
            }

            // Without multiple, the total runs over the entries: 4 at 12.50 and 1 at 3.00 give
            // 50.00 and then 53.00. With multiple, each contributing entry is added to the amount
            // the order had when it was read. Entries missing quantity or price never change the
            // total. If none contributes, the order amount is set to zero.
            if (multiple) {
                if (quantity != null && amount != null) {
                    totalAmount =
                        MathUtils.sum(
                            order!!.amount,
                            MathUtils.multiply(2, quantity, amount)
                        )
                }
            } else {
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
     * Returns the invoice id: the insert result for a new invoice, or the passed id after an edit.
     * The contractor comes from contractorInfo and is null when none is selected; on edit, that
     * also clears a stored contractor. documentDate must be set in both branches. A new invoice
     * also needs the context's current organization and trade object, and starts with no related
     * documents.
     */
    suspend fun createOrUpdatePurchaseInvoiceDocument(id: Long?, receptionParam: ContractorSelection, context: UserContext): Long? {
        if (receptionParam.create) {
            val entity = PurchaseInvoiceEntity(
                documentDate = receptionParam.documentDate!!,
                documentNumber = receptionParam.documentNumber.toString(),
                organizationId = context.currentOrganization!!,
                evneVexId = context.currentTradeOject!!,
                responsiblePerson = context.shortFio(),
                contractorId = receptionParam.contractorInfo?.id,
                relatedDocuments = mutableListOf()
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
     * Merges the wrapper's entries into the items of purchase invoice purchaseInvoiceDocId, then
     * stores its purchase and selling totals. A missing entry quantity counts as one throughout.
     * An existing item changes only when the entry has both quantity and purchasePrice. With
     * addition, the entry's values are added to the item's quantity and amount; otherwise both are
     * replaced. The amount is quantity times the entry's purchasePrice at scale 2.
     */
    suspend fun createOrUpdatePurchaseInvoiceItem(
        purchaseInvoiceDocId: Long,
        wrapper: CalretecDataWrapper,
        addition: Boolean,
    ) {
        var purchaseAmount = BigDecimal.ZERO
        var amount = BigDecimal.ZERO

        val purchaseInvoice = purchaseInvoiceDao.getById(purchaseInvoiceDocId)

        for (i in wrapper.data) {
            val data = i.value
            val nomenclature = nomenclatureDao.getById(data.nomenclatureId)!!
            val item = purchaseInvoiceItemDao.findByDocumentAndNomenclature(purchaseInvoiceDocId, nomenclature.id!!)

            val quantity = data.quantity ?: BigDecimal.ONE
            val sellingPrice = data.price

            // A new item's VAT amount is the nomenclature purchase price divided by 120 at scale
            // 2, times the nomenclature VAT value. It is null when either value is missing.
            // Example: price 240.00 and VAT value 20 give 2.00 times 20, which is 40.00. The item
            // gets a fresh random uuid, and its remaining quantity starts equal to its quantity.
            // An empty vendor code is stored as null, and the nomenclature features are copied
            // from attributeDao.
            if(item == null) {
                val vat = nomenclature.vatValue
                val vatValue = if (nomenclature.purchasePrice != null && vat != null) MathUtils.multiply(
                    MathUtils.divide(
                        2,
                        nomenclature.purchasePrice!!,
                        BigDecimal.valueOf(120L)
                    )!!, vat) else null
                val item = PurchaseInvoiceItemEntity(
                    uuid = UUID.randomUUID().toString(),
                    quantity = quantity,
                    vatAmount = vatValue,
                    remainQuantity = quantity,
                    name = nomenclature.name ?: data.name,
                    vatValue = nomenclature.vatValue?.toLong(),
                    validEndTime = nomenclature.expirationDate,
                    documentId = purchaseInvoiceDocId,
                    nomenclatureId = nomenclature.id!!,
                    vendorCode = if (nomenclature.vendorCode.isNullOrEmpty()) null else nomenclature.vendorCode,
                    barcode = nomenclature.barcode,
                    unitCode = nomenclature.unitCode?.toString(),
                    purchasePrice = nomenclature.purchasePrice,
                    sellingPrice = data.price,
                    amount = if (nomenclature.purchasePrice == null) BigDecimal.ZERO else MathUtils.multiply(
                        quantity,
                        nomenclature.purchasePrice!!
                    ),
                    nomenclatureFeatures = attributeDao.findByNomenclatureId(nomenclature.id!!).map {
                        NomenclatureFeature(
                            nomenclatureId = it.nomenclatureId,
                            featureId = it.featureId,
                            value = it.value
                        )
                    }
                )
                purchaseInvoiceItemDao.insert(item)
            } else {
                if (data.quantity != null && data.purchasePrice != null) {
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
                    // Only entries carrying both quantity and purchasePrice count toward the
                    // purchase total. Without addition, the total runs over the entries. With
                    // addition, each such entry is added to the purchase amount the invoice had
                    // when it was read.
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

            // The selling total takes every entry, so each entry must carry both quantity and
            // price or the double-bangs throw. Without addition, 2 at 15.00 and 1 at 4.50 give
            // 30.00 and then 34.50. With addition, each entry adds to the invoice's stored selling
            // amount instead.
            amount = MathUtils.sum(
                if (addition) purchaseInvoice!!.sellingAmount ?: BigDecimal.ZERO else amount,
                MathUtils.multiply(2, data.quantity!!, sellingPrice!!))

        }
        // Both totals are stored in one update after all entries are processed; the invoice must
        // exist.
        purchaseInvoice!!.purchaseAmount = purchaseAmount
        purchaseInvoice.sellingAmount = amount
        purchaseInvoiceDao.update(purchaseInvoice)
    }


    /**
     * Sends the displacement container for documentId to the backend with contractorId and waits
     * for the response; nothing local is read or written. onSuccess runs only if the call returns
     * without throwing. An Exception goes to reportTo with onError, and any other Throwable is
     * also logged through logger.
     */
    suspend fun processDisplacementDocument(
        contractorId: String,
        documentId: Long,
        container: DocumentContainer<DisplacementDocument, DisplacementItem>,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        try {
            ApiCallWrapper.safeApiCall {
                api.updateDisplacementDocument(documentId, contractorId, container).await()
            }
            onSuccess()
        } catch (e: Exception) {
            e.reportTo(onError)
        } catch (e: Throwable) {
            e.logAndReportTo(logger, onError)
        }
    }

    /**
     * Downloads displacement document documentId of the organization, fetches nomenclatures for
     * it, and inserts each of its items locally. Both requests end in getOrThrow, so a failed
     * request stops the method before any item is stored, and the error goes to onNotFound. Every
     * returned nomenclature must carry an id and a name for the lookup map. Every item must have
     * an id and a documentId for toDisplacementItemEntity.
     */
    suspend fun loadDisplacementItems(
        documentId: Long,
        organizationId: String,
        onNotFound: (String) -> Unit
    ) {
        try {
            val container = ApiCallWrapper.safeApiCall {
                api.getDisplacementDocument(organizationId, documentId).await()
            }.getOrThrow()
            val items = ApiCallWrapper.safeApiCall {
                DisplacementNomenclatureFetch(this, organizationId, container)()
            }.getOrThrow()
            val nameMap = HashMap<Long, String>()
            for (nom in items) {
                val id = nom.id!!
                val name = nom.name!!
                nameMap[id] = name
            }
            for (movement in container.items) {
                // Missing names come from the local nomenclature, else from the loaded one
                if (movement.name.isNullOrEmpty()) {
                    movement.name = nomenclatureDao.getById(movement.nomenclatureId)?.name
                        ?: nameMap[movement.nomenclatureId]
                }
                displacementItemDao.insert(toDisplacementItemEntity(movement))
            }
        } catch (e: Exception) {
            e.reportTo(onNotFound)
        }
    }

    /**
     * Returns the stored displacement documents of organization filter, or null after passing the
     * error to onNotFound. CancellationException is rethrown first, so that coroutine cancellation
     * is not reported as a load error.
     */
    suspend fun loadDisplacementDocuments(
        filter: String,
        onNotFound: (String) -> Unit
    ): List<DisplacementDocumentEntity>? {
        return try {
            displacementDocumentDao.getByOrganizationId(filter)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.reportTo(onNotFound)
            null
        }
    }

    /**
     * Handles errors the same way as loadDisplacementDocuments. The DAO receives documentId first
     * and the organization filter second.
     */
    suspend fun searchDisplacementDocuments(
        filter: String,
        documentId: String,
        onNotFound: (String) -> Unit
    ): List<DisplacementDocumentEntity>? {
        return try {
            displacementDocumentDao.searchByDocumentNumber(documentId, filter)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.reportTo(onNotFound)
            null
        }
    }


    /**
     * Downloads supply document docId, fills in item names, derives the header trade objects from
     * its items, and writes it with documentDao2.update. An absent or empty item list ends the
     * call before anything is written. Names already present are kept. Missing names come from the
     * local nomenclature first and the downloaded list second, and stay null if neither knows the
     * id. Any failure goes to callback, including a downloaded nomenclature without an id or name.
     */
    suspend fun fetchDocumentDetails(
        docId: Long,
        docUid: String,
        callback: (String) -> Unit
    ) {
        try {
            val result =
                ApiCallWrapper.instance.safeApiCall { getDocumentDetails(docId, docUid) }
            val doc = result.getOrThrow()
            val items = doc.items
            if (items.isNullOrEmpty()) return

            // Resolve names for items by nomenclatureId
            val ids = items.filter { it.nomenclatureId != null }.map { it.nomenclatureId!! }
            if (!ids.isNullOrEmpty()) {
                val nomsRes =
                    ApiCallWrapper.instance.safeApiCall { LocalDocumentDetailsRequestContinuation(this, docUid, ids).execute() }
                val noms = nomsRes.getOrThrow()
                val map = HashMap<Long, String>()
                for (n in noms) {
                    map.put(n.id!!, n.name!!)
                }

                for (it in items) {
                    val current = it.name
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
            // Only non-draft documents are flagged as sent and as coming from the server. A draft
            // keeps the values the converted entity had for those flags.
            if (entity.status != DocumentStatus.DRAFT) {
                entity.isSent = true
                entity.fromServer = true
            }
            val tobj = entity.items
            // The document takes the evneVexId of the first item that has one. It is null when
            // no item has one or items is null.
            entity.evneVexId = tobj?.firstOrNull { it -> it.evneVexId != null }?.evneVexId
            // The receiver trade object is chosen the same way, from the first item that has one.
            val rtobj = entity.items
            entity.receiverEvneVexId =
                rtobj?.firstOrNull { it -> it.receiverEvneVexId != null }?.receiverEvneVexId
            documentDao2.update(entity)
        } catch (e: Exception) {
            e.reportTo(callback)
        }
    }

    /**
     * Returns the organization's stored supply documents, or null after the error is passed to
     * callback.
     */
    suspend fun fetchDocuments(
        organizationId: String,
        callback: (String) -> Unit
    ): List<DocumentEntity>? {
        try {
            return documentDao2.getByOrganization(organizationId)
        } catch (e: Exception) {
            e.reportTo(callback)
            return null
        }
    }

    /**
     * Searches the organization's supply documents by number text. A failure goes to callback and
     * gives null.
     */
    suspend fun fetchDocumentsFiltered(
        text: String,
        fromOrganization: String,
        callback: (String) -> Unit
    ): List<DocumentEntity>? {
        try {
            val qparam = text
            return documentDao2.searchByNumber(fromOrganization, qparam)
        } catch (e: Exception) {
            e.reportTo(callback)
            return null
        }
    }

    /**
     * Downloads inventory document docId with its items and the nomenclatures they use. It then
     * rewrites each stored item with a recomputed quantity and a filled-in name. Both downloads
     * finish before any row is updated, so a failed request leaves the stored items untouched.
     * Each downloaded item must carry a non-null id for toInventoryItemEntity.
     */
    suspend fun sendInventory(
        docId: Long,
        docUid: String,
        callback: (String) -> Unit
    ) {
        try {
            val containerResult =
                ApiCallWrapper.instance.safeApiCall { InventoryDetailsLoader(docId, this, docUid)() }
            val container = containerResult.getOrThrow()
            val simpleNomsResult =
                ApiCallWrapper.instance.safeApiCall { NomenclatureListLoader(this, docUid, container)() }
            val simpleNoms = simpleNomsResult.getOrThrow()
            val nomIdToNameMap = HashMap<Long, String>()
            for (n in simpleNoms) {
                nomIdToNameMap.put(n.id!!, n.name!!)
            }

            // Quantity comes from the first available source. The order is variance, then amount
            // divided by purchasePrice at scale 3 when both are set and differ from ZERO, then
            // actualBalance, then zero. Example: no variance, amount 25.50 and purchase price 8.50
            // give 3.000.
            for (it in container.items) {
                if (it.variance != null) {
                    it.quantity = it.variance!!
                } else if (it.amount != null && BigDecimal.ZERO != it.amount && it.purchasePrice != null && BigDecimal.ZERO != it.purchasePrice) {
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

                // Missing or empty names are resolved from the local nomenclature first and from
                // the downloaded list second.
                val itemName = it.name
                if (itemName == null || itemName.isEmpty()) {
                    val entity = nomenclatureDao.getById(it.nomenclatureId)
                    var resolved: String? = entity?.name
                    if (resolved == null) resolved = nomIdToNameMap[it.nomenclatureId]
                    it.name = resolved
                }
                inventoryItemDao.update(toInventoryItemEntity(it))
            }
        } catch (e: Exception) {
            e.reportTo(callback)
        }
    }


    /**
     * Searches the stored purchase invoices of trade object evneVexId by number, within dateFrom
     * to dateTo. On failure, onError gets the message and the result is null.
     */
    suspend fun fetchItems(
        invoiceNumber: String,
        dateFrom: Long,
        dateTo: Long,
        evneVexId: String,
        onError: (String) -> Unit
    ): List<PurchaseInvoiceEntity>? {
        return try {
            val result = purchaseInvoiceDao.searchByNumber(invoiceNumber, dateFrom, dateTo, evneVexId)
            result
        } catch (exception: Exception) {
            exception.reportTo(onError)
            null
        }
    }

    /**
     * Overload of fetchDocuments for purchase invoices. Returns all invoices of trade object
     * evneVexId in the date range, or null after onError.
     */
    suspend fun fetchDocuments(
        dateFrom: Long,
        dateTo: Long,
        evneVexId: String,
        onError: (String) -> Unit
    ): List<PurchaseInvoiceEntity>? {
        return try {
            val result = purchaseInvoiceDao.getByDateRange(dateFrom, dateTo, evneVexId)
            result
        } catch (exception: Exception) {
            exception.reportTo(onError)
            null
        }
    }


    /**
     * Accepts stored displacement document localId in full. The transfer copy is marked EXECUTED,
     * and every item's acceptedQuantity is set to its quantity before the accept call. Local rows
     * change only after the call succeeds. Then the document returned by the server, which must be
     * a DisplacementDocument, is written over the stored header with isSent set. The item rows are
     * not rewritten here.
     */
    suspend fun executeDisplacementDocument(
        localId: Long,
        organizationId: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        try {

            val doc = toDisplacementDocument(displacementDocumentDao.getById(localId)!!)
            doc.status = DisplacementDocumentStatus.EXECUTED

            val items = toDisplacementItems(displacementItemDao.findByDocumentId(localId))
            items.forEach { item ->
                item.acceptedQuantity = item.quantity
            }

            val accepted = ApiCallWrapper.instance.safeApiCall {
                AcceptDisplacementDocumentCall(doc, this, organizationId, items).execute()
            }.getOrThrow().document as DisplacementDocument

            val entity = toDisplacementDocumentEntity(accepted)
            entity.isSent = true
            displacementDocumentDao.update(entity)

            onSuccess()
        } catch (ex: Exception) {
            ex.reportTo(onError)
        } catch (ex: Throwable) {
            ex.logAndReportTo(logger, onError)
        }
    }


    /**
     * Returns the purchase orders stored for trade object evneVexId, or null after passing the
     * exception message to onError.
     */
    suspend fun requestDocumentList(evneVexId: String, onError: (String) -> Unit): List<PurchaseOrderDocumentEntity>? {
        return try {
            documentDao.getByTradeObjectId(evneVexId)
        } catch(ex: Exception) {
            onError(ex.message!!)
            null
        }
    }

    /**
     * Marks the transfer copy of supply document localId EXECUTED and clears its evneVexId before
     * sending it. The stored row changes only after the call succeeds. Then the server's returned
     * document is converted, flagged isSent and stored through updateDocument. An Exception goes
     * to reportTo, and any other Throwable is also logged.
     */
    suspend fun executeDocument(localId: Long, onSuccess: () -> Unit, onMessage: (String) -> Unit) {
        try {
            val document = toDocument(documentDao2.getById(localId)!!)
            document.status = DocumentStatus.EXECUTED
            document.evneVexId = null

            val accepted = ApiCallWrapper.instance.safeApiCall {
                AcceptDocumentCall(this, document)()
            }.getOrThrow()

            val entity = toDocumentEntity(accepted)
            entity.isSent = true
            updateDocument(entity)

            onSuccess()
        } catch (ex: Exception) {
            ex.reportTo(onMessage)
        } catch (ex: Throwable) {
            ex.logAndReportTo(logger, onMessage)
        }
    }

    /**
     * Returns the EdiDocument list loaded by UnrelatedUpdListCoroutine, or null after the error
     * reaches onError.
     */
    suspend fun loadItemList(onError: (String) -> Unit): List<EdiDocument<EdiUniversalTransferDocumentContent>>? {
        return try {
            ApiCallWrapper.instance.safeApiCall {
                UnrelatedUpdListCoroutine(this)()
            }.getOrThrow()
        } catch (ex: Exception) {
            ex.reportTo(onError)
            null
        }
    }


    /**
     * Replaces the note of stored supply document documentId; the document must exist.
     */
    suspend fun addDocumentComment(documentId: Long, note: String) {
        val document: DocumentEntity = documentDao2.getById(documentId)!!
        document.note = note
        updateDocument(document)
    }


    /**
     * Sends stored inventory document documentId with its stored items and the given number. The
     * transfer copy has its id cleared, but the local row keeps its id. The local row is flagged
     * isSent only after getOrThrow returns, so on failure it stays unsent. The stored item list
     * must exist.
     */
    suspend fun sendInventoryDocument(
        documentId: Long,
        number: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit,
    ) {
        try {
            val entity = inventoryDocumentDao.getById(documentId)!!
            val document = toInventoryDocument(entity)
            document.id = null
            val items = toInventoryItems(inventoryItemDao.getItemsByDocumentId(documentId)!!)

            ApiCallWrapper.safeApiCall {
                SendInventoryDocumentFunction(items, this, number, document)()

            }.getOrThrow()

            entity.isSent = true
            inventoryDocumentDao.update(entity)
            onSuccess()
        } catch (e: Exception) {
            e.reportTo(onError = onError)
        } catch (network: Throwable) {
            network.logAndReportTo(logger, onError = onError)
        }
    }

    /**
     * Replaces the description of inventory document documentId; the document must exist.
     */
    suspend fun addInventoryComment(documentId: Long,description: String){
        val document = inventoryDocumentDao.getById(documentId)!!
        document.description = description
        inventoryDocumentDao.update(document)
    }


    /**
     * Sends stored purchase invoice documentId with its items and sourceName. The transfer copy
     * goes without its local id, and the local row is flagged isSent only after the call succeeds.
     */
    suspend fun sendPurchaseInvoice (
        documentId: Long,
        sourceName: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ){
        try {
            val entity = purchaseInvoiceDao.getById(documentId)!!
            val purchaseInvoice = toPurchaseInvoice(entity)
            val invoiceItems = purchaseInvoiceItemDao.findByDocumentId(documentId)!!
            val invoiceItemsList = toPurchaseInvoiceItems(invoiceItems)
            purchaseInvoice.id = null
            ApiCallWrapper.safeApiCall {
                sendPurchaseInvoiceDocument(purchaseInvoice, invoiceItemsList, sourceName)

            }.getOrThrow()

            entity.isSent = true
            purchaseInvoiceDao.update(entity)
            onSuccess()
        } catch (e: Exception) {
            e.reportTo(onError = onError)
        } catch (network: Throwable) {
            network.logAndReportTo(logger, onError = onError)
        }
    }


    /** Sends the changed invoice with its items to the backend; the local rows are left as they are. */
    suspend fun editPurchaseInvoice(
        organizationId: String,
        documentId: Long,
        container: DocumentContainer<PurchaseInvoice, PurchaseInvoiceItem>,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        try {
            // getOrThrow turns a failed result into an exception, so onSuccess runs only after a
            // successful call. Only Exceptions are caught here; other Throwables propagate to the
            // caller.
            ApiCallWrapper.safeApiCall(EditPurchaseInvoiceLambda(this, organizationId, documentId, container)).getOrThrow()
            onSuccess()
        } catch (e: Exception) {
            e.reportTo(onError)
        }
    }

    /**
     * Stores the invoice's status. The invoice statuses know no COMPLETED: a completed invoice is
     * the executed one.
     */
    suspend fun updateState(documentId: Long, state: String) {
        // A missing invoice ends the call silently. Any state other than COMPLETED must be an
        // exact PurchaseInvoiceDocumentStatus name. Otherwise valueOf throws
        // IllegalArgumentException, which is not caught here.
        val invoice = purchaseInvoiceDao.getById(documentId) ?: return
        invoice.status = if (state == "COMPLETED") PurchaseInvoiceDocumentStatus.EXECUTED
        else PurchaseInvoiceDocumentStatus.valueOf(state)
        purchaseInvoiceDao.update(invoice)
    }

    // Returns the locally stored documents of the trade object, or null when the sync failed.
    suspend fun syncInventoryDocuments(
        evneVexId: String,
        organizationId: String,
        messageHandler: (String) -> Unit
    ): List<InventoryDocumentEntity>? {
        try {
            // The request covers inventory documents dated from two months before now up to now.
            val calendarFrom = Calendar.getInstance().apply {
                this.add(Calendar.MONTH, -2)
            }
            val calendarWhere = Calendar.getInstance()
            val remoteDocuments =
                ApiCallWrapper.instance.safeApiCall { InventoryDocumentsListLoader(this, organizationId, calendarFrom, calendarWhere)() }.getOrThrow()
            // Local deletion comes after the request succeeded, so a failed request keeps every
            // stored document. Only documents flagged isSent are removed, together with their
            // items; unsent local documents survive.
            val localDocuments = inventoryDocumentDao.getAll()
            localDocuments.forEach {
                if (it.isSent) {
                    inventoryItemDao.deleteByDocumentId(it.id)
                    inventoryDocumentDao.deleteById(it.id)
                }
            }
            // Server documents are stored as headers flagged isSent; their items are loaded by
            // loadDocumentItems, not here. Each document must carry an id for
            // toInventoryDocumentEntity.
            remoteDocuments.forEach {
                inventoryDocumentDao.insert(toInventoryDocumentEntity(it).apply { isSent = true })
            }

            return inventoryDocumentDao.getByTradeObjectId(evneVexId)
        } catch (e: Exception) {
            e.reportTo(messageHandler)
        } catch (t: Throwable) {
            t.logAndReportTo(logger, messageHandler)
        }
        return null
    }

    /**
     * Replaces sent purchase invoices with the server's copies for the organization and trade
     * object. The DAO deletion runs only after the request succeeded. Of the returned invoices,
     * only those with status DRAFT are stored, each flagged isSent and requiring a non-null id.
     * Their items are not touched. Errors go to messageHandler, and other Throwables are also
     * logged.
     */
    suspend fun syncPurchaseInvoices(
        organizationId: String,
        evneVexId: String,
        messageHandler: (String) -> Unit
    ) {
        try {
            val remotePurchaseInvoices = ApiCallWrapper.instance.safeApiCall {
                SyncPurchaseInvoicesCall(this, organizationId, evneVexId).execute()
            }.getOrThrow()

            purchaseInvoiceDao.deleteSent()

            remotePurchaseInvoices.forEach { invoice ->
                if (invoice.status == PurchaseInvoiceDocumentStatus.DRAFT)
                    purchaseInvoiceDao.insert(toPurchaseInvoiceEntity(invoice).apply { isSent = true })
            }
        } catch (e: Exception) {
            e.reportTo(messageHandler)
        } catch (t: Throwable) {
            t.logAndReportTo(logger, messageHandler)
        }
    }


    /**
     * Downloads the organization's purchase orders dated from one month before now up to now. It
     * replaces the locally sent orders and their items with them, then returns the orders stored
     * for trade object evneVexId, or null on error. Deletion happens only after the request
     * succeeded.
     */
    suspend fun sendPurchaseOrders(
        evneVexId: String,
        organizationId: String,
        syncDataCallback: (String) -> Unit
    ): List<PurchaseOrderDocumentEntity>? {
        try {
            val dateFrom = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
            val dateTo = Calendar.getInstance()
            val responseList = ApiCallWrapper.safeApiCall {
                purchaseOrdersList(organizationId, dateFrom, dateTo)
            }.getOrThrow()

            // Delete previously sent POs
            for (doc in documentDao.getAll()) {
                if (doc.isSent) {
                    documentItemDao.deleteByDocumentId(doc.id)
                    documentDao.delete(doc.id)
                }
            }

            // Save newly loaded POs
            responseList.forEach { container ->
                container.document ?: return@forEach
                // Containers without a document are skipped. The entity id is the server
                // document's id copied by the converter, not the insert result, and the items
                // below are linked to that id.
                val documentEntity = toPurchaseOrderDocumentEntity(container.document!!).apply {
                    isSent = true
                }
                documentDao.insert(documentEntity)

                container.items.forEach { item ->
                    item.documentId = documentEntity.id
                    // Every item needs a non-null id; its other fields are copied as received.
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
            return documentDao.getByTradeObjectId(evneVexId)
        } catch (e: Exception) {
            e.reportTo(syncDataCallback)
            return null
        }
    }

    /**
     * Downloads supply documents of the organization and trade object dated from one month before
     * now, and replaces stored sent DISPLACEMENT documents with them. It then returns the stored
     * organization documents that concern the current trade object. Deletion follows the
     * successful request, so a failure leaves stored documents as they were.
     */
    suspend fun syncDocuments(
        evneVexId: String,
        organizationId: String,
        syncDataCallback: (String) -> Unit
    ): ArrayList<DocumentEntity>? {
        try {
            val dateFrom = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
            val dateTo = Calendar.getInstance()
            val responseList = ApiCallWrapper.safeApiCall {
                ListSupplyDocumentsLambda(this, organizationId, dateFrom, dateTo, evneVexId)()
            }.getOrThrow()

            // Delete previously sent docs
            for (doc in documentDao2.getByType(DocumentType.DISPLACEMENT)) {
                // Only rows of type DISPLACEMENT flagged isSent are deleted; unsent rows stay.
                if (doc.isSent) documentDao2.deleteById(doc.id)
            }

            // Save newly loaded docs
            for (doc in responseList) {
                // Every downloaded document is marked fromServer, but only non-drafts are also
                // flagged isSent. A downloaded draft is therefore not removed by the next sync's
                // deletion step.
                val documentEntity = toDocumentEntity(doc)
                if (documentEntity.status != DocumentStatus.DRAFT) {
                    documentEntity.isSent = true
                }
                documentEntity.fromServer = true
                documentDao2.insert(documentEntity)
            }

            // Get docs for the given to
            val documents = documentDao2.getByOrganization(organizationId)
            // A draft is kept when any item's evneVexId equals the current trade object; any other
            // document is kept when any item's receiverEvneVexId does. A document with an empty
            // item list is never kept. A document with null items makes the double-bang throw, so
            // the whole call returns null.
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
            e.reportTo(syncDataCallback)
            return null
        } catch (throwable: Throwable) {
            throwable.logAndReportTo(logger, syncDataCallback)
            return null
        }
    }

    /**
     * Single write path for supply documents edited in memory. applyCalretecToDocument,
     * executeDocument, addDocumentComment and updateDocumentItem all store through it.
     */
    suspend fun updateDocument(document: DocumentEntity) {
        documentDao2.update(document)
    }

    /** The stored supply document with this id, or null. */
    suspend fun getDocument(id: Long): DocumentEntity? = documentDao2.getById(id)

    /**
     * Sets or removes one item of displacement document documentId, then rewrites the document
     * amount from all its items. A missing item changes nothing, but the total is still
     * recomputed. A quantity equal to ZERO deletes the row; any other quantity is stored. The
     * amount is recomputed as quantity times purchasePrice at scale 2 only when the item has a
     * purchase price; otherwise the old amount stays.
     */
    suspend fun updateOrDeleteDisplacementItem(documentId: Long, nomenclatureId: Long, quantity: BigDecimal) {
        displacementItemDao.findByDocumentAndNomenclature(documentId, nomenclatureId)?.let { item ->
            if (quantity == ZERO) {
                displacementItemDao.deleteById(item.id)
            } else {
                item.apply {
                    this.quantity = quantity
                    purchasePrice?.let { purchasePrice ->
                        this.amount = MathUtils.multiply(2, quantity, purchasePrice)
                    }
                }.also { displacementItemDao.update(it) }
            }
        }
        // The total sums only non-null amounts, and is ZERO when there are none or the list is
        // null. Example: amounts 12.00, null and 3.50 give 15.50.
        val sum = (displacementItemDao.findByDocumentId(documentId)
            ?.mapNotNull { it.amount }
            ?.takeIf { it.isNotEmpty() }
            ?.fold(ZERO) { itemsSum, amount -> MathUtils.sum(itemsSum, amount) } ?: ZERO)
        // A missing document is skipped without error.
        displacementDocumentDao.getById(documentId)?.let { document ->
            document.amount = sum
            displacementDocumentDao.update(document)
        }
    }
    
    /**
     * Changes or removes the item of document whose temporalId matches documentItem, stores the
     * document, and returns the same document object. If no item matches, the document is stored
     * unchanged. A quantity equal to ZERO removes the item. items must be a MutableList at
     * runtime.
     */
    suspend fun updateDocumentItem(documentItem: DocumentItem, document: DocumentEntity, quantity: BigDecimal): DocumentEntity {
        val index = document.items!!.indexOfFirst { it.temporalId == documentItem.temporalId }
        // The document's own item with the same temporal id is changed, not the passed one
        (if (index != -1) document.items!![index] else null)
            ?.apply {
                if (quantity == ZERO) {
                    (document.items as MutableList<DocumentItem>).removeAt(index)
                } else {
                    this.quantity = quantity
                    (document.items as MutableList<DocumentItem>)[index] = this
                }
            }
        updateDocument(document)
        return document
    }

    /**
     * Works like updateOrDeleteDisplacementItem, but for inventory items. Zero deletes the item;
     * otherwise the quantity is set and the amount recomputed when a purchase price exists. The
     * document amount then becomes the sum of the non-null item amounts.
     */
    suspend fun updateOrDeleteInventoryItem(documentId: Long, nomenclatureId: Long, quantity: BigDecimal) {
        inventoryItemDao.findByDocumentAndNomenclature(documentId, nomenclatureId)?.let { item ->
            if (quantity == ZERO) {
                inventoryItemDao.deleteById(item.id)
            } else {
                item.apply {
                    this.quantity = quantity
                    purchasePrice?.let { purchasePrice ->
                        this.amount = MathUtils.multiply(2, quantity, purchasePrice)
                    }
                }.also { inventoryItemDao.update(it) }
            }
        }
        val sum = (inventoryItemDao.getItemsByDocumentId(documentId)
            ?.mapNotNull { it.amount }
            ?.takeIf { it.isNotEmpty() }
            ?.fold(ZERO) { itemsSum, amount -> MathUtils.sum(itemsSum, amount) } ?: ZERO)
        inventoryDocumentDao.getById(documentId)?.let { document ->
            document.amount = sum
            inventoryDocumentDao.update(document)
        }
    }

    /**
     * Purchase order variant. Here the amount is always recomputed from quantity and
     * purchasePrice, and the total folds every item amount without dropping nulls. An empty or
     * null list gives ZERO.
     */
    suspend fun updateOrDeleteOrderItem(documentId: Long, nomenclatureId: Long, quantity: BigDecimal) {
        documentItemDao.findByDocumentAndNomenclature(documentId, nomenclatureId)?.let { item ->
            if (quantity == ZERO) {
                documentItemDao.deleteById(item.id)
            } else {
                item.apply {
                    this.quantity = quantity
                    amount = MathUtils.multiply(2, quantity, purchasePrice)
                }.also { documentItemDao.update(it) }
            }
        }
        val sum = (documentItemDao.findByDocumentId(documentId)
            ?.map { it.amount }
            ?.takeIf { it.isNotEmpty() }
            ?.fold(ZERO) { itemsSum, amount -> MathUtils.sum(itemsSum, amount) } ?: ZERO)
        documentDao.getById(documentId)?.let { document ->
            document.amount = sum
            documentDao.update(document)
        }
    }

    /**
     * Creates a supply document or edits its header, and returns its id. A new one is typed
     * DISPLACEMENT, carries a SUPPLY attribute with value true, and has no items yet. It takes its
     * sending and receiving trade objects from the wrapper; organization, user and responsible
     * person come from context. documentDate must be set in both branches.
     */
    suspend fun createOrUpdateSupplyDocument(
        id: Long?,
        documentWrapper: SupplyDocumentWrapper,
        context: UserContext,
    ): Long? {

        if (documentWrapper.create) {

            val documentTradeObjectIdFrom = documentWrapper.evneVexIdFrom

            val documentTradeObjectIdTo = documentWrapper.evneVexIdTo
            val userId = context.userId
            val userFio = context.shortFio()
            val documentNumber = documentWrapper.documentNumber.toString()
            val documentDate = documentWrapper.documentDate!!
            val documentType = DocumentType.DISPLACEMENT
            val itemsAttributes = arrayListOf(

                Attribute(name = AttributeName.SUPPLY.name, value = "true"),
            )

            // поставка
            val document = DocumentEntity(
                organizationId = context.currentOrganization!!,
                evneVexId = documentTradeObjectIdFrom,
                receiverEvneVexId = documentTradeObjectIdTo,
                userId = userId,
                responsiblePerson = userFio,
                documentType = documentType,
                documentNumber = documentNumber,
                documentDate = documentDate,
                attributes = itemsAttributes,
                items = arrayListOf()
            )

            return documentDao2.insert(document)
        } else {
            // An edit needs a non-null id and a stored row. The new trade objects are written to
            // the header and to every item, because other methods read them back from the items.
            // fetchDocumentDetails and fillItemNames derive the header values from the first item
            // that has one, and syncDocuments filters on item values.
            val documentId = id!!
            val document = documentDao2.getById(documentId)
            document!!.let {
                it.documentNumber = documentWrapper.documentNumber.toString()
                it.documentDate = documentWrapper.documentDate!!
                it.evneVexId = documentWrapper.evneVexIdFrom
                it.receiverEvneVexId = documentWrapper.evneVexIdTo
                it.items?.forEach { item ->
                    item.evneVexId = documentWrapper.evneVexIdFrom
                    item.receiverEvneVexId = documentWrapper.evneVexIdTo
                }

                documentDao2.update(it)
                return id
            }
        }
    }

    suspend fun executeDocumentOperation(
        documentId: Long,
        deleteProceedLambda: (String) -> Unit,
    ) {
        // Exceptions go to reportTo and any other Throwable to logAndReportTo with the logger. Both receive
        // the callback.
        try {
            // The header row is deleted before the item rows; both deletions use the same
            // documentId.
            displacementDocumentDao.deleteById(documentId)
            displacementItemDao.deleteByDocumentId(documentId)
        } catch (e: Exception) {
            e.reportTo(deleteProceedLambda)
        } catch (e: Throwable) {
            e.logAndReportTo(logger, deleteProceedLambda)
        }
    }

    /**
     * Deletes supply document documentId. Unlike the displacement, inventory and invoice deletes,
     * no separate item deletion is made. sendDocument calls this before uploading.
     */
    suspend fun deleteDocument(
        documentId: Long,
        deleteProceedLambda: (String) -> Unit,
    ) {
        try {
            documentDao2.deleteById(documentId)
        } catch (e: Exception) {
            e.reportTo(deleteProceedLambda)
        } catch (e: Throwable) {
            e.logAndReportTo(logger, deleteProceedLambda)
        }
    }

    /**
     * Deletes inventory document documentId and then its item rows. Errors go to
     * deleteProceedLambda, and other Throwables are also logged.
     */
    suspend fun executeDocumentExchange(
        documentId: Long,
        deleteProceedLambda: (String) -> Unit,
    ) {
        try {
            inventoryDocumentDao.deleteById(documentId)
            inventoryItemDao.deleteByDocumentId(documentId)
        } catch (e: Exception) {
            e.reportTo(deleteProceedLambda)
        } catch (e: Throwable) {
            e.logAndReportTo(logger, deleteProceedLambda)
        }
    }

    /**
     * Deletes purchase invoice documentId and then its item rows, with the same error handling as
     * the other delete methods.
     */
    suspend fun executeDocumentSubmission(
        documentId: Long,
        deleteProceedMessageHandler: (String) -> Unit,
    ) {
        try {
            purchaseInvoiceDao.deleteById(documentId)
            purchaseInvoiceItemDao.deleteByDocumentId(documentId)
        } catch (e: Exception) {
            e.reportTo(deleteProceedMessageHandler)
        } catch (e: Throwable) {
            e.logAndReportTo(logger, deleteProceedMessageHandler)
        }
    }

    /**
     * 1. Delete
     * 2. Calculate data
     * 3. Update document
     */
    suspend fun deletePurchaseInvoiceItem(id: Long, documentId: Long) {

        purchaseInvoiceItemDao.deleteById(id = id)


        // The totals are rebuilt from the remaining items. purchaseAmount sums the non-null
        // amounts, and sellingAmount sums selling price times quantity. Example: one item with
        // amount 40.00, selling price 5.00 and quantity 10, plus one with no amount, selling price
        // 2.00 and quantity 3, give 40.00 and 56.00. If no items remain, both totals are zero.
        val purchaseInvoiceItems = purchaseInvoiceItemDao.findByDocumentId(documentId)
        var amount = BigDecimal.ZERO
        var sellingAmount = BigDecimal.ZERO

        if (!purchaseInvoiceItems.isNullOrEmpty()) {
            purchaseInvoiceItems.forEach {
                if (it.amount != null) {
                    amount = MathUtils.sum(amount, it.amount!!)
                }
                if (it.sellingPrice != null) {
                    val entitySellingPriceAmount = MathUtils.multiply(it.sellingPrice!!, it.quantity)
                    sellingAmount = MathUtils.sum(sellingAmount, entitySellingPriceAmount)
                }
            }
        }

        // If the invoice is gone, the item deletion stands and no totals are stored.
        val purchaseInvoiceDocument = purchaseInvoiceDao.getById(documentId) ?: return
        purchaseInvoiceDocument.purchaseAmount = amount
        purchaseInvoiceDocument.sellingAmount = sellingAmount

        purchaseInvoiceDao.update(purchaseInvoiceDocument)
    }

    // Returns null when loading fails; the error goes to the callback.
    suspend fun getInventoryItems(documentId: String, callback: (String) -> Unit) =
        try {
            // The documentId argument is passed to getByTradeObjectId as the trade object id.
            inventoryDocumentDao.getByTradeObjectId(documentId)
        } catch (e: Exception) {
            e.reportTo(callback)
            null
        }

    /**
     * Fills in missing item names of supply document entity, derives its header trade objects from
     * the items, and stores it with documentDao2.update. The tag is forwarded to the nomenclature
     * request. Nothing is stored when items is null or empty.
     */
    suspend fun fillItemNames(
        tag: String,
        entity: DocumentEntity,
        callback: (String) -> Unit
    ) {
        try {
            ArrayList<Long>()
            val items = entity.items
            if (items.isNullOrEmpty()) return

            val ids = items.filter { it.nomenclatureId != null }.mapNotNull { it.nomenclatureId }
            if (ids.isNotEmpty()) {
                // The request is made only for items that have a nomenclatureId. Every returned
                // nomenclature must have an id and a name for the map.
                val list = ApiCallWrapper.safeApiCall { LocalDocumentDetailsRequestContinuation(this, tag, ids).execute() }.getOrThrow().toMutableList()
                val idMap = list.associate { it.id!! to it.name!! }
                val namedItems = entity.items
                // Items that already have a name keep it. For the others, the local nomenclature
                // name wins over the requested one.
                namedItems?.forEach { item ->
                    if (item.name.isNullOrEmpty() && item.nomenclatureId != null) {
                        item.name =
                            nomenclatureDao.getById(item.nomenclatureId!!)?.name ?: idMap[item.nomenclatureId]
                    }
                }
                entity.items = namedItems
            }

            // Each header value comes from the first item that has one. If no item has it, the
            // value becomes null, overwriting what the entity held.
            entity.evneVexId = entity.items?.firstOrNull { it.evneVexId != null }?.evneVexId
            entity.receiverEvneVexId = entity.items?.firstOrNull { it.receiverEvneVexId != null }?.receiverEvneVexId
            documentDao2.update(entity)
        } catch (e: Exception) {
            e.reportTo(callback)
        }
    }

    // Replaces the stored purchase invoice items with the loaded ones, filling in missing names.
    suspend fun fillPurchaseItemNames(uid: Long, tag: String, callback: (String) -> Unit) {
        try {
            // Both requests finish before any deletion, so a failed request leaves the stored
            // items as they were.
            val result = ApiCallWrapper.safeApiCall { PurchaseInvoiceFetch(this, tag, uid)() }.getOrThrow()

            val list = ApiCallWrapper.safeApiCall {
                purchaseInvoiceCalretec(tag, result)
            }.getOrThrow()

            val idMap = mutableMapOf<Long, String>()
            list.forEach { idMap[it.id!!] = it.name!! }

            purchaseInvoiceItemDao.deleteAll()

            result.items.forEach { item ->
                if (item.name.isNullOrEmpty()) {
                    item.name =
                        nomenclatureDao.getById(item.nomenclatureId)?.name ?: idMap[item.nomenclatureId]
                }
                // Every inserted item gets a fresh random uuid, replacing the one received.
                item.uuid = UUID.randomUUID().toString()
                purchaseInvoiceItemDao.insert(toPurchaseInvoiceItemEntity(item))
            }
        } catch (e: Exception) {
            e.reportTo(callback)
        }
    }

    /**
     * Replaces the description of purchase invoice id; the invoice must exist.
     */
    suspend fun addPurchaseInvoiceComment(id: Long, comment: String) {
        purchaseInvoiceDao.getById(id)!!.apply {
            description = comment
            purchaseInvoiceDao.update(this)
        }
    }
    /**
     * Sends stored purchase order id with its item rows. After success, the stored order is
     * flagged isSent and takes the documentNumber of the returned document, which must be a
     * PurchaseOrderDocument. Any Exception reaches onError as its message, or as its string form
     * when it has no message.
     */
    suspend fun sendPurchaseOrderDocument(
        id: Long,
        token: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit,
    ) {
        try {
            val document = documentDao.getById(id)!!
            val purchaseDocument = toPurchaseOrderDocument(document)
            val items = documentItemDao.findByDocumentId(id)!!
            val documentContainer = DocumentContainer(
                purchaseDocument,
                toPurchaseOrderItems(items)
            )
            val result = ApiCallWrapper.safeApiCall {
                CreatePurchaseOrderAction(this, token, documentContainer)()
            }
            val data = result.getOrThrow()
            document.isSent = true
            document.documentNumber = (data.document as PurchaseOrderDocument).documentNumber
            documentDao.update(document)
            onSuccess.invoke()
        } catch (e: Exception) {
            onError.invoke(e.message ?: e.toString())
        }
    }
    /**
     * Downloads displacement documents for token and replaces the stored sent displacement
     * documents and their items. It then returns the stored documents of organization token that
     * concern the current trade object, or null after an error.
     */
    suspend fun syncDisplacementDocuments(token: String, onError: (String) -> Unit) =
        try {
            Calendar.getInstance().add(Calendar.MONTH, -1)
            val beginDate = Calendar.getInstance()
            val result = ApiCallWrapper.safeApiCall {
                listDisplacementDocuments(token, beginDate)
            }
            val displacementDocuments = result.getOrThrow()
            // Deletion runs only after the request succeeded. Only rows flagged isSent are
            // removed, together with their items.
            val oldDocuments = displacementDocumentDao.getAll()
            oldDocuments.forEach { oldDocument ->
                if (oldDocument.isSent) {
                    displacementItemDao.deleteByDocumentId(oldDocument.id)
                    displacementDocumentDao.deleteById(oldDocument.id)
                }
            }
            displacementDocuments.forEach { document ->
                toDisplacementDocumentEntity(document)
                    .also {
                        // Downloaded documents are all marked fromServer, but only non-drafts are
                        // flagged isSent, so downloaded drafts survive the next sync's deletion.
                        // Each document must carry an id for the converter.
                        if (it.status != DisplacementDocumentStatus.DRAFT)
                            it.isSent = true
                        it.fromServer = true
                        displacementDocumentDao.insert(it)
                    }
            }
            displacementDocumentDao.getByOrganizationId(token)
                ?.filter {
                    // drafts are matched by source trade object, other documents by destination
                    if (it.status === DisplacementDocumentStatus.DRAFT) {
                        it.evneVexIdFrom == userContext.requiredToId()
                    } else {
                        it.evneVexIdTo == userContext.requiredToId()
                    }
                }
        } catch (e: Exception) {
            e.reportTo(onError)
            null
        } catch (e: Throwable) {
            e.logAndReportTo(logger, onError)
            null
        }

    /**
     * Replaces the description of purchase order documentId; the order must exist.
     */
    suspend fun addComment(documentId: Long, comment: String) {
        documentDao.getById(documentId)!!.run {
            description = comment
            documentDao.update(this)
        }
    }

    /**
     * Replaces the description of displacement document documentId; the document must exist.
     */
    suspend fun addDisplacementComment(documentId: Long, comment: String) {
        displacementDocumentDao.getById(documentId)!!.run {
            description = comment
            displacementDocumentDao.update(this)
        }
    }

    /**
     * Sends stored displacement document documentId with its item rows, choosing create or update
     * by fromServer. The status is set to SENT on the loaded entity before conversion, so the
     * transfer copy carries it. The entity is stored with that status and isSent only after the
     * call succeeds, so a failure leaves the stored row unchanged.
     */
    suspend fun sendDisplacement(
        documentId: Long,
        authToken: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        try {
            val documentEntity = displacementDocumentDao.getById(documentId)!!
            documentEntity.status = DisplacementDocumentStatus.SENT

            val document = toDisplacementDocument(documentEntity)
            val documentItemEntities = displacementItemDao.findByDocumentId(documentId)!!
            val documentItems = toDisplacementItems(documentItemEntities)

            val result = if (!documentEntity.fromServer) {
                // Not yet known to the server: create it without local ids
                document.id = null
                for (documentItem in documentItems) {
                    documentItem.documentId = null
                    documentItem.id = null
                }
                ApiCallWrapper.safeApiCall {
                    CreateDisplacementDocumentLambda(document, this, authToken, documentItems)()
                }
            } else {
                // A document that came from the server is updated with its document and item ids
                // kept.
                ApiCallWrapper.safeApiCall {
                    UpdateDisplacementDocumentLambda(document, this, authToken, documentItems)()
                }
            }
            val container = result.getOrThrow()
            documentEntity.isSent = true
            displacementDocumentDao.update(documentEntity)
            onSuccess.invoke()
        } catch (e: Exception) {
            e.reportTo(onError)
        } catch (e: Throwable) {
            e.logAndReportTo(logger, onError)
        }
    }

    /**
     * Uploads stored supply document documentId and replaces the local row with the server's
     * version. The local row is deleted before the upload, and the returned document is inserted
     * only after it. A delete error reaches onError but does not stop the upload, because
     * deleteDocument handles its own exceptions. The transfer copy goes without evneVexId, and
     * also without its id when it has no histories.
     */
    suspend fun sendDocument(
        documentId: Long,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        try {
            val documentEntity = documentDao2.getById(documentId)!!

            val document = toDocument(documentEntity)
            deleteDocument(documentId) { message -> onError(message) }

            if (document.histories.isNullOrEmpty()) {
                /* No history: upload it as a new document, without ID */
                document.id = null
            }
            document.evneVexId = null
            val result = ApiCallWrapper.safeApiCall {
                DocumentUploadLambda(this, document)()
            }
            val newDocument: Document = result.getOrThrow()
            val newDocumentEntity = toDocumentEntity(newDocument)
            documentDao2.insert(newDocumentEntity)
            onSuccess.invoke()
        } catch (e: Exception) {
            e.reportTo(onError)
        } catch (e: Throwable) {
            e.logAndReportTo(logger, onError)
        }
    }

    /**
     * Adds every nomenclature of [wrapper] to the displacement document as a new item or updates
     * the existing item, then stores the recalculated document amount.
     */
    suspend fun createOrUpdateDisplacementItem(
        displacementDocumentId: Long, wrapper: CalretecDataWrapper, isNew: Boolean): Unit {
        // The price is the nomenclature purchase price, else the entry price; a new item needs one
        // of them. A new item's quantity defaults to one. Its amount is zero when the nomenclature
        // has no purchase price, even if the entry has a price. For an existing item with isNew,
        // the entry's values are added to quantity and amount, and both entry quantity and
        // purchasePrice are needed. Otherwise quantity and amount are replaced, and only the entry
        // quantity is needed.
        var amount = BigDecimal.ZERO
        val displacementDocumentEntity = displacementDocumentDao.getById(displacementDocumentId)
        wrapper.data.forEach { nomenclatureDataWithId ->
            val nomenclatureEntity =
                nomenclatureDao.getById(nomenclatureDataWithId.value.nomenclatureId)!!
            val displacementItemEntity =
                displacementItemDao.findByDocumentAndNomenclature(displacementDocumentId, nomenclatureEntity.id)
            val price = nomenclatureEntity.purchasePrice ?: nomenclatureDataWithId.value.price
            if (displacementItemEntity == null) {
                val newDisplacementItemEntity = DisplacementItemEntity(
                    documentId = displacementDocumentId,
                    nomenclatureId = nomenclatureEntity.id,
                    name = nomenclatureEntity.name ?: nomenclatureDataWithId.value.name,
                    vendorCode = nomenclatureEntity.vendorCode,
                    barcode = nomenclatureEntity.barcode,
                    unitCode = nomenclatureEntity.unitCode,
                    purchasePrice = price!!,
                    quantity = nomenclatureDataWithId.value.quantity ?: BigDecimal.ONE,
                    amount = if (nomenclatureEntity.purchasePrice == null) {
                        BigDecimal.ZERO
                    } else {
                        MathUtils.multiply(
                            nomenclatureDataWithId.value.quantity ?: BigDecimal.ONE,
                            price
                        )
                    },
                    nomenclatureFeatures = attributeDao.findByNomenclatureId(nomenclatureEntity.id).map {
                        NomenclatureFeature(
                            nomenclatureId = it.nomenclatureId,
                            featureId = it.featureId,
                            value = it.value
                        )
                    }
                )
                displacementItemDao.insert(newDisplacementItemEntity)
                // The document total is advanced for every entry, whether its item is new or not.
                // Each entry must therefore carry a quantity for computeDecimal.
                amount = computeDecimal(isNew, displacementDocumentEntity, nomenclatureDataWithId.value, price, amount)
            } else {
                if (isNew) {
                    if (nomenclatureDataWithId.value.quantity != null && nomenclatureDataWithId.value.purchasePrice != null) {
                        displacementItemEntity.quantity = MathUtils.sum(
                            displacementItemEntity.quantity!!,
                            nomenclatureDataWithId.value.quantity!!
                        )
                        displacementItemEntity.amount = MathUtils.sum(
                            displacementItemEntity.amount!!,
                            MathUtils.multiply(scale = 2, nomenclatureDataWithId.value.quantity!!, price!!)
                        )
                        displacementItemDao.update(displacementItemEntity)
                    }
                } else {
                    if (nomenclatureDataWithId.value.quantity != null) {
                        displacementItemEntity.quantity = nomenclatureDataWithId.value.quantity!!
                        displacementItemEntity.amount = MathUtils.multiply(
                            scale = 2,
                            nomenclatureDataWithId.value.quantity!!,
                            price!!
                        )
                        displacementItemDao.update(displacementItemEntity)
                    }
                }
                amount = computeDecimal(isNew, displacementDocumentEntity, nomenclatureDataWithId.value, price, amount)
            }
        }
        // The document read before the loop gets the final amount in one update.
        displacementDocumentEntity!!.amount = amount
        displacementDocumentDao.update(displacementDocumentEntity)
    }

    // Adds quantity * price either to the document's stored amount or to the running amount.
    private fun computeDecimal(
        isNew: Boolean,
        displacementDocumentEntity: DisplacementDocumentEntity?,
        nomenclatureData: NomenclatureData,
        price: BigDecimal?,
        amount: BigDecimal,
    ): BigDecimal {
        // With isNew the base is the document's stored amount; otherwise it is the running amount.
        // Example: a running 30.00 plus quantity 2 at price 7.25 gives 44.50. Quantity and price
        // must both be non-null.
        return if (isNew) {
            MathUtils.sum(
                displacementDocumentEntity!!.amount ?: BigDecimal.ZERO,
                MathUtils.multiply(scale = 2, nomenclatureData.quantity!!, price!!)
            )
        } else {
            MathUtils.sum(amount, MathUtils.multiply(scale = 2, nomenclatureData.quantity!!, price!!))
        }
    }

    /**
     * Sets the quantity of one item of purchase invoice documentId and rebuilds the invoice
     * totals. A zero quantity deletes the item only when the invoice exists and is not yet sent; a
     * sent invoice keeps the row with zero quantity. The amount is recomputed at scale 2 when the
     * item has a purchase price; otherwise it keeps its value.
     */
    suspend fun updatePurchaseInvoiceItem(
        documentId: Long, nomenclatureId: Long, newQty: BigDecimal
    ) {
        val purchaseInvoiceItem = purchaseInvoiceItemDao.findByDocumentAndNomenclature(documentId, nomenclatureId)
        val invoice = purchaseInvoiceDao.getById(documentId)
        purchaseInvoiceItem?.also {
            // Если это новое приемочное свидетельство, то можно просто удалить
            // позицию, если повычеркивали все
            if (invoice != null && !invoice.isSent && newQty == BigDecimal.ZERO) {
                purchaseInvoiceItemDao.deleteById(it.id)
            } else {
                it.quantity = newQty
                if (it.purchasePrice != null)
                    it.amount = MathUtils.multiply(2, newQty, it.purchasePrice!!)
                purchaseInvoiceItemDao.update(it)
            }
        }
        // Обновить сумму в документа на
        val purchaseInvoiceItems = purchaseInvoiceItemDao.findByDocumentId(documentId)

        var purchaseSum = BigDecimal.ZERO
        var salePriceSum = BigDecimal.ZERO

        // Totals are rebuilt as in deletePurchaseInvoiceItem: non-null amounts for the purchase
        // sum, and selling price times quantity for the selling sum. A missing item still leads to
        // recomputation, and a missing invoice leads to no update.
        purchaseInvoiceItems?.forEach { item ->
            if (item.amount != null)
                purchaseSum = MathUtils.sum(purchaseSum, item.amount!!)
            if (item.sellingPrice != null)
                salePriceSum = MathUtils.sum(salePriceSum, MathUtils.multiply(item.sellingPrice!!, item.quantity))
        }

        invoice?.also {
            it.purchaseAmount = purchaseSum
            it.sellingAmount = salePriceSum
            purchaseInvoiceDao.update(it)
        }
    }

    /**
     * Отправить акт приема-передачи на сервис ЕДИ
     */
    suspend fun sendEdiDocument(
        isForceSend: Boolean, document: EdiDocument<EdiUniversalTransferDocumentContent>,
        onSuccess: () -> Unit, onError: (String) -> Unit
    ) {
        // Sends the document through createFromUpd with isForceSend. throwIfError turns a failed
        // result into an exception, so onSuccess runs only after success, and onError gets the
        // exception message.
        try {
            ApiCallWrapper.safeApiCall {
                createFromUpd(isForceSend, document)
            }.throwIfError()
            onSuccess()
        } catch (e: Exception) {
            onError(e.message!!)
        }
    }

    /**
     * Создать или обновить перемещение
     */
    suspend fun createOrUpdateDisplacementDocument(
        documentId: Long?, documentData: DataWrapper, context: UserContext
    ): Long {
        // A new displacement document is inserted with id 0 and no related documents, and the
        // insert result is returned. Its organization, user and responsible person come from
        // context. Otherwise documentId must point to a stored row, whose number, date and both
        // trade objects are overwritten, and the same id is returned. documentDate must be set in
        // both cases.
        if (documentData.isNew) {
            val date: Long = documentData.documentDate!!
            return displacementDocumentDao.insert(
                DisplacementDocumentEntity(
                    0, context.currentOrganization!!,
                    documentData.evneVexIdFrom, documentData.evneVexIdTo,
                    documentData.documentNumber.toString(), date, relatedDocuments = arrayListOf(),
                    responsibleUserId = context.userId, responsiblePerson = context.shortFio()
                )
            )
        }
        displacementDocumentDao.getById(documentId!!)!!.also {
            it.documentNumber = documentData.documentNumber.toString()
            it.documentDate = documentData.documentDate!!
            it.evneVexIdFrom = documentData.evneVexIdFrom
            it.evneVexIdTo = documentData.evneVexIdTo
            displacementDocumentDao.update(it)
        }
        return documentId
    }

    /**
     * Converters between stored entities and the transfer objects used by the backend calls. They
     * copy fields one to one. Fields a converter does not name take the target constructor's
     * defaults, so callers set isSent themselves after converting.
     */
    companion object {

        /**
         * isSent is not part of the transfer object; sendPurchaseOrderDocument tracks it only on
         * the entity.
         */
        fun toPurchaseOrderDocument(documentEntity: PurchaseOrderDocumentEntity): PurchaseOrderDocument {
            return PurchaseOrderDocument(
                id = documentEntity.id,
                organizationId = documentEntity.organizationId,
                evneVexId = documentEntity.evneVexId,
                documentNumber = documentEntity.documentNumber,
                documentDate = documentEntity.documentDate,
                status = documentEntity.status,
                responsibleUserId = documentEntity.responsibleUserId,
                responsiblePerson = documentEntity.responsiblePerson,
                amount = documentEntity.amount,
                visible = documentEntity.visible,
                description = documentEntity.description,
                created = documentEntity.created,
                changed = documentEntity.changed,
            )
        }

        /**
         * The entity keeps the server document's id, and sendPurchaseOrders links its item rows to
         * that id.
         */
        fun toPurchaseOrderDocumentEntity(document: PurchaseOrderDocument): PurchaseOrderDocumentEntity {
            return PurchaseOrderDocumentEntity(
                id = document.id,
                organizationId = document.organizationId,
                evneVexId = document.evneVexId,
                documentNumber = document.documentNumber,
                documentDate = document.documentDate,
                status = document.status,
                responsibleUserId = document.responsibleUserId,
                responsiblePerson = document.responsiblePerson,
                amount = document.amount,
                visible = document.visible,
                description = document.description,
                created = document.created,
                changed = document.changed,
            )
        }

        fun toPurchaseOrderItems(itemsEntity: List<PurchaseOrderItemEntity>): ArrayList<PurchaseOrderItem> {
            val resultList = ArrayList<PurchaseOrderItem>()

            itemsEntity.forEach { itemEntity ->
                resultList.add(
                        PurchaseOrderItem(
                                id = itemEntity.id,
                                documentId = itemEntity.documentId,
                                nomenclatureId = itemEntity.nomenclatureId,
                                name = itemEntity.name,
                                vendorCode = itemEntity.vendorCode,
                                barcode = itemEntity.barcode,
                                unitCode = itemEntity.unitCode,
                                purchasePrice = itemEntity.purchasePrice,
                                quantity = itemEntity.quantity,
                                amount = itemEntity.amount
                        )
                )
            }
            return resultList
        }

        /**
         * Unlike its reverse, this converter carries isSent into the transfer object.
         */
        fun toInventoryDocument(inventoryDocumentEntity: InventoryDocumentEntity): InventoryDocument {
            return InventoryDocument(
                    id = inventoryDocumentEntity.id,
                    organizationId = inventoryDocumentEntity.organizationId,
                    evneVexId = inventoryDocumentEntity.evneVexId,
                    documentNumber = inventoryDocumentEntity.documentNumber,
                    documentDate = inventoryDocumentEntity.documentDate,
                    status = inventoryDocumentEntity.status,
                    responsibleUserId = inventoryDocumentEntity.responsibleUserId,
                    responsiblePerson = inventoryDocumentEntity.responsiblePerson,
                    amount = inventoryDocumentEntity.amount,
                    visible = inventoryDocumentEntity.visible,
                    description = inventoryDocumentEntity.description,
                    created = inventoryDocumentEntity.created,
                    changed = inventoryDocumentEntity.changed,
                    isSent = inventoryDocumentEntity.isSent
            )
        }

        /**
         * The id must be non-null. isSent is not set here, so syncInventoryDocuments sets it after
         * converting.
         */
        fun toInventoryDocumentEntity(document: InventoryDocument): InventoryDocumentEntity {
            return InventoryDocumentEntity(
                    id = document.id!!,
                    organizationId = document.organizationId,
                    evneVexId = document.evneVexId,
                    documentNumber = document.documentNumber,
                    documentDate = document.documentDate,
                    status = document.status,
                    responsibleUserId = document.responsibleUserId,
                    responsiblePerson = document.responsiblePerson,
                    amount = document.amount,
                    visible = document.visible,
                    description = document.description,
                    created = document.created,
                    changed = document.changed
            )
        }

        /**
         * Builds a new list with one transfer item per row, in row order.
         */
        fun toInventoryItems(itemsEntity: List<InventoryItemEntity>): ArrayList<InventoryItem> {
            val resultList = ArrayList<InventoryItem>()

            itemsEntity.forEach { itemEntity ->
                resultList.add(
                        InventoryItem(
                                id = itemEntity.id,
                                documentId = itemEntity.documentId,
                                nomenclatureId = itemEntity.nomenclatureId,
                                name = itemEntity.name,
                                vendorCode = itemEntity.vendorCode,
                                barcode = itemEntity.barcode,
                                unitCode = itemEntity.unitCode,
                                purchasePrice = itemEntity.purchasePrice,
                                sellingPrice = itemEntity.sellingPrice,
                                quantity = itemEntity.quantity,
                                amount = itemEntity.amount
                        )
                )
            }
            return resultList
        }

        /**
         * The id must be non-null. isWeight is copied here, while toInventoryItems does not pass
         * it.
         */
        fun toInventoryItemEntity(item: InventoryItem): InventoryItemEntity {
            return InventoryItemEntity(
                    id = item.id!!,
                    documentId = item.documentId,
                    nomenclatureId = item.nomenclatureId,
                    name = item.name,
                    vendorCode = item.vendorCode,
                    barcode = item.barcode,
                    unitCode = item.unitCode,
                    purchasePrice = item.purchasePrice,
                    sellingPrice = item.sellingPrice,
                    quantity = item.quantity,
                    amount = item.amount,
                    isWeight = item.isWeight
            )
        }

        /**
         * The evneVexIdFrom and evneVexIdTo values must stay in their same-named fields;
         * swapping them in either converter would swap the two trade objects on the document.
         */
        fun toDisplacementDocument(documentEntity: DisplacementDocumentEntity): DisplacementDocument {
            return DisplacementDocument(
                    id = documentEntity.id,
                    organizationId = documentEntity.organizationId,
                    evneVexIdFrom = documentEntity.evneVexIdFrom,
                    evneVexIdTo = documentEntity.evneVexIdTo,
                    documentNumber = documentEntity.documentNumber,
                    documentDate = documentEntity.documentDate,
                    status = documentEntity.status,
                    responsibleUserId = documentEntity.responsibleUserId,
                    responsiblePerson = documentEntity.responsiblePerson,
                    description = documentEntity.description,
                    acceptedUserId = documentEntity.acceptedUserId,
                    acceptedPerson = documentEntity.acceptedPerson,
                    relatedDocuments = documentEntity.relatedDocuments
            )
        }

        /**
         * The id must be non-null. isSent and fromServer are not set here; the callers set them.
         */
        fun toDisplacementDocumentEntity(document: DisplacementDocument): DisplacementDocumentEntity {
            return DisplacementDocumentEntity(
                    id = document.id!!,
                    organizationId = document.organizationId,
                    evneVexIdFrom = document.evneVexIdFrom,
                    evneVexIdTo = document.evneVexIdTo,
                    documentNumber = document.documentNumber,
                    documentDate = document.documentDate,
                    status = document.status,
                    responsibleUserId = document.responsibleUserId,
                    responsiblePerson = document.responsiblePerson,
                    description = document.description,
                    acceptedUserId = document.acceptedUserId,
                    acceptedPerson = document.acceptedPerson,
                    relatedDocuments = document.relatedDocuments
            )
        }

        fun toDisplacementItems(itemsEntity: List<DisplacementItemEntity>): ArrayList<DisplacementItem> {
            val resultList = ArrayList<DisplacementItem>()

            itemsEntity.forEach { itemEntity ->
                resultList.add(
                        DisplacementItem(
                                id = itemEntity.id,
                                documentId = itemEntity.documentId,
                                nomenclatureId = itemEntity.nomenclatureId,
                                name = itemEntity.name,
                                vendorCode = itemEntity.vendorCode,
                                barcode = itemEntity.barcode,
                                unitCode = itemEntity.unitCode,
                                purchasePrice = itemEntity.purchasePrice,
                                quantity = itemEntity.quantity,
                                amount = itemEntity.amount,
                                nomenclatureFeatures = itemEntity.nomenclatureFeatures,
                                acceptedQuantity = itemEntity.acceptedQuantity,
                                remainQuantity = itemEntity.remainQuantity
                        )
                )
            }
            return resultList
        }

        /**
         * Both id and documentId must be non-null, so items downloaded by loadDisplacementItems
         * must carry them.
         */
        fun toDisplacementItemEntity(item: DisplacementItem): DisplacementItemEntity {
            return DisplacementItemEntity(
                    id = item.id!!,
                    documentId = item.documentId!!,
                    nomenclatureId = item.nomenclatureId,
                    name = item.name,
                    vendorCode = item.vendorCode,
                    barcode = item.barcode,
                    unitCode = item.unitCode,
                    purchasePrice = item.purchasePrice,
                    quantity = item.quantity,
                    amount = item.amount,
                    nomenclatureFeatures = item.nomenclatureFeatures,
                    acceptedQuantity = item.acceptedQuantity,
                    remainQuantity = item.remainQuantity
            )
        }

        /**
         * The list fields are copied into new mutable lists, so adding or removing items on the
         * Document does not change the entity's lists. The item objects themselves are shared.
         */
        fun toDocument(documentEntity: DocumentEntity): Document {
            return Document(
                id = documentEntity.id,
                organizationId = documentEntity.organizationId,
                evneVexId = documentEntity.evneVexId,
                userId = documentEntity.userId,
                responsiblePerson = documentEntity.responsiblePerson,
                documentType = documentEntity.documentType,
                documentNumber = documentEntity.documentNumber,
                documentDate = documentEntity.documentDate,
                status = documentEntity.status,
                note = documentEntity.note,
                contractorId = documentEntity.contractorId,
                automatically = documentEntity.automatically,
                relatedDocuments = documentEntity.relatedDocuments?.toMutableList(),
                attributes = documentEntity.attributes?.toMutableList(),
                items = documentEntity.items?.toMutableList(),
                histories = documentEntity.histories?.toMutableList()
            )
        }

        /**
         * The id must be non-null. Lists are passed through unchanged, so the entity shares them
         * with the Document.
         */
        fun toDocumentEntity(document: Document): DocumentEntity {
            return DocumentEntity(
                id = document.id!!,
                organizationId = document.organizationId,
                evneVexId = document.evneVexId,
                userId = document.userId,
                responsiblePerson = document.responsiblePerson,
                documentType = document.documentType,
                documentNumber = document.documentNumber,
                documentDate = document.documentDate,
                status = document.status,
                note = document.note,
                contractorId = document.contractorId,
                automatically = document.automatically,
                relatedDocuments = document.relatedDocuments,
                attributes = document.attributes,
                items = document.items,
                histories = document.histories
            )
        }

        /**
         * The local id is copied, and sendPurchaseInvoice clears it on the result before sending.
         */
        fun toPurchaseInvoice(purchaseInvoiceEntity: PurchaseInvoiceEntity): PurchaseInvoice {
            return PurchaseInvoice(
                id = purchaseInvoiceEntity.id,
                organizationId = purchaseInvoiceEntity.organizationId,
                evneVexId = purchaseInvoiceEntity.evneVexId,
                documentDate = purchaseInvoiceEntity.documentDate,
                status = purchaseInvoiceEntity.status,
                documentNumber = purchaseInvoiceEntity.documentNumber,
                responsiblePerson = purchaseInvoiceEntity.responsiblePerson,
                description = purchaseInvoiceEntity.description,
                relatedDocuments = purchaseInvoiceEntity.relatedDocuments,
                contractorId = purchaseInvoiceEntity.contractorId,
                acceptedWithDifference = purchaseInvoiceEntity.acceptedWithDifference,
                purchaseAmount = purchaseInvoiceEntity.purchaseAmount,
                sellingAmount = purchaseInvoiceEntity.sellingAmount,
                automatically = purchaseInvoiceEntity.automatically
            )
        }

        /**
         * The id must be non-null; isSent is set by syncPurchaseInvoices after converting.
         */
        fun toPurchaseInvoiceEntity(invoice: PurchaseInvoice): PurchaseInvoiceEntity {
            return PurchaseInvoiceEntity(
                id = invoice.id!!,
                organizationId = invoice.organizationId,
                evneVexId = invoice.evneVexId,
                documentDate = invoice.documentDate,
                status = invoice.status,
                documentNumber = invoice.documentNumber,
                responsiblePerson = invoice.responsiblePerson,
                description = invoice.description,
                relatedDocuments = invoice.relatedDocuments,
                contractorId = invoice.contractorId,
                acceptedWithDifference = invoice.acceptedWithDifference,
                purchaseAmount = invoice.purchaseAmount,
                sellingAmount = invoice.sellingAmount,
                automatically = invoice.automatically
            )
        }

        fun toPurchaseInvoiceItems(itemsEntity: List<PurchaseInvoiceItemEntity>): ArrayList<PurchaseInvoiceItem> {
            val resultList = ArrayList<PurchaseInvoiceItem>()

            itemsEntity.forEach { itemEntity ->
                resultList.add(
                        PurchaseInvoiceItem(
                                id = itemEntity.id,
                                uuid = itemEntity.uuid,
                                quantity = itemEntity.quantity,
                                vatId = itemEntity.vatId,
                                vatAmount = itemEntity.vatAmount,
                                remainQuantity = itemEntity.remainQuantity,
                                name = itemEntity.name,
                                vatValue = itemEntity.vatValue,
                                validEndTime = itemEntity.validEndTime,
                                documentId = itemEntity.documentId,
                                nomenclatureId = itemEntity.nomenclatureId,
                                vendorCode = itemEntity.vendorCode,
                                barcode = itemEntity.barcode,
                                unitCode = itemEntity.unitCode,
                                purchasePrice = itemEntity.purchasePrice,
                                sellingPrice = itemEntity.sellingPrice,
                                amount = itemEntity.amount,
                                currencyCode =itemEntity.currencyCode,
                                nomenclatureFeatures = itemEntity.nomenclatureFeatures,
                        )
                )
            }
            return resultList
        }

        /**
         * The id is passed as received. fillPurchaseItemNames inserts items converted here, after
         * giving each a new uuid.
         */
        fun toPurchaseInvoiceItemEntity(item: PurchaseInvoiceItem): PurchaseInvoiceItemEntity {
            return PurchaseInvoiceItemEntity(
                id = item.id,
                nomenclatureId = item.nomenclatureId,
                vendorCode = item.vendorCode,
                barcode = item.barcode,
                unitCode = item.unitCode,
                purchasePrice = item.purchasePrice,
                sellingPrice = item.sellingPrice,
                quantity = item.quantity,
                amount = item.amount,
                currencyCode = item.currencyCode,
                documentId = item.documentId,
                uuid = item.uuid,
                vatId = item.vatId,
                vatAmount = item.vatAmount,
                remainQuantity = item.remainQuantity,
                name = item.name,
                vatValue = item.vatValue,
                validEndTime = item.validEndTime,
                nomenclatureFeatures = item.nomenclatureFeatures
            )
        }
    }

    /**
     * Downloads inventory document documentId of the organization and requests the nomenclatures
     * of all its items. It fills in missing item names from the local nomenclature first and the
     * downloaded list second, then inserts every item. Both requests finish before any insert, so
     * a failure stores nothing. Errors go to onError, including a nomenclature that lacks an id or
     * a name.
     */
    suspend fun loadDocumentItems(
        documentId: Long,
        organizationId: String,
        onError: (String) -> Unit
    ) {
        try {
            val container = ApiCallWrapper.safeApiCall {
                api.getInventoryDocument(organizationId, documentId).await()
            }.getOrThrow()
            val items = ApiCallWrapper.safeApiCall {
                api.getNomenclatureList(organizationId, container.items.map { it.nomenclatureId }).await()
            }.getOrThrow()
            val nameMap = HashMap<Long, String>()
            for (nom in items) {
                nameMap[nom.id!!] = nom.name!!
            }
            for (item in container.items) {
                if (item.name.isNullOrEmpty()) {
                    item.name = nomenclatureDao.getById(item.nomenclatureId)?.name
                        ?: nameMap[item.nomenclatureId]
                }
                inventoryItemDao.insert(toInventoryItemEntity(item))
            }
        } catch (e: Exception) {
            e.reportTo(onError)
        }
    }
}
