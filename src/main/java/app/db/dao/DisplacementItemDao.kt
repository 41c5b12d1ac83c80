/*
 * Room access to the line items of displacement documents, looked up by document and by
 * nomenclature within a document.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.DisplacementItemEntity

@Dao
interface DisplacementItemDao {
    /**
     * onConflict = 1 is OnConflictStrategy.REPLACE, so an item with an existing key overwrites
     * that row.
     */
    @Insert(onConflict = 1)
    suspend fun insert(displacementItemEntity: DisplacementItemEntity)

    @Update
    suspend fun update(displacementItemEntity: DisplacementItemEntity)

    @Query("SELECT * FROM displacement_items WHERE document_id = :documentId")
    suspend fun findByDocumentId(documentId: Long): List<DisplacementItemEntity>

    /**
     * Room returns only the first matching row, and there is no ORDER BY to decide which one.
     */
    @Query("SELECT * FROM displacement_items WHERE document_id = :documentId AND nomenclature_id = :nomenclatureId")
    suspend fun findByDocumentAndNomenclature(documentId: Long, nomenclatureId: Long): DisplacementItemEntity?

    @Query("DELETE FROM displacement_items WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM displacement_items WHERE document_id = :documentId")
    suspend fun deleteByDocumentId(documentId: Long)
}
