/*
 * Used as a Callable handed to a coroutine or executor runner. It writes through the DAO's
 * insertion adapter and database, so it shares their state.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.NomenclatureFeatureEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts one NomenclatureFeatureEntity inside its own transaction and returns Unit.INSTANCE when done.
 */
public final class NomenclatureFeatureInsertTask implements Callable<Unit> {
  public final NomenclatureFeatureEntity entity;

  public final NomenclatureFeatureDaoImpl dao;

  public NomenclatureFeatureInsertTask(NomenclatureFeatureDaoImpl dao,
      NomenclatureFeatureEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Unit call() throws Exception {
    dao.database.beginTransaction();
    try {
      dao.insertAdapter.insert(entity);
      // Success is marked only after the insert returns. If insert throws, endTransaction rolls
      // the change back.
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
