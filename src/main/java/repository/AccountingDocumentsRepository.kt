package repository

import app.common.log.Logger2
import app.db.dao.DisplacementDocumentDao
import app.db.dao.DisplacementItemDao
import app.db.dao.DocumentDao
import app.db.dao.InventoryDocumentDao
import app.db.dao.InventoryItemDao
import app.db.dao.NomenclatureFeaturesDao
import app.db.dao.CalretecDao
import app.db.dao.PurchaseInvoiceDao
import app.db.dao.PurchaseItemDao
import app.db.dao.PurchaseOrderDocumentDao
import app.db.dao.PurchaseOrderItemDao
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocument
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementItem
import com.melrinia.cashdesk.android.core.documents.document.Document
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryDocument
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryItem
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoice
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceItem
import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderDocument
import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderItem
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import com.melrinia.cashdesk.android.db.entity.DisplacementItemEntity
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import com.melrinia.cashdesk.android.db.entity.InventoryItemEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import java.util.ArrayList

// Repository for accounting documents; the companion converts between database
// entities and document models.
class AccountingDocumentsRepository(
    private val userContext: UserContext,
    private val documentDao2: DocumentDao,
    private val documentItemDao: PurchaseOrderItemDao,
    private val inventoryDocumentDao: InventoryDocumentDao,
    private val displacementItemDao: DisplacementItemDao,
    private val documentDao: PurchaseOrderDocumentDao,
    private val purchaseInvoiceItemDao: PurchaseItemDao,
    private val inventoryItemDao: InventoryItemDao,
    private val purchaseInvoiceDao: PurchaseInvoiceDao,
    private val nomenclatureDao: CalretecDao,
    private val attributeDao: NomenclatureFeaturesDao,
    private val displacementDocumentDao: DisplacementDocumentDao,
    private val logInterceptor: Logger2,
    private val accountingDocumentsApi: AccountingDocumentsApi,
) {

    /**
     * These converters keep no state and use none of the repository's DAOs or the API, so they can
     * be called without an instance.
     */
    companion object {

        /**
         * Field-by-field copy with no computed or defaulted values. amount is taken from the
         * entity and not summed from the items.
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

        fun toPurchaseOrderDocumentEntity(document: PurchaseOrderDocument): PurchaseOrderDocumentEntity {
            // The id is passed on as it is, with no null check here, unlike the inventory,
            // displacement, generic document and invoice converters.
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

        /**
         * Maps rows one to one and keeps their order; an empty list gives an empty result. A new
         * ArrayList is built on every call, so callers can change it without affecting the input
         * list.
         */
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
         * One-to-one copy that also carries isSent from the stored row.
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

        fun toInventoryDocumentEntity(document: InventoryDocument): InventoryDocumentEntity {
            // The model id is nullable but the entity needs a value, so id!! throws
            // NullPointerException for an inventory document that has no id yet. Assign the id
            // before converting for storage.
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
         * Same mapping as toPurchaseOrderItems plus sellingPrice. Input order is kept, and empty
         * input gives an empty list.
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

        fun toInventoryItemEntity(item: InventoryItem): InventoryItemEntity {
            // Same rule for inventory items: a null item id throws NullPointerException here
            // instead of producing a row.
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

        fun toDisplacementDocumentEntity(document: DisplacementDocument): DisplacementDocumentEntity {
            // Throws NullPointerException when the displacement document's id is null; every other
            // field is copied as it is.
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

        /**
         * Keeps input order. nomenclatureFeatures, acceptedQuantity and remainQuantity are taken
         * as stored, and nothing is derived from quantity.
         */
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

        fun toDisplacementItemEntity(item: DisplacementItem): DisplacementItemEntity {
            // Both id and documentId are forced non-null. An item with either field still null
            // throws NullPointerException, so the item must be linked to its document before it is
            // converted.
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
         * One-to-one copy for the generic document. documentType is carried as stored, so the
         * caller decides how to treat each type.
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
                relatedDocuments = documentEntity.relatedDocuments,
                attributes = documentEntity.attributes,
                items = documentEntity.items,
                histories = documentEntity.histories
            )
        }

        fun toDocumentEntity(document: Document): DocumentEntity {
            // Throws NullPointerException when the document's id is null. Nested fields such as
            // relatedDocuments, attributes, items and histories are handed over as they are, with
            // no conversion of their contents.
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
         * Copies the stored totals as they are. acceptedWithDifference and automatically are read
         * from the row and not recalculated.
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

        fun toPurchaseInvoiceEntity(invoice: PurchaseInvoice): PurchaseInvoiceEntity {
            // Throws NullPointerException when the invoice id is null. purchaseAmount and
            // sellingAmount are copied, not recomputed from the invoice items.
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

        /**
         * Keeps input order. The VAT fields vatId, vatAmount and vatValue, and currencyCode, are
         * copied as they are, with no recalculation from price and quantity.
         */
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

        fun toPurchaseInvoiceItemEntity(item: PurchaseInvoiceItem): PurchaseInvoiceItemEntity {
            // Unlike the other entity converters, id is passed on with no null check, so a null id
            // reaches the entity only if its type allows it; otherwise this does not compile.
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
}
