/*
 * Room access to printer_settings. It reads printers by id or organization, inserts with
 * replacement, and deletes by id. It also manages the is_default flag, either for a whole
 * organization at once or for one printer.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity

@Dao
interface PrinterSettingDao {
    @Query("SELECT * FROM printer_settings WHERE id = :id")
    suspend fun getById(id: Long): PrinterSettingEntity?

    @Query("SELECT * FROM printer_settings \n" +
      "         WHERE organization_id = :orgId")
    suspend fun getByOrganization(orgId: String): List<PrinterSettingEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: PrinterSettingEntity)

    @Query("DELETE FROM printer_settings WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * In SQLite, (id == :id) evaluates to 1 for the matching row and 0 for the rest. One statement
     * therefore marks this printer as the organization's only default. Example: with printers 3
     * and 5 and id 5, printer 3 gets 0 and printer 5 gets 1.
     */
    @Query("UPDATE printer_settings SET is_default = (id == :id) \n" +
      "         WHERE organization_id = :orgId")
    suspend fun setDefault(id: Long, orgId: String)

    /**
     * Only this printer's flag is cleared. If it was the default, the organization is left with no
     * default printer.
     */
    @Query("UPDATE printer_settings SET is_default = 0\n" +
      "         WHERE id = :id")
    suspend fun clearDefault(id: Long)
}
