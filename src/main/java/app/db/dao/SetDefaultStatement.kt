/*
 * Shared statement: within one organization_id, it sets is_default to 1 for the given id and 0 for
 * every other row.
 */
package app.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class SetDefaultStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String =
      "UPDATE kkm_settings SET is_default = (id == ?) \n         WHERE organization_id = ?"
}
