/*
 * Room access to online_orders. It reads rows by id or by organization, inserts one or many rows
 * with replacement, updates rows, and deletes by entity, by id, or by the organization's rows that
 * are marked not edited.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity

@Dao
interface OnlineOrderDao {
    @Delete
    suspend fun delete(onlineOrderEntity: OnlineOrderEntity)

    @Query("DELETE FROM online_orders WHERE  id = :id")
    suspend fun deleteById(id: Long)

    /**
     * Removes only those rows of the organization whose edited column holds the text 'false'. Rows
     * with any other stored value survive.
     */
    @Query("DELETE FROM online_orders WHERE organization_id = :orgId AND edited = 'false'")
    suspend fun deleteEditedByOrganization(orgId: String?)

    @Query("SELECT * FROM online_orders WHERE organization_id = :orgId")
    suspend fun getByOrganization(orgId: String?): List<OnlineOrderEntity>

    @Query("SELECT * FROM online_orders WHERE id = :id")
    suspend fun getById(id: Long): OnlineOrderEntity?

    @Insert(onConflict = 1)
    suspend fun insert(onlineOrderEntity: OnlineOrderEntity)

    /**
     * onConflict = 1 is OnConflictStrategy.REPLACE, so a list entry whose key already exists
     * overwrites the stored row instead of failing.
     */
    @Insert(onConflict = 1)
    suspend fun insertAll(list: List<OnlineOrderEntity>)

    @Update
    suspend fun update(onlineOrderEntity: OnlineOrderEntity)
}
