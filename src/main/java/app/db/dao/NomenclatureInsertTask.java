package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity;

import java.util.concurrent.Callable;

import oe.p_2;

/**
 * Inserts one NomenclatureEntity inside its own transaction and returns p_2.a when done.
 */
public final class NomenclatureInsertTask implements Callable<p_2> {
  public final NomenclatureEntity entity;

  public final NomenclatureDaoImpl dao;

  public NomenclatureInsertTask(NomenclatureDaoImpl dao, NomenclatureEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public p_2 call() throws Exception {
    dao.database.beginTransaction();
    try {
      dao.insertionAdapter.insert(entity);
      // Only reached if the insert did not throw; otherwise endTransaction in the finally block
      // rolls the insert back.
      dao.database.setTransactionSuccessful();
      return p_2.a;
    } finally {
      dao.database.endTransaction();
    }
  }
}
