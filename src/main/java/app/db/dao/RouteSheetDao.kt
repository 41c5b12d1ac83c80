/*
 * Reads and writes route sheet rows, scoping lists to one user in one organization through the
 * trade objects that user is a member of. getByUserAndOrg and searchByDocumentNumber share the
 * same joins. updateFromBackend reads a row with getById and writes it back with update inside one
 * transaction, and deleteByIds loops over deleteById in a transaction the same way.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder
import com.melrinia.cashdesk.android.db.entity.LorreRenEntity

@Dao
interface RouteSheetDao {

    /**
     * A sheet is listed when its trade object has a member record whose organization member row
     * belongs to the given user in the given organization.
     */
    @Query(
        """SELECT rs.* FROM route_sheets rs
                      JOIN trade_objects_members tom ON rs.trade_object_id = tom.trade_object_id
                      JOIN organizations_members om ON tom.organization_member_id = om.id
                    WHERE om.user_id = :userId AND om.organization_id = :orgId"""
    )
    suspend fun getByUserAndOrg(userId: Long, orgId: String): List<LorreRenEntity>

    @Query(
        """SELECT rs.* FROM route_sheets rs
                      JOIN trade_objects_members tom ON rs.trade_object_id = tom.trade_object_id
                      JOIN organizations_members om ON tom.organization_member_id = om.id
                    WHERE om.user_id = :userId AND om.organization_id = :orgId AND document_number LIKE :search"""
    )
    /**
     * search goes to LIKE unchanged, so the caller adds any % wildcards; for example %12% matches
     * document numbers containing 12.
     */
    suspend fun searchByDocumentNumber(
        userId: Long,
        orgId: String,
        search: String
    ): List<LorreRenEntity>

    @Update
    suspend fun update(entity: LorreRenEntity)

    @Query("DELETE FROM route_sheets WHERE id = :id")
    suspend fun deleteById(id: Long)

    // Deletes the route sheets one by one inside a single transaction
    @Transaction
    suspend fun deleteByIds(ids: List<Long>) {
        // An empty list deletes nothing, and an id with no row simply matches nothing in its
        // DELETE.
        ids.forEach { deleteById(it) }
    }

    @Query("SELECT * FROM route_sheets WHERE id = :id")
    suspend fun getById(id: Long): LorreRenEntity?

    // The backend's copy of a stored sheet over its row, read and written in one transaction: the local flow and boxes state stay
    @Transaction
    suspend fun updateFromBackend(id: Long, document: RouteSheetDocument, items: List<RouteSheetOrder>) {
        // With no stored row for this id, nothing is written.
        val stored = getById(id) ?: return
        // also writes the stored flowType into the passed document object itself, so the caller's
        // instance changes too; copy keeps every field not named here, such as id, organization
        // and trade object.
        update(stored.copy(documentNumber = document.documentNumber, document = document.also { it.flowType = stored.document.flowType }, items = items))
    }

    /**
     * A sheet whose key already exists is replaced as a whole row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: LorreRenEntity)
}
