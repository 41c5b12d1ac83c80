package app.repository

import app.common.log.Logger2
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
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.entity.InventoryItemEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.rest.api.AccountingDocumentsApi
import java.math.BigDecimal

class AccountingDocumentsRepository constructor(
    val api: AccountingDocumentsApi,
    val documentDao: PurchaseOrderDocumentDao,
    val documentItemDao: PurchaseOrderItemDao,
    val inventoryDocumentDao: InventoryDocumentDao,
    val inventoryItemDao: InventoryItemDao,
    val displacementDocumentDao: DisplacementDocumentDao,
    val displacementItemDao: DisplacementItemDao,
    val documentDao2: DocumentDao,
    val nomenclatureDao: CalretecDao,
    val ioDispatcher: Logger2,
    val purchaseInvoiceItemDao: PurchaseItemDao,
    val attributeDao: NomenclatureFeaturesDao,
    val userContext: UserContext,
) {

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

}
