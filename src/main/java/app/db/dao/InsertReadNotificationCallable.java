/*
 * Inserts one ReadNotificationEntity through the DAO's insert adapter inside a transaction and
 * returns Unit.
 */
package app.db.dao;

import androidx.annotation.NonNull;

import com.melrinia.cashdesk.android.db.entity.ReadNotificationEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertReadNotificationCallable implements Callable<Unit> {
  public final ReadNotificationDaoImpl dao;
  public final ReadNotificationEntity readNotification;

  public InsertReadNotificationCallable(ReadNotificationDaoImpl dao,
      ReadNotificationEntity readNotification) {
    this.dao = dao;
    this.readNotification = readNotification;
  }

  @NonNull
  @Override
  public final Unit call() throws Exception {
    dao.database.beginTransaction();
    try {
      dao.insertAdapter.insert(readNotification);
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // If insert throws, setTransactionSuccessful is skipped, so ending the transaction here
      // rolls the insert back.
      dao.database.endTransaction();
    }
  }
}
