/*
 * Room access to the line items of inventory documents. Every orderId parameter holds a document
 * id and is matched against document_id.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.InventoryItemEntity

@Dao
interface InventoryItemDao {
    /**
     * REPLACE overwrites a stored item with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: InventoryItemEntity)

    @Update
    suspend fun update(item: InventoryItemEntity)

    @Query("SELECT * FROM inventory_items WHERE document_id = :orderId")
    suspend fun getItemsByDocumentId(orderId: Long): List<InventoryItemEntity>

    /**
     * Only the first matching row comes back. There is no ORDER BY, so when several items of one
     * nomenclature share a document, the query does not decide which one is returned.
     */
    @Query("SELECT * FROM inventory_items WHERE document_id = :orderId AND nomenclature_id = :nomenclatureId")
    suspend fun findByDocumentAndNomenclature(orderId: Long, nomenclatureId: Long): InventoryItemEntity?

    @Query("DELETE FROM inventory_items WHERE document_id = :orderId")
    suspend fun deleteByDocumentId(orderId: Long)

    @Query("DELETE FROM inventory_items WHERE id = :id")
    suspend fun deleteById(id: Long)
}
