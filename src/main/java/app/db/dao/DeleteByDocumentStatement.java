/*
 * Holds the shared SQL that deletes every displacement_items row whose document_id equals the one
 * bound parameter.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByDocumentStatement extends SharedSQLiteStatement {
  public DeleteByDocumentStatement(RoomDatabase db) {
    super(db);
  }

  @Override

  public final String createQuery() {
    return "DELETE FROM displacement_items WHERE document_id = ?";
  }
}
