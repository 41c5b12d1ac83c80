/*
 * Supplies SQL that deletes every action_nomenclature row, as a SharedSQLiteStatement reused
 * through acquire and release.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ActionNomenclatureDeleteAll extends SharedSQLiteStatement {
  public ActionNomenclatureDeleteAll(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM action_nomenclature";
  }
}
