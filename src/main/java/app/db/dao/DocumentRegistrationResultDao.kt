/*
 * Stores document registration results, replacing any stored row with the same key.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.melrinia.cashdesk.android.db.entity.DocumentRegistrationResultEntity

@Dao
interface DocumentRegistrationResultDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: DocumentRegistrationResultEntity)
}
