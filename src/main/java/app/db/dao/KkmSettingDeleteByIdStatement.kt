/*
 * Shared Room statement that deletes the kkm_settings row whose id equals its one parameter.
 */
package app.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class KkmSettingDeleteByIdStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "DELETE FROM kkm_settings WHERE id = ?"
}
