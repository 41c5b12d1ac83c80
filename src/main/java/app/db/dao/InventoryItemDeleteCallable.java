/*
 * Passes one InventoryItemEntity to the DAO's updateAdapter handle inside a transaction on the
 * DAO's database; if handle throws, setTransactionSuccessful is skipped, endTransaction rolls
 * back, and the exception propagates.
 */
package app.db.dao;

import androidx.annotation.NonNull;

import com.melrinia.cashdesk.android.db.entity.InventoryItemEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InventoryItemDeleteCallable implements Callable<Unit> {
  public final InventoryItemEntity item;

  public final InventoryItemDaoImpl dao;

  public InventoryItemDeleteCallable(InventoryItemDaoImpl dao, InventoryItemEntity item) {
    this.dao = dao;
    this.item = item;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    dao.database.beginTransaction();
    try {
      dao.updateAdapter.handle(item);
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
