/*
 * Deletes one inventory item by its numeric id, using the DAO's reusable statement inside a
 * transaction. The statement is released in finally after the transaction ends, even when the
 * delete throws. The callable returns Unit for coroutine runners.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InventoryItemDeleteByIdCallable implements Callable<Unit> {
  public final InventoryItemDaoImpl dao;
  public final long entityId;

  public InventoryItemDeleteByIdCallable(final InventoryItemDaoImpl dao, final long entityId) {
    this.dao = dao;
    this.entityId = entityId;
  }

  @Override
  public final Unit call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.deleteByIdStatement.acquire();
    _stmt.bindLong(1, entityId);
    dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
      dao.deleteByIdStatement.release(_stmt);
    }
  }
}
