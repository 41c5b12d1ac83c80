/*
 * Room access to purchase_order_documents. It lists documents, either all of them or those of one
 * trade object with the newest first. It also inserts with replacement, updates, reads by id, and
 * deletes by id.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity

@Dao
interface PurchaseOrderDocumentDao {
    /**
     * Sorted by document_date descending, so the newest document is first.
     */
    @Query("SELECT * FROM purchase_order_documents WHERE trade_object_id = :evneVexId ORDER BY document_date DESC")
    suspend fun getByTradeObjectId(evneVexId: String): List<PurchaseOrderDocumentEntity>

    @Query("SELECT * FROM purchase_order_documents")
    suspend fun getAll(): List<PurchaseOrderDocumentEntity>

    /**
     * Returns the row id. Under REPLACE, a document with an existing id is deleted and written
     * again.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(purchaseOrderDocument: PurchaseOrderDocumentEntity): Long

    @Update
    suspend fun update(purchaseOrderDocument: PurchaseOrderDocumentEntity)

    /**
     * Returns null for an unknown id.
     */
    @Query("SELECT * FROM purchase_order_documents WHERE id = :id")
    suspend fun getById(id: Long): PurchaseOrderDocumentEntity?

    @Query("DELETE FROM purchase_order_documents WHERE id = :id")
    suspend fun delete(id: Long)
}
