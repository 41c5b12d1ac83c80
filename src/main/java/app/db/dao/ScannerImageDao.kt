/*
 * Keeps scanner images, each looked up by the step it belongs to and its position.
 */
package app.db.dao

import com.melrinia.cashdesk.android.db.entity.ScannerImageEntity
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ScannerImageDao {
    @Insert(onConflict = 1)
    suspend fun insertAll(list: List<ScannerImageEntity>)

    @Query("DELETE FROM scanner_images")
    suspend fun deleteAll()

    /**
     * order is quoted because it is an SQL keyword; no matching row gives null.
     */
    @Query("SELECT * FROM scanner_images WHERE step_id = :stepId AND `order` = :order")
    suspend fun findByStepAndOrder(order: Int, stepId: Long): ScannerImageEntity?
}
