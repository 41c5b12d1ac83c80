/*
 * Used as a Callable handed to a coroutine or executor runner. It writes through the DAO's own
 * database and insertion adapter.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts one NomenclatureEntity inside its own transaction and returns Unit.INSTANCE when done.
 */
public final class NomenclatureInsertTask implements Callable<Unit> {
  public final NomenclatureEntity entity;

  public final NomenclatureDaoImpl dao;

  public NomenclatureInsertTask(NomenclatureDaoImpl dao, NomenclatureEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Unit call() throws Exception {
    dao.__db.beginTransaction();
    try {
      dao.__insertionAdapterOfNomenclatureEntity.insert(entity);
      // Success is marked only after the insert returns. If insert throws, endTransaction in
      // finally rolls it back.
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
