/*
 * Inserts one TerminalShiftEntity inside a transaction and returns the row id from
 * insertAndReturnId as a Long. The id is read before the commit, and endTransaction in finally
 * rolls the insert back if it throws.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.TerminalShiftEntity;

import java.util.concurrent.Callable;

public final class TerminalShiftInsert implements Callable {
  public final TerminalShiftDaoImpl dao;
  public final TerminalShiftEntity entity;

  public TerminalShiftInsert(TerminalShiftDaoImpl dao, TerminalShiftEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public final Object call() throws Exception {
    dao.database.beginTransaction();
    try {
      final Long _result = dao.insertionAdapter.insertAndReturnId(entity);
      dao.database.setTransactionSuccessful();
      return _result;
    } finally {
      dao.database.endTransaction();
    }
  }
}
