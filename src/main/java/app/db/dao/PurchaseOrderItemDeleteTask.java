/*
 * Callable that passes one purchase order item to the DAO's update adapter inside a transaction
 * and returns Kotlin's Unit.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PurchaseOrderItemDeleteTask implements Callable<Object> {
  public final PurchaseOrderItemEntity entity;

  public final PurchaseOrderItemDaoImpl dao;

  public PurchaseOrderItemDeleteTask(PurchaseOrderItemDaoImpl dao,
      PurchaseOrderItemEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Object call() throws Exception {
    Unit result;
    this.dao.__db.beginTransaction();

    try {
      this.dao.__updateAdapterOfPurchaseOrderItemEntity.handle(this.entity);
      this.dao.__db.setTransactionSuccessful();
      result = Unit.INSTANCE;
    } finally {
      this.dao.__db.endTransaction();
    }

    return result;
  }
}
