/*
 * Room access to purchase_order_items, whose rows belong to a document through document_id. It
 * reads the items of a document, or the item for one nomenclature in it, and writes single items.
 * It deletes items by id or all items of a document.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity

@Dao
interface PurchaseOrderItemDao {
    @Query("SELECT * FROM purchase_order_items WHERE document_id = :orderId")
    suspend fun findByDocumentId(orderId: Long): List<PurchaseOrderItemEntity>

    /**
     * Returns null when the document has no item for that nomenclature id.
     */
    @Query("SELECT * FROM purchase_order_items WHERE document_id = :orderId AND nomenclature_id = :nomenclatureId")
    suspend fun findByDocumentAndNomenclature(orderId: Long, nomenclatureId: Long): PurchaseOrderItemEntity?

    /**
     * REPLACE deletes a row with the same key before inserting, so an insert with an existing id
     * overwrites it.
     */
    // 1 = OnConflictStrategy.REPLACE
    @Insert(onConflict = 1)
    suspend fun insert(purchaseOrderItemEntity: PurchaseOrderItemEntity)

    /**
     * Unlike insert, this changes only a row whose key already exists. For an unknown key it does
     * nothing.
     */
    @Update
    suspend fun update(purchaseOrderItemEntity: PurchaseOrderItemEntity)

    @Query("DELETE FROM purchase_order_items WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * Removes every item of one document. A document id without items deletes nothing.
     */
    @Query("DELETE FROM purchase_order_items WHERE document_id = :orderId")
    suspend fun deleteByDocumentId(orderId: Long)
}
