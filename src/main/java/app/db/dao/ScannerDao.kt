/*
 * Reads and saves scanner rows: find gives the scanner with one id or null, insertAll overwrites
 * rows whose key already exists, and listAll returns the full table.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.ScannerEntity

@Dao
interface ScannerDao {
    @Query("SELECT * FROM scanners WHERE id = :id")
    suspend fun find(id: Long): ScannerEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(scanners: List<ScannerEntity>)

    @Query("SELECT * FROM scanners")
    suspend fun listAll(): List<ScannerEntity>
}
