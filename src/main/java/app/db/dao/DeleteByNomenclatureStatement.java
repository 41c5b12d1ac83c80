/*
 * Reusable Room statement deleting the nomenclature_features rows of one nomenclature; the caller
 * binds the id to its single placeholder.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByNomenclatureStatement extends SharedSQLiteStatement {
   @Override
   public final String createQuery() {
      return "DELETE FROM nomenclature_features WHERE nomenclature_id = ?";
   }

   public DeleteByNomenclatureStatement(RoomDatabase database) {
      super(database);
   }
}
