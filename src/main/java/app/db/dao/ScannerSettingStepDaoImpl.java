/*
 * Reads and writes scanner-settings steps in the scanners_settings_steps table through Room, with
 * suspend-style methods that take a Continuation. Writes go through an INSERT OR REPLACE adapter
 * whose binder turns each entity into statement parameters. Reads acquire a pooled query, run it
 * with a cancellation signal and map the cursor rows back to entities. A single converter instance
 * handles the image_list column in both directions, so a list written through insertAll is read
 * back through stringToList in the readers.
 */
package app.db.dao;

import kotlin.Unit;
import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.ScannerSettingStepEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ScannerSettingStepDaoImpl implements ScannerSettingStepDao {
    /**
     * One instance per DAO, shared by the insert binder and both readers, so image_list is written
     * and parsed by the same converter.
     */
    public final DatabaseConverters converter = new DatabaseConverters(19);
    public final RoomDatabase database;
    /**
     * Public, so callables outside this class that are given the DAO can insert through it.
     */
    public final EntityInsertionAdapter insertAdapter;

    public ScannerSettingStepDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
                ScannerSettingStepEntity scannerSettingStepEntity = (ScannerSettingStepEntity) entity;
                // id, order and scanner_id are primitives and are always bound as longs; order is
                // an int widened to long.
                supportSQLiteStatement.bindLong(1, scannerSettingStepEntity.getId());
                supportSQLiteStatement.bindLong(2, scannerSettingStepEntity.getOrder());
                supportSQLiteStatement.bindLong(3, scannerSettingStepEntity.getScannerId());
                // bindString does not accept null, so a missing title is bound as SQL NULL
                // instead; description below is handled the same way.
                if (scannerSettingStepEntity.getTitle() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, scannerSettingStepEntity.getTitle());
                }
                if (scannerSettingStepEntity.getDescription() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, scannerSettingStepEntity.getDescription());
                }
                // The converter flattens the image list to one string. When it yields null the
                // column is set to NULL, and the readers pass that NULL back to stringToList.
                String listToString = ScannerSettingStepDaoImpl.this.converter.listToString(scannerSettingStepEntity.getImageList());
                if (listToString == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, listToString);
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public final String createQuery() {
                // OR REPLACE turns a conflicting insert into a replacement. Inserting a step with
                // id 5 when id 5 already exists removes the old row and keeps the new values, so
                // insertAll works as an upsert.
                return "INSERT OR REPLACE INTO `scanners_settings_steps` (`id`,`order`,`scanner_id`,`title`,`description`,`image_list`) VALUES (?,?,?,?,?,?)";
            }
        };
        new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
                ScannerSettingStepEntity scannerSettingStepEntity = (ScannerSettingStepEntity) entity;
                supportSQLiteStatement.bindLong(1, scannerSettingStepEntity.getId());
                supportSQLiteStatement.bindLong(2, scannerSettingStepEntity.getOrder());
                supportSQLiteStatement.bindLong(3, scannerSettingStepEntity.getScannerId());
                if (scannerSettingStepEntity.getTitle() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, scannerSettingStepEntity.getTitle());
                }
                if (scannerSettingStepEntity.getDescription() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, scannerSettingStepEntity.getDescription());
                }
                String listToString = ScannerSettingStepDaoImpl.this.converter.listToString(scannerSettingStepEntity.getImageList());
                if (listToString == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, listToString);
                }
                supportSQLiteStatement.bindLong(7, scannerSettingStepEntity.getId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public final String createQuery() {
                return "UPDATE OR ABORT `scanners_settings_steps` SET `id` = ?,`order` = ?,`scanner_id` = ?,`title` = ?,`description` = ?,`image_list` = ? WHERE `id` = ?";
            }
        };
        new ScannerSettingStepDeleteStatement(roomDatabase);
    }

    @Override
    public final Object insertAll(List<ScannerSettingStepEntity> list, Continuation<? super Unit> continuation) {
        ScannerSettingStepInsertAllCallable insertCallable = new ScannerSettingStepInsertAllCallable(this, list);
        return CoroutinesRoom.execute(this.database, true, insertCallable, continuation);
    }

    @Override
    public final Object getByScannerId(long j, Continuation<? super List<ScannerSettingStepEntity>> continuation) {
        // Pooled query with one argument slot, filled with the scanner id before it runs; it is
        // released in the callable's finally block.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM scanners_settings_steps WHERE scanner_id = ?", 1);
        acquire.bindLong(1, j);
        final RoomDatabase roomDatabase = this.database;
        // false means no transaction is opened for this read, and the cancellation signal lets a
        // cancelled coroutine abort the running query.
        return CoroutinesRoom.execute(roomDatabase, false, DBUtil.createCancellationSignal(), new Callable() {
            public final Object call() throws Exception {
                ScannerSettingStepDaoImpl scannerSettingStepDaoImpl = ScannerSettingStepDaoImpl.this;
                RoomDatabase roomDatabase2 = roomDatabase;
                RoomSQLiteQuery roomSQLiteQuery = acquire;
                Cursor query = DBUtil.query(roomDatabase2, roomSQLiteQuery, false, null);
                try {
                    // Columns are located by name because SELECT * leaves their positions to the
                    // table definition; a missing column throws before any row is mapped.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "order");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "scanner_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "image_list");
                    // Presized to the row count; a scanner with no steps yields an empty list
                    // rather than null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // id, order and scanner_id are read without null checks, matching their
                        // primitive types in the entity; order is read as an int.
                        long j2 = query.getLong(columnIndexOrThrow);
                        int i = query.getInt(columnIndexOrThrow2);
                        long j3 = query.getLong(columnIndexOrThrow3);
                        String str = null;
                        String string = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String string2 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        // str stays null for a NULL image_list, so stringToList receives null in
                        // that case.
                        if (!query.isNull(columnIndexOrThrow6)) {
                            str = query.getString(columnIndexOrThrow6);
                        }
                        arrayList.add(new ScannerSettingStepEntity(j2, i, j3, string, string2, scannerSettingStepDaoImpl.converter.stringToList(str)));
                    }
                    return arrayList;
                } finally {
                    // Runs whether or not mapping fails, closing the cursor and returning the
                    // query to Room's pool, so the captured query serves one execution only.
                    query.close();
                    roomSQLiteQuery.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getById(long j, Continuation<? super ScannerSettingStepEntity> continuation) {
        // Uses the same pooled-query pattern as getByScannerId, with the step id bound to the
        // single placeholder.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM scanners_settings_steps WHERE id = ?", 1);
        acquire.bindLong(1, j);
        final RoomDatabase roomDatabase = this.database;
        return CoroutinesRoom.execute(roomDatabase, false, DBUtil.createCancellationSignal(), new Callable() {
            public final Object call() throws Exception {
                ScannerSettingStepDaoImpl scannerSettingStepDaoImpl = ScannerSettingStepDaoImpl.this;
                RoomDatabase roomDatabase2 = roomDatabase;
                RoomSQLiteQuery roomSQLiteQuery = acquire;
                Cursor query = DBUtil.query(roomDatabase2, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "order");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "scanner_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "image_list");
                    Object scannerSettingStepEntity = null;
                    // Only the first matching row is mapped. If nothing matches, for example no
                    // step has the requested id, moveToFirst fails and null is returned.
                    if (query.moveToFirst()) {
                        long j2 = query.getLong(columnIndexOrThrow);
                        int i = query.getInt(columnIndexOrThrow2);
                        long j3 = query.getLong(columnIndexOrThrow3);
                        String str = null;
                        String string = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String string2 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        if (!query.isNull(columnIndexOrThrow6)) {
                            str = query.getString(columnIndexOrThrow6);
                            scannerSettingStepEntity = str;
                        }
                        // The entity is built from the values read above, with image_list parsed
                        // by the shared converter.
                        scannerSettingStepEntity = new ScannerSettingStepEntity(j2, i, j3, string, string2, scannerSettingStepDaoImpl.converter.stringToList(str));
                    }
                    return scannerSettingStepEntity;
                } finally {
                    // Closes the cursor and releases the pooled query even when reading throws.
                    query.close();
                    roomSQLiteQuery.release();
                }
            }
        }, continuation);
    }
}
