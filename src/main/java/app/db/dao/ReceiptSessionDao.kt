/*
 * Room access to receipt_sessions. It inserts with replacement and updates sessions, lists
 * sessions not yet synced, and finds the most recently opened session of a device, either per
 * trade object or per organization.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity

@Dao
interface ReceiptSessionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(session: ReceiptSessionEntity)

    @Update
    suspend fun update(session: ReceiptSessionEntity)

    /**
     * Any nonzero sync_status counts as not yet synced, and only 0 is excluded.
     */
    @Query("SELECT * FROM receipt_sessions WHERE sync_status != 0")
    suspend fun findUnsynced(): List<ReceiptSessionEntity>

    /**
     * Orders by open descending and keeps one row, so the latest opening wins. A null
     * deviceIdentifier turns the test into device_identifier = NULL, which matches no row in SQL,
     * so the result is null.
     */
    @Query("SELECT * FROM receipt_sessions WHERE trade_object_id = :evneVexId AND device_identifier = :deviceIdentifier ORDER BY open DESC LIMIT 1")
    suspend fun findLatestByTradeObject(evneVexId: String, deviceIdentifier: String?): ReceiptSessionEntity?

    @Query("SELECT * FROM receipt_sessions WHERE organization_id = :organizationId AND device_identifier = :deviceIdentifier ORDER BY open DESC LIMIT 1")
    suspend fun findLatestSession(organizationId: String, deviceIdentifier: String?): ReceiptSessionEntity?
}
