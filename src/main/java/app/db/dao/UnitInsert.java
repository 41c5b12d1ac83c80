/*
 * Adds one UnitEntity through UnitDaoImpl's insertion adapter inside a transaction, then returns
 * kotlin.Unit. A throw skips setTransactionSuccessful, so endTransaction in finally discards the
 * insert.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.UnitEntity;

import java.util.concurrent.Callable;

public final class UnitInsert implements Callable {
  public final UnitDaoImpl dao;
  public final UnitEntity entity;

  public UnitInsert(UnitDaoImpl dao, UnitEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public final Object call() throws Exception {
    dao.database.beginTransaction();
    try {
      dao.insertionAdapter.insert(entity);
      dao.database.setTransactionSuccessful();
      return kotlin.Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
