/*
 * Inserts one DisplaySettingEntity through the DAO's insert adapter inside a transaction and
 * returns kotlin.Unit. If insert throws, setTransactionSuccessful is skipped and endTransaction
 * rolls the transaction back.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.DisplaySettingEntity;

import java.util.concurrent.Callable;

public final class DisplaySettingInsert implements Callable {
  public final DisplaySettingDaoImpl dao;
  public final DisplaySettingEntity entity;

  public DisplaySettingInsert(DisplaySettingDaoImpl dao, DisplaySettingEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public final Object call() throws Exception {
    dao.database.beginTransaction();
    try {
      dao.insertAdapter.insert(entity);
      dao.database.setTransactionSuccessful();
      return kotlin.Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
