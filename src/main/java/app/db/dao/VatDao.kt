/*
 * Declares Room inserts for VAT rows: insertAll calls the replacing insert once per element, and
 * @Transaction makes the whole list commit or fail together.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import com.melrinia.cashdesk.android.db.entity.VatEntity

@Dao
interface VatDao {
    @Transaction
    suspend fun insertAll(list: List<VatEntity>) {
        list.forEach { insert(it) }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: VatEntity)

}
