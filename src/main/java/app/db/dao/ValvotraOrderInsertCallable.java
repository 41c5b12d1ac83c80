package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.ValvotraOrderEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts one Valvotra order in its own transaction. The conflict rule comes from the DAO's adapter.
 */
public final class ValvotraOrderInsertCallable implements Callable<Unit> {
  public final ValvotraOrderDao_Impl dao;

  public final ValvotraOrderEntity entity;

  public ValvotraOrderInsertCallable(ValvotraOrderDao_Impl dao, ValvotraOrderEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Unit call() throws Exception {
    this.dao.database.beginTransaction();
    try {
      this.dao.insertAdapter.insert(this.entity);
      this.dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // Skipped when the insert throws, which leaves setTransactionSuccessful uncalled, so
      // endTransaction rolls back.
      this.dao.database.endTransaction();
    }
  }
}
