/*
 * Stores and reads unit rows in the units table through Room. Single inserts and lookups are
 * wrapped in Callables run by CoroutinesRoom.execute, while insertAll runs a block inside
 * withTransaction. findByCode maps at most one cursor row into a UnitEntity inline.
 */
package app.db.dao;

import java.util.List;
import kotlin.Unit;
import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.entity.UnitEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UnitDaoImpl implements UnitDao {
   public final RoomDatabase database;
   public final UnitInsertionAdapter insertionAdapter;

   public UnitDaoImpl(RoomDatabase db) {
      this.database = db;
      this.insertionAdapter = new UnitInsertionAdapter(db);
      // the deletion adapter is created but not kept
      new UnitDeletionAdapter(db);
   }

   @Override
   public Object insert(final UnitEntity unit, Continuation<? super Unit> $completion) {
      // The true flag runs the single insert in a transaction.
      return CoroutinesRoom.execute(this.database, true, new UnitInsert(this, unit), $completion);
   }

   @Override
   public Object insertAll(ArrayList<UnitEntity> units, Continuation<? super Unit> block) {
      // withTransaction runs the InsertAllTransaction block with all units in one transaction, so
      // a failure part-way rolls back the earlier inserts.
      return RoomDatabaseKt.withTransaction(this.database, new InsertAllTransaction(units, 5, this), block);
   }

   @Override
   public Object findAll(Continuation<? super List<UnitEntity>> $completion) {
      // Takes no parameters, hence the bind count of 0.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM units", 0);
      return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new UnitListQuery(this, _statement), $completion);
   }

   @Override
   public Object findByCode(long code, Continuation<? super UnitEntity> $completion) {
      // Takes one parameter: the code, bound as a long.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM units WHERE code = ?", 1);
      _statement.bindLong(1, code);
      return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<UnitEntity>() {
         @Override
         public UnitEntity call() throws Exception {
            Cursor _cursor = DBUtil.query(UnitDaoImpl.this.database, _statement, false, null);

            // Stays null when no row matches, so the caller receives null rather than an
            // exception.
            UnitEntity _result = null;
            try {
               int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfCodeNationalUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "code_national_unit");
               int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "changed");
               // Only the first row is read; any further matching rows are ignored.
               if (_cursor.moveToFirst()) {
                  // The code is read back with getInt although it was bound as a long.
                  int _tmpCode = _cursor.getInt(_cursorIndexOfCode);
                  String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                  }

                  String _tmpCodeNationalUnit;
                  if (_cursor.isNull(_cursorIndexOfCodeNationalUnit)) {
                     _tmpCodeNationalUnit = null;
                  } else {
                     _tmpCodeNationalUnit = _cursor.getString(_cursorIndexOfCodeNationalUnit);
                  }

                  long _tmpChanged = _cursor.getLong(_cursorIndexOfChanged);
                  _result = new UnitEntity(_tmpCode, _tmpName, _tmpCodeNationalUnit, _tmpChanged);
               }
            } finally {
               // The cursor is closed and the statement released even on failure; a released
               // statement is not reused, so each findByCode call acquires its own.
               _cursor.close();
               _statement.release();
            }

            return _result;
         }
      }, $completion);
   }
}
