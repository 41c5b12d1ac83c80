/*
 * Room DAO for receipt_template_pictures: it reads rows by templateId, upserts one row or a list,
 * and deletes rows by pictureKey.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.melrinia.cashdesk.android.db.entity.ReceiptTemplatePictureEntity

@Suppress("unused")
@Dao
interface ReceiptTemplatePictureDao {

    @Query("SELECT * FROM receipt_template_pictures WHERE templateId = :id")
    suspend fun findByTemplateId(id: Long): List<ReceiptTemplatePictureEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ReceiptTemplatePictureEntity)

    /**
     * The transaction makes the loop all-or-nothing: if one insert throws, none of the list is
     * kept.
     */
    @Transaction
    suspend fun replaceAll(items: List<ReceiptTemplatePictureEntity>) {
        for (item in items) {
            insert(item)
        }
    }

    /**
     * A key that matches no row deletes nothing.
     */
    @Query("delete from receipt_template_pictures where pictureKey = :key")
    suspend fun deleteByKey(key: String)
}
