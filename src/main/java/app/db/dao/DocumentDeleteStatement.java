/*
 * Holds one reusable DELETE-by-id statement for the documents table, which SharedSQLiteStatement
 * compiles from createQuery and shares across calls.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DocumentDeleteStatement extends SharedSQLiteStatement {
  
  @Override
  public String createQuery() {
    final String _query = "DELETE FROM documents WHERE id = ?";
    return _query;
  }

  public DocumentDeleteStatement(RoomDatabase database) {
    super(database);
  }
}
