/*
 * Runs NomenclatureFeatureDaoImpl's prepared delete-all-features statement inside a transaction
 * and returns kotlin.Unit. The statement is acquired before the transaction begins and released in
 * finally after it ends, so a throw still frees it.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class NomenclatureFeatureDeleteAllCallable implements Callable {
  public final NomenclatureFeatureDaoImpl dao;

  public NomenclatureFeatureDeleteAllCallable(NomenclatureFeatureDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public final Object call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteAllFeatures.acquire();
    dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      return kotlin.Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
      dao.__preparedStmtOfDeleteAllFeatures.release(_stmt);
    }
  }
}
