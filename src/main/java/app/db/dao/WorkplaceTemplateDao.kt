/*
 * Stores workplace_templates rows and reads or deletes one by id; insert replaces a row whose key
 * already exists.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.WorkplaceTemplateEntity

@Dao
interface WorkplaceTemplateDao {
    @Insert(onConflict =  OnConflictStrategy.REPLACE)
    suspend fun insert(workplaceTemplateEntity: WorkplaceTemplateEntity)

    /**
     * Updates the row with the entity's primary key; with no such row nothing changes.
     */
    @Update
    suspend fun update(workplaceTemplateEntity: WorkplaceTemplateEntity)

    /**
     * Null when no template has this id.
     */
    @Query("SELECT * FROM workplace_templates WHERE id = :workplaceTemplateId")
    suspend fun getById(workplaceTemplateId: Long): WorkplaceTemplateEntity?

    @Query("DELETE FROM workplace_templates WHERE id = :workplaceTemplateId")
    suspend fun deleteById(workplaceTemplateId: Long)
}
