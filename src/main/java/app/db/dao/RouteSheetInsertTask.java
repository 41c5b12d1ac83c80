/*
 * Inserts one route sheet row in its own database transaction when called, through the DAO's
 * insert adapter, and returns Unit. If the insert throws, the transaction ends without being
 * marked successful, so it rolls back and the exception reaches the caller.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.LorreRenEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RouteSheetInsertTask implements Callable<Object> {
  public final LorreRenEntity entity;

  public final RouteSheetDaoImpl dao;

  public RouteSheetInsertTask(RouteSheetDaoImpl dao, LorreRenEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Object call() throws Exception {
    Unit result;
    this.dao.database.beginTransaction();

    try {
      this.dao.insertAdapter.insert(this.entity);
      this.dao.database.setTransactionSuccessful();
      result = Unit.INSTANCE;
    } finally {
      this.dao.database.endTransaction();
    }

    return result;
  }
}
