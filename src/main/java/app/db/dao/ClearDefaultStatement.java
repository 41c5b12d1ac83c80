/*
 * Reusable Room statement that sets is_default to 0 on terminal_settings rows whose id equals its
 * one bound argument, used by clearDefault.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearDefaultStatement extends SharedSQLiteStatement {
   @Override
   public String createQuery() {
      return "UPDATE terminal_settings SET is_default = 0\n         WHERE id = ?";
   }

   public ClearDefaultStatement(RoomDatabase database) {
      super(database);
   }
}
