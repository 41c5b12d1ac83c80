/*
 * Reusable Room statement that empties terminal_settings; it binds no arguments and deletes every
 * row without any condition.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
   @Override
   public String createQuery() {
      return "DELETE FROM terminal_settings";
   }

   public DeleteAllStatement(RoomDatabase database) {
      super(database);
   }
}
