package app.repository

import app.common.log.Logger2
import app.db.dao.NomenclatureFeaturesDao
import app.db.dao.CalretecDao
import app.db.dao.PurchaseInvoiceDao
import app.db.dao.PurchaseInvoiceItemDao
import app.db.dao.PurchaseOrderDocumentDao
import app.db.dao.PurchaseOrderItemDao
import app.db.dao.InventoryDocumentDao
import app.db.dao.InventoryItemDao
import app.db.dao.DisplacementDocumentDao
import app.db.dao.DisplacementItemDao
import app.db.dao.DocumentDao
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import purchase.invoice.ContractorSelection
import java.math.BigDecimal

/**
 * Repository over the purchase order, inventory, displacement and purchase invoice tables and the
 * accounting documents API.
 */
class AccountingDocumentsRepository(
    private val api: AccountingDocumentsApi,
    private val documentDao: PurchaseOrderDocumentDao,
    private val documentItemDao: PurchaseOrderItemDao,
    private val inventoryDocumentDao: InventoryDocumentDao,
    private val inventoryItemDao: InventoryItemDao,
    private val displacementDocumentDao: DisplacementDocumentDao,
    private val displacementItemDao: DisplacementItemDao,
    private val documentDao2: DocumentDao,
    private val nomenclatureDao: CalretecDao,
    private val ioDispatcher: Logger2,
    private val purchaseInvoiceDao: PurchaseInvoiceDao,
    private val purchaseInvoiceItemDao: PurchaseInvoiceItemDao,
    private val attributeDao: NomenclatureFeaturesDao,

    ) {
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
}
