package com.melrinia.cashdesk.android.repository

import app.db.dao.DisplacementDocumentDao
import app.db.dao.DisplacementItemDao
import app.db.dao.InventoryDocumentDao
import app.db.dao.InventoryItemDao
import app.db.dao.NomenclatureFeaturesDao
import app.db.dao.PurchaseInvoiceDao
import app.db.dao.PurchaseItemDao
import app.db.dao.PurchaseOrderDocumentDao
import app.db.dao.PurchaseOrderItemDao
import model.DataWrapper
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.new_upd.EdiDocument
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import java.math.BigDecimal

class AccountingDocumentsRepository(
    private val api: AccountingDocumentsApi,
    private val documentDao: PurchaseOrderDocumentDao,
    private val documentItemDao: PurchaseOrderItemDao,
    private val inventoryDocumentDao: InventoryDocumentDao,
    private val inventoryItemDao: InventoryItemDao,
    private val displacementDocumentDao: DisplacementDocumentDao,
    private val displacementItemDao: DisplacementItemDao,
    private val purchaseInvoiceDao: PurchaseInvoiceDao,
    private val purchaseInvoiceItemDao: PurchaseItemDao,
    private val attributeDao: NomenclatureFeaturesDao
) {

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
                    // Amount follows the new quantity only when a purchase price is known.
                    // Otherwise the old amount stays and still counts in the total.
                    it.amount = MathUtils.multiply(2, newQty, it.purchasePrice!!)
                purchaseInvoiceItemDao.update(it)
            }
        }
        // Обновить сумму в документа на
        val purchaseInvoiceItems = purchaseInvoiceItemDao.findByDocumentId(documentId)

        var purchaseSum = BigDecimal.ZERO
        var salePriceSum = BigDecimal.ZERO

        purchaseInvoiceItems?.forEach { item ->
            if (item.amount != null)
                purchaseSum = MathUtils.sum(purchaseSum, item.amount!!)
            if (item.sellingPrice != null)
                // Example: selling price 3 with quantity 2 adds 6, and amounts 10.00 and 5.50 give
                // a purchase sum of 15.50.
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
        isForceSend: Boolean, document: EdiDocument,
        onSuccess: () -> Unit, onError: (String) -> Unit
    ) {
        try {
            ApiCallWrapper.safeApiCall {
                api.createUpd(isForceSend, document)
            }.throwIfError()
            // This is inside the try, so an exception thrown by onSuccess is reported through
            // onError.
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
        // A new document ignores documentId and returns the id from the insert.
        if (documentData.isNew) {
            val date: Long = documentData.documentDate!!
            return displacementDocumentDao.insert(
                DisplacementDocumentEntity(
                    0, context.currentOrganization!!,
                    documentData.evneVexIdFrom, documentData.evneVexIdTo,
                    documentData.documentNumber.toString(), date, items = arrayListOf(),
                    login = context.userId, userName = context.shortFio()
                )
            )
        }
        // An existing document needs a non-null documentId and a stored row; otherwise this
        // throws.
        displacementDocumentDao.getById(documentId!!)!!.also {
            it.documentNumber = documentData.documentNumber.toString()
            it.documentDate = documentData.documentDate!!
            it.evneVexIdFrom = documentData.evneVexIdFrom
            it.evneVexIdTo = documentData.evneVexIdTo
            displacementDocumentDao.update(it)
        }
        return documentId
    }
}
