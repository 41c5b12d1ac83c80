/*
 * Reusable Room statement deleting rows without a workplace whose artifact_id differs from the
 * bound one; rows whose artifact_id is NULL survive, because != NULL is never true.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteNonWorkplaceStatement extends SharedSQLiteStatement {
   @Override
   public String createQuery() {
      return "DELETE FROM terminal_settings WHERE artifact_id != ? AND workplaceId IS NULL";
   }

   public DeleteNonWorkplaceStatement(RoomDatabase database) {
      super(database);
   }
}
