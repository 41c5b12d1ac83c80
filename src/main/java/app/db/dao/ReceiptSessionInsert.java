/*
 * Inserts one receipt session entity through the DAO's insert adapter inside a database
 * transaction, wrapped as a Callable returning Kotlin's Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ReceiptSessionInsert implements Callable<Unit> {
  public final ReceiptSessionEntity entity;

  public final ReceiptSessionDaoImpl dao;

  public ReceiptSessionInsert(ReceiptSessionDaoImpl dao, ReceiptSessionEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Unit call() throws Exception {
    final RoomDatabase __db = dao.database;
    __db.beginTransaction();
    try {
      dao.insertAdapter.insert(entity);
      // Reached only if insert returns normally, so an exception skips it and endTransaction rolls
      // the insert back.
      __db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      __db.endTransaction();
    }
  }
}
