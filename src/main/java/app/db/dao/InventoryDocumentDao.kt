/*
 * Room access to inventory document headers. They are read by id, listed per trade object with the
 * newest first or all at once, updated, and deleted by id.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity

@Dao
interface InventoryDocumentDao {
    /**
     * onConflict = 1 is REPLACE. The returned Long is the id of the inserted row.
     */
    @Insert(onConflict = 1)
    suspend fun insert(document: InventoryDocumentEntity): Long

    @Query("SELECT * FROM inventory_documents WHERE id = :id")
    suspend fun getById(id: Long): InventoryDocumentEntity?

    @Query("SELECT * FROM inventory_documents WHERE trade_object_id = :evneVexId ORDER BY document_date DESC")
    suspend fun getByTradeObjectId(evneVexId: String): List<InventoryDocumentEntity>

    @Update
    suspend fun update(document: InventoryDocumentEntity)

    @Query("DELETE FROM inventory_documents WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * Returns the documents of every trade object, with no ordering.
     */
    @Query("SELECT * FROM inventory_documents")
    suspend fun getAll(): List<InventoryDocumentEntity>
}
