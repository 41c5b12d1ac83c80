/*
 * Implements the scanner-setting DAO on Room. Inserts and deletes by organization run inside
 * transactions through CoroutinesRoom.execute. The lookup runs outside a transaction with a
 * cancellation signal. The info field moves through DatabaseConverters: an object becomes JSON
 * text on insert, and the text is parsed back on read. The insertion adapter and the
 * delete-by-organization statement are built once in the constructor and kept on final fields.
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
import com.melrinia.cashdesk.android.db.entity.ScannerSettingEntity;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ScannerSettingDaoImpl implements ScannerSettingDao {
    /**
     * The database shared by the adapter, the statements and every query here.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter insertionAdapter;

    public final ScannerSettingDeleteByOrganizationStatement deleteByOrganizationStatement;

    public final DatabaseConverters converters = new DatabaseConverters(4);

    public ScannerSettingDaoImpl(RoomDatabase database) {
        this.database = database;
        // Anonymous insertion adapter. Its SQL and bind order must match the scanner_setting
        // columns.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // An id of 0 is stored as NULL through nullif, so the database can assign a key. A
                // nonzero id that already exists is replaced because of OR REPLACE.
                return "INSERT OR REPLACE INTO `scanner_setting` (`id`,`artifact_id`,`device`,`info`,`organization_id`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                ScannerSettingEntity it = (ScannerSettingEntity) entity;
                // Positions follow the column list: id, artifact_id, device, info,
                // organization_id.
                statement.bindLong(1, it.getId());
                // bindString does not take null, so absent text fields bind NULL instead.
                if (it.getArtifactId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, it.getArtifactId());
                }
                if (it.getDevice() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, it.getDevice());
                }
                DeviceVendorInfo _tmp = it.getInfo();
                // The info object is bound as its JSON text from the converter.
                statement.bindString(4, DatabaseConverters.toJson(_tmp));
                if (it.getOrganizationId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, it.getOrganizationId());
                }
            }
        };
        // The delete-by-id statement is created but not kept.
        new ScannerSettingDeleteByIdStatement(database);
        this.deleteByOrganizationStatement = new ScannerSettingDeleteByOrganizationStatement(database);
    }

    @Override
    public final Object insertSetting(ScannerSettingEntity scanner,
            Continuation<? super Unit> continuation) {
        // Runs the insert callable in a transaction; it receives this DAO and the setting.
        return CoroutinesRoom.execute(database, true, new ScannerSettingInsertCall(this, scanner),
                continuation);
    }

    @Override
    public final Object deleteByOrganization(String organizationId, Continuation<? super Unit> continuation)
             {
        // Runs the delete for one organization in a transaction, with the id handed to the
        // callable.
        return CoroutinesRoom.execute(database, true,
                new DeleteByKeyCallable(this, organizationId), continuation);
    }

    @Override
    public final Object getByOrganization(String organizationId,
            Continuation<? super List<ScannerSettingEntity>> continuation) {
        final String _sql = "SELECT * FROM scanner_setting WHERE organization_id = ?";
        // Pooled query with one argument; it is released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null organization id binds NULL. NULL never equals a column value in SQL, so the
        // lookup then returns an empty list.
        if (organizationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, organizationId);
        }
        // Lets cancellation of the calling coroutine stop the query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false runs the read outside a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ScannerSettingEntity>>() {
            @Override
            public final List<ScannerSettingEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are resolved once before the loop. A missing column throws
                    // IllegalArgumentException before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfArtifactId = CursorUtil.getColumnIndexOrThrow(_cursor, "artifact_id");
                    final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
                    final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
                    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                    // Sized from the row count, so there is no regrowth while rows are added.
                    final List<ScannerSettingEntity> _result = new ArrayList<ScannerSettingEntity>(_cursor.getCount());
                    // The cursor starts before the first row, so the loop visits each row once; no
                    // rows give an empty list, not null.
                    while (_cursor.moveToNext()) {
                        final ScannerSettingEntity _item;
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
                        final String _tmp2;
                        // A NULL info column passes null to fromJson rather than skipping the
                        // conversion.
                        if (_cursor.isNull(_cursorIndexOfInfo)) {
                            _tmp2 = null;
                        } else {
                            _tmp2 = _cursor.getString(_cursorIndexOfInfo);
                        }
                        _tmpInfo = DatabaseConverters.fromJson(_tmp2);
                        final String _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                        }
                        // Arguments follow the entity constructor's order, which matches the
                        // column order above.
                        _item = new ScannerSettingEntity(_tmpId,_tmpArtifactId,_tmpDevice,_tmpInfo,_tmpOrganizationId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled query also run when a row fails
                    // to convert.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
