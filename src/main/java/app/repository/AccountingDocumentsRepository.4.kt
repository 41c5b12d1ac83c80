package app.repository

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
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import java.math.BigDecimal
import java.util.UUID

class AccountingDocumentsRepository(
    private val api: AccountingDocumentsApi,
    private val documentDao: PurchaseOrderDocumentDao,
    private val documentItemDao: PurchaseOrderItemDao,
    private val inventoryDocumentDao: InventoryDocumentDao,
    private val inventoryItemDao: InventoryItemDao,
    private val displacementDocumentDao: DisplacementDocumentDao,
    private val displacementItemDao: DisplacementItemDao,
    private val documentDao1: DocumentDao,
    private val nomenclatureDao: CalretecDao,
    private val ioDispatcher: Logger2,
    private val purchaseInvoiceDao: PurchaseInvoiceDao,
    private val purchaseInvoiceItemDao: PurchaseItemDao,
    private val attributeDao: NomenclatureFeaturesDao,
    private val userContext: UserContext

) {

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

}
