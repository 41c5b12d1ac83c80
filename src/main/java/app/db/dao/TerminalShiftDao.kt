/*
 * Room data-access interface for the terminal_shift table. Shifts are inserted, replacing any row
 * with the same key, or updated whole. They are looked up per organization and card terminal
 * provider, either as the shift flagged active or as the one with the latest open_time.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.db.entity.TerminalShiftEntity

@Dao
interface TerminalShiftDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShift(entity: TerminalShiftEntity): Long

    @Update
    suspend fun updateShift(entity: TerminalShiftEntity)

    /**
     * Only rows with active = 1 match; if several match, LIMIT 1 returns one of them with no order
     * given.
     */
    @Query("\n        SELECT * FROM terminal_shift \n        WHERE organization_id = :orgId AND card_terminal_provider = :provider AND active = 1\n        LIMIT 1\n    ")
    suspend fun findActiveShift(orgId: String, provider: CardTerminalProvider): TerminalShiftEntity?

    @Query("\n        SELECT * FROM terminal_shift \n        WHERE organization_id = :orgId AND card_terminal_provider = :provider\n        ORDER BY open_time DESC\n        LIMIT 1\n    ")
    suspend fun findLatestShift(orgId: String, provider: CardTerminalProvider): TerminalShiftEntity?
}
