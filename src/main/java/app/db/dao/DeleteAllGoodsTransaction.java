/*
 * Executes the dao's shared delete-all statement inside one database transaction, as a Callable
 * that returns Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllGoodsTransaction implements Callable {
  public final CompositeGoodDaoImpl dao;

  public DeleteAllGoodsTransaction(CompositeGoodDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public final Object call() throws Exception {
    final SharedSQLiteStatement _preparedStmt = dao.deleteAllStatement;
    final SupportSQLiteStatement _stmt = _preparedStmt.acquire();
    final RoomDatabase _db = dao.database;
    _db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marking success before endTransaction commits the delete; if executeUpdateDelete throws,
      // this is skipped and the transaction rolls back.
      _db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      _db.endTransaction();
      // Released only after the transaction ends, whether it succeeded or failed, so the shared
      // statement can be acquired again.
      _preparedStmt.release(_stmt);
    }
  }
}
