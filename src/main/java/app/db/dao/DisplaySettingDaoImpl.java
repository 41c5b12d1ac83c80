/*
 * Room DAO for the display_setting table. It offers an upsert, a delete by organization and a
 * lookup by organization. Each call is wrapped in CoroutinesRoom.execute and completes through the
 * given Continuation. The two writes pass true to run inside a transaction, and the read passes
 * false with a cancellation signal. The info column holds a DeviceVendorInfo stored as text, and
 * the same converters instance converts it in both directions.
 */
package app.db.dao;

import kotlin.Unit;
import app.db.converters.DatabaseConverters;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo;
import com.melrinia.cashdesk.android.db.entity.DisplaySettingEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class DisplaySettingDaoImpl implements DisplaySettingDao {
  /**
   * Public so the helper callables that receive this DAO can reach the same database.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<DisplaySettingEntity> insertAdapter;

  public final DisplaySettingDeleteByOrgStatement deleteByOrganizationStatement;

  public final DatabaseConverters converters = new DatabaseConverters(4);

  public DisplaySettingDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<DisplaySettingEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row whose key already exists. nullif turns a bound id of 0 into
        // NULL, so an entity with id 0 is written without an explicit key.
        return "INSERT OR REPLACE INTO `display_setting` (`id`,`artifact_id`,`device`,`info`,`organization_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          DisplaySettingEntity entity) {
        // The id is bound every time. The value 0 is not skipped here because the SQL itself maps
        // it to NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getArtifactId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getArtifactId());
        }
        if (entity.getDevice() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDevice());
        }
        final String _tmp;
        // The info object is serialised through the shared converters, the same instance that
        // parses it back when reading.
        _tmp = converters.deviceVendorInfoToString(entity.getInfo());
        statement.bindString(4, _tmp);
        if (entity.getOrganizationId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getOrganizationId());
        }
      }
    };
    // The delete-by-id statement is created but not kept
    new DisplaySettingDeleteByIdStatement(__db);
    this.deleteByOrganizationStatement = new DisplaySettingDeleteByOrgStatement(__db);
  }

  @Override
  public Object insert(final DisplaySettingEntity setting,
      final Continuation<? super Unit> $completion) {
    // true runs the DisplaySettingInsert callable inside a transaction. The returned Object is the
    // coroutine result or the suspension marker.
    return CoroutinesRoom.execute(database, true, new DisplaySettingInsert(this, setting), $completion);
  }

  @Override
  public Object deleteByOrganizationId(final String organizationId,
      final Continuation<? super Unit> $completion) {
    // The delete runs in a transaction through the ScannerSettingDeleteQuery callable, which
    // receives this DAO and the organization id.
    return CoroutinesRoom.execute(database, true, new ScannerSettingDeleteQuery(this, organizationId), $completion);
  }

  @Override
  public Object findByOrganizationId(final String organizationId,
      final Continuation<? super List<DisplaySettingEntity>> $completion) {
    final String _sql = "SELECT * FROM display_setting \n"
            + "         WHERE organization_id = ?";
    // One bind slot is taken from Room's query pool. The callable returns it in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. In SQL, organization_id = NULL is never true, so a null id returns an
    // empty list.
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, organizationId);
    }
    // The signal lets coroutine cancellation cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<DisplaySettingEntity>>() {
      @Override
      public List<DisplaySettingEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfArtifactId = CursorUtil.getColumnIndexOrThrow(_cursor, "artifact_id");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final List<DisplaySettingEntity> _result = new ArrayList<DisplaySettingEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DisplaySettingEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpArtifactId;
            if (_cursor.isNull(_cursorIndexOfArtifactId)) {
              _tmpArtifactId = null;
            } else {
              _tmpArtifactId = _cursor.getString(_cursorIndexOfArtifactId);
            }
            final String _tmpDevice;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
            }
            final DeviceVendorInfo _tmpInfo;
            final String _tmp;
            // A NULL info column passes null to the converter, which decides what DeviceVendorInfo
            // results.
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfInfo);
            }
            _tmpInfo = converters.stringToDeviceVendorInfo(_tmp);
            final String _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
            }
            _item = new DisplaySettingEntity(_tmpId,_tmpArtifactId,_tmpDevice,_tmpInfo,_tmpOrganizationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing happens after the cursor is closed. A failure in any row still returns the
          // statement to the pool.
          _statement.release();
        }
      }
    }, $completion);
  }
}
