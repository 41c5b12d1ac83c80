package ra

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import com.melrinia.cashdesk.android.db.entity.DisplacementItemEntity
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import app.db.dao.DisplacementDocumentDao
import app.db.dao.DisplacementItemDao
import app.db.dao.DocumentDao
import app.db.dao.InventoryDocumentDao
import app.db.dao.InventoryItemDao
import app.db.dao.NomenclatureFeaturesDao
import app.db.dao.CalretecDao
import app.db.dao.PurchaseItemDao
import app.db.dao.PurchaseOrderDocumentDao
import app.db.dao.PurchaseOrderItemDao
import app.common.log.Logger2
import java.math.BigDecimal

class AccountingDocumentsRepository(
    private val api: AccountingDocumentsApi,
    private val purchaseOrderDocumentDao: PurchaseOrderDocumentDao,
    private val purchaseOrderItemDao: PurchaseOrderItemDao,
    private val inventoryDocumentDao: InventoryDocumentDao,
    private val inventoryItemDao: InventoryItemDao,
    private val displacementDocumentDao: DisplacementDocumentDao,
    private val displacementItemDao: DisplacementItemDao,
    private val documentDao: DocumentDao,
    private val nomenclatureDao: CalretecDao,
    private val logger: Logger2,
    private val purchaseInvoiceItemDao: PurchaseItemDao,
    private val attributeDao: NomenclatureFeaturesDao,
    private val userContext: UserContext,
) {

    /**
     * Adds every nomenclature of [wrapper] to the displacement document as a new item or updates
     * the existing item, then stores the recalculated document amount.
     */
    suspend fun createOrUpdateDisplacementItem(
        displacementDocumentId: Long, wrapper: CalretecDataWrapper, isNew: Boolean): Unit {
        // Running total; the final document amount depends on it only when isNew is false.
        var amount = BigDecimal.ZERO
        val displacementDocumentEntity = displacementDocumentDao.getById(displacementDocumentId)
        wrapper.data.forEach { nomenclatureDataWithId ->
            val nomenclatureEntity =
                nomenclatureDao.getById(nomenclatureDataWithId.value.nomenclatureId)!!
            // An existing item for this document and nomenclature is updated instead of adding a
            // second row.
            val displacementItemEntity =
                displacementItemDao.findByDocumentAndNomenclature(displacementDocumentId, nomenclatureEntity.id)
            // The nomenclature's stored purchase price takes precedence over the price passed in
            // the data; if both are null, the price!! calls below throw.
            val price = nomenclatureEntity.purchasePrice ?: nomenclatureDataWithId.value.price
            if (displacementItemEntity == null) {
                val newDisplacementItemEntity = DisplacementItemEntity(
                    displacementDocumentId = displacementDocumentId,
                    nomenclatureId = nomenclatureEntity.id,
                    name = nomenclatureEntity.name ?: nomenclatureDataWithId.value.name,
                    vendorCode = nomenclatureEntity.vendorCode,
                    barcode = nomenclatureEntity.barcode,
                    unitType = nomenclatureEntity.unitCode,
                    purchasePrice = price!!,
                    quantity = nomenclatureDataWithId.value.quantity ?: BigDecimal.ONE,
                    amount = if (nomenclatureEntity.purchasePrice == null) {
                        // Without a stored purchase price the item amount is zero, even though the
                        // price falls back to the passed one.
                        BigDecimal.ZERO
                    } else {
                        MathUtils.multiply(
                            nomenclatureDataWithId.value.quantity ?: BigDecimal.ONE,
                            price
                        )
                    },
                    features = attributeDao.getByNomenclatureId(nomenclatureEntity.id).map {
                        NomenclatureFeature(
                            nomenclatureId = it.nomenclatureId,
                            featureId = it.featureId,
                            value = it.value
                        )
                    }
                )
                displacementItemDao.insert(newDisplacementItemEntity)
                amount = computeDecimal(isNew, displacementDocumentEntity, nomenclatureDataWithId.value, price, amount)
            } else {
                if (isNew) {
                    // An existing item is changed only when the data carries both a quantity and a
                    // purchase price.
                    if (nomenclatureDataWithId.value.quantity != null && nomenclatureDataWithId.value.purchasePrice != null) {
                        // Adding to an existing item sums quantity and amount: quantity 2 plus 3
                        // gives 5, and amount 100 plus 3 × 50 gives 250.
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
                    // Data without a quantity leaves the existing item untouched.
                    if (nomenclatureDataWithId.value.quantity != null) {
                        // On edit the quantity replaces the stored one and the amount is
                        // recomputed from it, e.g. 4 × 12.50 = 50.00.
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
        // The document must exist; a null one throws here, after item rows have already been
        // inserted or updated.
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
        // Both branches need a non-null quantity and price, otherwise the !! calls throw.
        return if (isNew) {
            MathUtils.sum(
                displacementDocumentEntity!!.amount ?: BigDecimal.ZERO,
                MathUtils.multiply(scale = 2, nomenclatureData.quantity!!, price!!)
            )
        } else {
            MathUtils.sum(amount, MathUtils.multiply(scale = 2, nomenclatureData.quantity!!, price!!))
        }
    }

}
