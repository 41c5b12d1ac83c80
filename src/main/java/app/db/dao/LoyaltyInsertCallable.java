/*
 * Inserts one LoyaltyEntity through the DAO's insert adapter inside a transaction and returns
 * Unit; a failure skips setTransactionSuccessful, so endTransaction rolls back and the exception
 * reaches the caller.
 */
package app.db.dao;

import androidx.annotation.NonNull;

import com.melrinia.cashdesk.android.db.entity.LoyaltyEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class LoyaltyInsertCallable implements Callable<Unit> {
  public final LoyaltyEntity loyalty;

  public final LoyaltyDaoImpl dao;

  public LoyaltyInsertCallable(LoyaltyDaoImpl dao, LoyaltyEntity loyalty) {
    this.dao = dao;
    this.loyalty = loyalty;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    dao.__db.beginTransaction();
    try {
      dao.__insertAdapterOfLoyaltyEntity.insert(loyalty);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
