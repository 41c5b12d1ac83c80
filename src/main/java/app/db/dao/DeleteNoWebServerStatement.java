/*
 * Reusable Room statement deleting rows flagged no_webserver_terminal_mode = 1 that have no
 * workplace; IS NULL is needed because = NULL never matches.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteNoWebServerStatement extends SharedSQLiteStatement {
   @Override
   public String createQuery() {
      return "DELETE FROM terminal_settings WHERE no_webserver_terminal_mode = 1 AND workplaceId IS NULL";
   }

   public DeleteNoWebServerStatement(RoomDatabase database) {
      super(database);
   }
}
