/*
 * Room access to the loyalties table: it deletes every row of one organization and inserts rows,
 * where an insert replaces any row with the same primary key.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.LoyaltyEntity

@Dao
interface LoyaltyDao {
    @Query("DELETE FROM loyalties WHERE organization_id = :orgId")
    suspend fun deleteByOrganization(orgId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(loyaltyEntity: LoyaltyEntity)
}
