/*
 * Reusable Room statement deleting terminal_settings rows whose id equals its single bound
 * argument; deleteById acquires and releases it around each call.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TerminalSettingDeleteByIdStatement extends SharedSQLiteStatement {
   @Override
   public String createQuery() {
      return "DELETE FROM terminal_settings WHERE id = ?";
   }

   public TerminalSettingDeleteByIdStatement(RoomDatabase database) {
      super(database);
   }
}
