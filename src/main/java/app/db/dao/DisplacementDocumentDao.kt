/*
 * Room access to displacement document rows, keyed by id and grouped by organization. The
 * per-organization list and the number search both sort by document_date descending, so the newest
 * document comes first.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity

@Dao
interface DisplacementDocumentDao {
    @Query("SELECT * FROM displacement_documents WHERE id = :id")
    suspend fun getById(id: Long): DisplacementDocumentEntity?

    @Query("DELETE FROM displacement_documents WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("SELECT * FROM displacement_documents WHERE organization_id = :organizationId ORDER BY document_date DESC")
    suspend fun getByOrganizationId(organizationId: String): List<DisplacementDocumentEntity>

    @Query("SELECT * FROM displacement_documents")
    suspend fun getAll(): List<DisplacementDocumentEntity>

    @Update
    suspend fun update(displacementDocumentEntity: DisplacementDocumentEntity)

    /**
     * REPLACE deletes any row with a clashing key and then inserts the new one. The returned Long
     * is the id of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(displacementDocumentEntity: DisplacementDocumentEntity): Long

    /**
     * The query is wrapped in % on both sides, so "12" finds "A-120" and an empty query returns
     * every document of the organization. Any % or _ inside the query still acts as a wildcard.
     */
    @Query("SELECT * FROM displacement_documents WHERE organization_id = :organizationId AND document_number LIKE '%' || :query || '%'  ORDER BY document_date DESC")
    suspend fun searchByDocumentNumber(organizationId: String, query: String): List<DisplacementDocumentEntity>
}
