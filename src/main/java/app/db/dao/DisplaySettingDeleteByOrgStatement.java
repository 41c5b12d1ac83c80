/*
 * Shared SQL statement that deletes every display_setting row belonging to one organization id.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DisplaySettingDeleteByOrgStatement extends SharedSQLiteStatement {
  public DisplaySettingDeleteByOrgStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM display_setting WHERE organization_id = ?";
  }
}
