/*
 * Room access to online_orders_substatuses, scoped by organization. It inserts one row with
 * replacement, lists an organization's rows, and deletes all of them.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.OnlineOrderSubStatusEntity

@Dao
interface OnlineOrderSubStatusDao {
    /**
     * Returns the SQLite row id of the inserted row. REPLACE applies when the key already exists.
     */
    @Insert(onConflict = 1)
    suspend fun insert(item: OnlineOrderSubStatusEntity): Long

    @Query("DELETE FROM online_orders_substatuses WHERE organization_id = :orgId")
    suspend fun deleteByOrganizationId(orgId: String)

    @Query("SELECT * FROM online_orders_substatuses WHERE organization_id = :orgId")
    suspend fun getByOrganizationId(orgId: String): List<OnlineOrderSubStatusEntity>
}
