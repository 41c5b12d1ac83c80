/*
 * Implements PrinterSettingDao for the printer_settings table. Writes go through
 * CoroutinesRoom.execute with the transaction flag set. They use either the insertion adapter or
 * one of three shared statements, each acquired, bound, executed inside a transaction and then
 * released. Reads take a pooled query, bind it and run it with a cancellation signal. The settings
 * map and vendor info are stored as text, and the same converter handles each column in both
 * directions, so insert and read stay consistent.
 */
package app.db.dao;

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
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PrinterSettingDaoImpl implements PrinterSettingDao {
    public final RoomDatabase __db;
    /**
     * The adapter is created in the constructor as an anonymous class so its bind method can reach
     * this instance's converters.
     */
    public final EntityInsertionAdapter<PrinterSettingEntity> __insertAdapter;
    /**
     * The two DatabaseConverters instances differ only by their constructor argument and serve the
     * settings map and vendor info columns respectively.
     */
    public final DatabaseConverters settingsConverter = new DatabaseConverters(9);
    /**
     * Each of the three shared statements is compiled once per DAO and reused, so every use must
     * acquire it and later release it.
     */
    public final PrinterSettingDeleteStatement deleteStatement;
    public final PrinterSettingClearDefaultStatement clearDefaultStatement;
    public final PrinterSettingSetDefaultStatement setDefaultStatement;
    public final DatabaseConverters vendorInfoConverter = new DatabaseConverters(4);

    public PrinterSettingDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertAdapter = new EntityInsertionAdapter<PrinterSettingEntity>(db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL so the database assigns a key. A nonzero id
                // such as 12 replaces a conflicting row.
                return "INSERT OR REPLACE INTO `printer_settings` (`id`,`artifact_id`,`is_default`,`organization_id`,`settings`,`info`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PrinterSettingEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getArtifactId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getArtifactId());
                }
                // The boolean is stored as 1 or 0.
                statement.bindLong(3, entity.isDefault() ? 1L : 0L);
                if (entity.getOrganizationId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getOrganizationId());
                }
                // Settings and vendor info are always bound as strings, with no null branch. Each
                // uses the same converter that getByOrganization applies when reading that column
                // back.
                String settingsValue = PrinterSettingDaoImpl.this.settingsConverter.mapToString(entity.getSettings());
                statement.bindString(5, settingsValue);
                DeviceVendorInfo vendorInfo = entity.getInfo();
                String infoValue = PrinterSettingDaoImpl.this.vendorInfoConverter.deviceVendorInfoToString(vendorInfo);
                statement.bindString(6, infoValue);
            }
        };
        this.deleteStatement = new PrinterSettingDeleteStatement(db);
        this.setDefaultStatement = new PrinterSettingSetDefaultStatement(db);
        this.clearDefaultStatement = new PrinterSettingClearDefaultStatement(db);
    }

    @Override
    public Object insert(PrinterSettingEntity entity, Continuation<? super Unit> continuation) {
        // Passing true makes Room run the insert on its transaction executor.
        return CoroutinesRoom.execute(this.__db, true, new PrinterSettingInsertCallable(this, entity), continuation);
    }

    @Override
    public Object deleteById(final long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before binding and released in finally only after the
                // transaction ends, so a failing delete is rolled back and the statement is still
                // returned.
                SupportSQLiteStatement statement = PrinterSettingDaoImpl.this.deleteStatement.acquire();
                statement.bindLong(1, id);
                PrinterSettingDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    PrinterSettingDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PrinterSettingDaoImpl.this.__db.endTransaction();
                    PrinterSettingDaoImpl.this.deleteStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getById(long id, Continuation<? super PrinterSettingEntity> continuation) {
        // The query comes from the pool sized for one argument, and the primitive long id needs no
        // null branch.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM printer_settings WHERE id = ?", 1);
        query.bindLong(1, id);
        // The signal lets Room cancel the query if the coroutine is cancelled, and false marks the
        // read as non-transactional.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new PrinterSettingQueryCallable(this, query), continuation);
    }

    @Override
    public Object getByOrganization(String organizationId, Continuation<? super List<PrinterSettingEntity>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM printer_settings \n         WHERE organization_id = ?", 1);
        // A null organization id binds SQL NULL. Since organization_id = NULL is never true, the
        // result is then an empty list.
        if (organizationId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, organizationId);
        }
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<PrinterSettingEntity>>() {
            @Override
            public List<PrinterSettingEntity> call() throws Exception {
                RoomDatabase roomDatabase = PrinterSettingDaoImpl.this.__db;
                RoomSQLiteQuery roomSQLiteQuery = query;
                Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    // Columns are located by name, so the column order of SELECT * does not
                    // matter, and a missing column throws before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "artifact_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_default");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "organization_id");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "settings");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "info");
                    // The list is sized to the row count, and no matching rows gives an empty
                    // list.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // is_default maps 0 to false and any other integer to true. The settings
                        // and info text, or null for SQL NULL, go back through the same converters
                        // used on insert.
                        arrayList.add(new PrinterSettingEntity(cursorQuery.getLong(columnIndexOrThrow), cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2), cursorQuery.getInt(columnIndexOrThrow3) != 0, cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4), PrinterSettingDaoImpl.this.settingsConverter.stringToMap(cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5)), PrinterSettingDaoImpl.this.vendorInfoConverter.stringToDeviceVendorInfo(cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6))));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed and the pooled query released even if a row fails, so
                    // this Callable can run only once.
                    cursorQuery.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object setDefault(final long id, final String organizationId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The id is compared inside the SET clause and the organization in WHERE. For rows
                // 3, 7 and 9 of one organization, setDefault(7, org) leaves row 7 at 1 and rows 3
                // and 9 at 0. An id outside that organization clears all of them.
                SupportSQLiteStatement statement = PrinterSettingDaoImpl.this.setDefaultStatement.acquire();
                statement.bindLong(1, id);
                String str = organizationId;
                // A null organization binds NULL, which matches no row, so nothing is updated.
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
                // Running inside a transaction means a failed update leaves every is_default value
                // as it was.
                PrinterSettingDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    PrinterSettingDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PrinterSettingDaoImpl.this.__db.endTransaction();
                    PrinterSettingDaoImpl.this.setDefaultStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object clearDefault(final long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Only the row with this id is changed, and other rows keep their flag. Clearing
                // the only default therefore leaves the organization with no default.
                SupportSQLiteStatement statement = PrinterSettingDaoImpl.this.clearDefaultStatement.acquire();
                statement.bindLong(1, id);
                PrinterSettingDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    PrinterSettingDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PrinterSettingDaoImpl.this.__db.endTransaction();
                    PrinterSettingDaoImpl.this.clearDefaultStatement.release(statement);
                }
            }
        }, continuation);
    }
}
