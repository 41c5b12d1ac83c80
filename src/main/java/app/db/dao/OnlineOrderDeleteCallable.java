/*
 * Passes one OnlineOrderEntity to the DAO's update adapter handle inside a transaction and returns
 * Unit; if handle throws, endTransaction runs without success being set, rolling back, and the
 * exception propagates.
 */
package app.db.dao;

import androidx.annotation.NonNull;

import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class OnlineOrderDeleteCallable implements Callable<Unit> {
  public final OnlineOrderEntity order;

  public final OnlineOrderDaoImpl dao;

  public OnlineOrderDeleteCallable(OnlineOrderDaoImpl dao, OnlineOrderEntity order) {
    this.dao = dao;
    this.order = order;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    dao.__db.beginTransaction();
    try {
      dao.__updateAdapterOfOnlineOrderEntity.handle(order);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
