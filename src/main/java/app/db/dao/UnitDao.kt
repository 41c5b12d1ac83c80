/*
 * Room data-access interface for the units table, offering replace-on-conflict inserts, a batch
 * insert inside one transaction, lookup by code and a full listing.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.melrinia.cashdesk.android.db.entity.UnitEntity

@Dao
interface UnitDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(unit: UnitEntity)

    @Transaction
    suspend fun insertAll(units: ArrayList<UnitEntity>) {
        for (unit in units) {
            insert(unit)
        }
    }

    /**
     * Returns null when no unit has that code.
     */
    @Query("SELECT * FROM units WHERE code = :code")
    suspend fun findByCode(code: Long): UnitEntity?

    @Query("SELECT * FROM units")
    suspend fun findAll(): List<UnitEntity>
}
