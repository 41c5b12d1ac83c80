/*
 * Room shared statement that deletes every row of nomenclature_features; SharedSQLiteStatement
 * compiles it once and reuses it.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllFeaturesStatement extends SharedSQLiteStatement {
   @Override
   public final String createQuery() {
      return "DELETE FROM nomenclature_features";
   }

   public DeleteAllFeaturesStatement(RoomDatabase database) {
      super(database);
   }
}
