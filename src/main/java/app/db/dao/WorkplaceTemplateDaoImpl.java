/*
 * Room data access for `workplace_templates`. Insert, update and delete-by-id each run as a
 * suspend call through CoroutinesRoom.execute with inTransaction true, wrapping one adapter or
 * shared statement in begin, setTransactionSuccessful and end so a failure rolls back. getById
 * binds the id into a pooled query and hands it to a helper callable. The three write helpers are
 * created once in the constructor against the same database and reused by every call.
 */
package app.db.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.WorkplaceTemplateEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class WorkplaceTemplateDaoImpl implements WorkplaceTemplateDao {
  public final RoomDatabase __db;

  public final WorkplaceTemplateInsertAdapter __insertionAdapterOfWorkplaceTemplateEntity;

  public final WorkplaceTemplateUpdateAdapter __updateAdapterOfWorkplaceTemplateEntity;

  public final WorkplaceTemplateDeleteStatement __preparedStmtOfDeleteById;

  public WorkplaceTemplateDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkplaceTemplateEntity = new WorkplaceTemplateInsertAdapter(__db);
    this.__updateAdapterOfWorkplaceTemplateEntity = new WorkplaceTemplateUpdateAdapter(__db);
    this.__preparedStmtOfDeleteById = new WorkplaceTemplateDeleteStatement(__db);
  }

  @Override
  public Object insert(final WorkplaceTemplateEntity entity,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter uses INSERT OR REPLACE, so inserting an entity whose id already exists
          // replaces that row.
          __insertionAdapterOfWorkplaceTemplateEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final WorkplaceTemplateEntity entity,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle updates by primary key; if no row has the entity's id, nothing changes and no
          // error is raised.
          __updateAdapterOfWorkplaceTemplateEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteById(final long id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquiring reuses the one compiled statement; it is released in finally, after the
        // transaction ends, so the next caller can use it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getById(long id, Continuation<? super WorkplaceTemplateEntity> continuation) {
    final String _sql = "SELECT * FROM workplace_templates WHERE id = ?";
    // The query is built before execute so the id is bound on the calling thread, while execution
    // is handed to the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        new WorkplaceTemplateQueryCallable(this, _statement), continuation);
  }
}
