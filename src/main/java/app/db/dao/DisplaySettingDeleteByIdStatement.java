/*
 * Shared SQL statement that deletes a display_setting row by its id.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DisplaySettingDeleteByIdStatement extends SharedSQLiteStatement {
  public DisplaySettingDeleteByIdStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM display_setting WHERE id = ?";
  }
}
