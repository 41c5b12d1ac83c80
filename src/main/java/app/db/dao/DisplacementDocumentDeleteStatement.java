/*
 * Supplies the DELETE by id text to Room's SharedSQLiteStatement, which compiles it once and lends
 * it out through acquire and release.
 */
package app.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DisplacementDocumentDeleteStatement extends SharedSQLiteStatement {
  public DisplacementDocumentDeleteStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    final String query = "DELETE FROM displacement_documents WHERE id = ?";
    return query;
  }
}
