/*
 * Reusable Room statement deleting terminal_settings rows that match a bound workplace id, an
 * exact artifact_id and a LIKE pattern applied to the settings text.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByWorkplaceArtifactStatement extends SharedSQLiteStatement {
   @Override
   public String createQuery() {
      return "DELETE FROM terminal_settings WHERE workplaceId = ? AND artifact_id = ? AND settings LIKE ?";
   }

   public DeleteByWorkplaceArtifactStatement(RoomDatabase database) {
      super(database);
   }
}
