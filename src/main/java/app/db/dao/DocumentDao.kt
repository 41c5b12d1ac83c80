/*
 * Room access to document rows. They are keyed by id, listed per organization with the newest
 * document_date first, and searched by number within an organization. They can also be filtered by
 * document type across all organizations.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.melrinia.cashdesk.android.db.entity.DocumentEntity

@Dao
interface DocumentDao {
    /**
     * REPLACE removes a clashing row before the insert. The returned Long is the new row id.
     */
    @Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    suspend fun insert(documentEntity: DocumentEntity): Long

    @Update
    suspend fun update(documentEntity: DocumentEntity)

    @Query("SELECT * FROM documents WHERE id = :id")
    suspend fun getById(id: Long): DocumentEntity?

    @Query("SELECT * FROM documents WHERE organization_id = :organizationId AND document_number LIKE '%' || :query || '%'  ORDER BY document_date DESC")
    suspend fun searchByNumber(organizationId: String, query: String): List<DocumentEntity>

    @Query("SELECT * FROM documents WHERE organization_id = :organizationId ORDER BY document_date DESC")
    suspend fun getByOrganization(organizationId: String): List<DocumentEntity>

    /**
     * Unlike the other lists, this one covers every organization and has no ordering.
     */
    @Query("SELECT * FROM documents WHERE document_type = :documentType")
    suspend fun getByType(documentType: DocumentType): List<DocumentEntity>

    @Query("DELETE FROM documents WHERE id = :id")
    suspend fun deleteById(id: Long)
}
