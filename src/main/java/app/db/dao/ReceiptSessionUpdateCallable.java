/*
 * Works on ReceiptSessionDaoImpl's database and update adapter. The transaction is marked
 * successful only after handle returns, and endTransaction in finally rolls it back if handle
 * throws.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity;

import java.util.concurrent.Callable;

/**
 * Applies the update adapter to one session inside a transaction and returns kotlin.Unit.INSTANCE.
 */
public final class ReceiptSessionUpdateCallable implements Callable {
  public final ReceiptSessionDaoImpl dao;
  public final ReceiptSessionEntity entity;

  public ReceiptSessionUpdateCallable(ReceiptSessionDaoImpl dao, ReceiptSessionEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public final Object call() throws Exception {
    dao.database.beginTransaction();
    try {
      // Any result of handle is ignored, so Unit is returned even when no row was updated.
      dao.updateAdapter.handle(entity);
      dao.database.setTransactionSuccessful();
      return kotlin.Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
