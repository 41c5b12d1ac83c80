package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.LorreRenEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts one route sheet in its own transaction and yields Unit.
 */
public final class LorreRenInsertTask implements Callable<Object> {
  public final LorreRenEntity entity;

  public final LorreRenDaoImpl dao;

  public LorreRenInsertTask(LorreRenDaoImpl dao, LorreRenEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Object call() throws Exception {
    Unit result;
    this.dao.database.beginTransaction();

    try {
      // An exception here skips setTransactionSuccessful, so endTransaction rolls the insert back.
      this.dao.insertAdapter.insert(this.entity);
      this.dao.database.setTransactionSuccessful();
      result = Unit.INSTANCE;
    } finally {
      this.dao.database.endTransaction();
    }

    return result;
  }
}
