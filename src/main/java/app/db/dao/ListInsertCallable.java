/*
 * Inserts a list of entities through ReplaceSymbolsDaoImpl's insertAdapter within one transaction
 * and returns Unit; if any insert fails, setTransactionSuccessful is skipped and endTransaction
 * rolls back every row.
 */
package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ListInsertCallable implements Callable<Unit> {
  public final ReplaceSymbolsDaoImpl dao;

  public final List items;

  public ListInsertCallable(ReplaceSymbolsDaoImpl dao, List items) {
    this.dao = dao;
    this.items = items;
  }

  @Override
  public Unit call() throws Exception {
    this.dao.database.beginTransaction();
    try {
      this.dao.insertAdapter.insert(this.items);
      this.dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.database.endTransaction();
    }
  }
}
