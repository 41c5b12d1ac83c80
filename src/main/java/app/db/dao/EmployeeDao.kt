/*
 * Stores employees: a row with an existing key is updated, otherwise a new row is inserted.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Upsert
import com.melrinia.cashdesk.android.db.entity.EmployeeEntity

@Dao
interface EmployeeDao {
    @Upsert
    suspend fun upsert(employee: EmployeeEntity)
}
