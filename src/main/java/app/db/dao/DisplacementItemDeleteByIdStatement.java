/*
 * Holds the shared SQL that deletes displacement_items rows whose id equals the one bound
 * parameter.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DisplacementItemDeleteByIdStatement extends SharedSQLiteStatement {
  public DisplacementItemDeleteByIdStatement(RoomDatabase db) {
    super(db);
  }

  @Override

  public final String createQuery() {
    return "DELETE FROM displacement_items WHERE id = ?";
  }
}
