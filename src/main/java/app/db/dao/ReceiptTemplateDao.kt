/*
 * Declares Room access to receipt_templates: look up one template by id, insert or replace a
 * single template, and insert a list by calling insert once per element. The @Transaction
 * annotation on insertAll makes the whole list commit together.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.melrinia.cashdesk.android.db.entity.ReceiptTemplateEntity

@Dao
interface ReceiptTemplateDao {
    @Query("SELECT * FROM receipt_templates WHERE id = :id")
    suspend fun getById(id: Long): ReceiptTemplateEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: ReceiptTemplateEntity)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<ReceiptTemplateEntity>) {
        list.forEach { insert(it) }
    }
}
