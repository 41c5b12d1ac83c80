/*
 * Callable that runs the DAO's update adapter on one EvneVexEntity inside a database transaction
 * and returns Unit; the transaction commits only if handle returns without throwing.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.EvneVexEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TradeObjectDeleteTask implements Callable<Object> {
  public final EvneVexEntity entity;

  public final TradeObjectDaoImpl dao;

  public TradeObjectDeleteTask(TradeObjectDaoImpl dao, EvneVexEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Object call() throws Exception {
    Unit result;
    this.dao.database.beginTransaction();

    try {
      this.dao.updateAdapter.handle(this.entity);
      this.dao.database.setTransactionSuccessful();
      result = Unit.INSTANCE;
    } finally {
      // endTransaction runs on failure too, rolling back because setTransactionSuccessful was not
      // reached.
      this.dao.database.endTransaction();
    }

    return result;
  }
}
