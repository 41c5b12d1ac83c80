/*
 * Room access to cash register operations. They are stored with replace, fetched as the OBVIMEX
 * record of one receipt, or listed for one organization by type and time window. The window
 * includes both startDate and endDate, the list is sorted newest first, and an empty types array
 * matches nothing.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.db.entity.KktOperationEntity

@Dao
interface KktOperationDao {
    /**
     * REPLACE overwrites a stored operation with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(operation: KktOperationEntity)

    /**
     * Only OBVIMEX operations match. If both arguments are null, '=' never matches NULL in
     * SQL, so the query finds nothing.
     */
    @Query("\n        SELECT * \n        FROM kkt_operations \n        WHERE organization_id = :organizationId\n        AND receipt_id = :receiptId\n        AND kkt_operations.type = 'OBVIMEX'\n        ")
    suspend fun findObvimexByReceipt(receiptId: Long?, organizationId: String?): KktOperationEntity?

    @Query("\n        SELECT * \n        FROM kkt_operations \n        WHERE organization_id = :organizationId\n        AND kkt_operations.type IN (:types)\n        AND time >= :startDate\n        AND time <= :endDate\n        ORDER BY time DESC\n        ")
    suspend fun findByFilters(organizationId: String?, types: Array<KktOperationType>, startDate: Long, endDate: Long): List<KktOperationEntity>
}
