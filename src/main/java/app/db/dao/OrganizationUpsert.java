/*
 * Writes one organization entity through the DAO's update adapter inside a database transaction,
 * wrapped as a Callable returning Kotlin's Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.OrganizationEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class OrganizationUpsert implements Callable<Unit> {
  public final OrganizationEntity entity;

  public final OrganizationDaoImpl dao;

  public OrganizationUpsert(OrganizationDaoImpl dao, OrganizationEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Unit call() throws Exception {
    final RoomDatabase __db = dao.database;
    __db.beginTransaction();
    try {
      dao.updateAdapter.handle(entity);
      // Reached only if handle returns normally, so an exception skips it and endTransaction rolls
      // the write back.
      __db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      __db.endTransaction();
    }
  }
}
