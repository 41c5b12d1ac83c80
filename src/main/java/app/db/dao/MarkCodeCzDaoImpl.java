/*
 * Room data access for the mark_code_cz table: insert-or-replace, update by id, lookup by raw
 * code, and bulk deletion of rows whose changed stamp is below a cutoff. The constructor builds
 * the insert and update adapters and a shared delete statement. Both adapters bind the same five
 * columns and store the mark code info as JSON. The suspending insert, update and findByRawCode
 * each hand a callable holding this DAO to CoroutinesRoom. deleteChangedBefore instead blocks and
 * runs in its own transaction.
 */
package app.db.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.db.converters.DatabaseConverters;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.ExtensionsKt;
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeCzInfo;
import com.melrinia.cashdesk.android.db.entity.MarkCodeCzEntity;


public final class MarkCodeCzDaoImpl implements MarkCodeCzDao {

    public final RoomDatabase database;

    /**
     * Each adapter reads this field and calls getClass on it, which throws if it is null. The JSON
     * itself comes from ExtensionsKt.toJson.
     */
    public final DatabaseConverters converter = new DatabaseConverters(10);

    /**
     * Binds an entity to the INSERT OR REPLACE statement, so a row with the same key is
     * overwritten rather than rejected.
     */
    public final EntityInsertionAdapter<MarkCodeCzEntity> insertionAdapter;

    /**
     * Binds an entity to the UPDATE statement, whose sixth parameter is the id used in the WHERE
     * clause.
     */
    public final EntityDeletionOrUpdateAdapter<MarkCodeCzEntity> deletionOrUpdateAdapter;

    public final MarkCodeCzDeleteOlderStatement deleteOlderStatement;

    public MarkCodeCzDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<MarkCodeCzEntity>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public final void bind(SupportSQLiteStatement statement, MarkCodeCzEntity markCodeCzEntity) {
                MarkCodeCzEntity markCodeCzEntity2 = markCodeCzEntity;
                // Binding id 0 makes nullif yield NULL, so SQLite assigns a fresh rowid. Any other
                // id, say 42, is kept and, with OR REPLACE, overwrites row 42.
                statement.bindLong(1, markCodeCzEntity2.getId());
                if (markCodeCzEntity2.getOrganizationId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, markCodeCzEntity2.getOrganizationId());
                }
                MarkCodeCzInfo markCodeInfo = markCodeCzEntity2.getMarkCodeInfo();
                DatabaseConverters converter = MarkCodeCzDaoImpl.this.converter;
                converter.getClass();
                String json = ExtensionsKt.toJson(markCodeInfo);
                // A null JSON result is stored as SQL NULL rather than as text.
                if (json == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, json);
                }
                if (markCodeCzEntity2.getRawCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, markCodeCzEntity2.getRawCode());
                }
                statement.bindLong(5, markCodeCzEntity2.getChanged());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `mark_code_cz` (`id`,`organization_id`,`mark_code_info`,`raw_code`,`changed`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        this.deletionOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<MarkCodeCzEntity>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public final void bind(SupportSQLiteStatement statement, MarkCodeCzEntity markCodeCzEntity) {
                MarkCodeCzEntity markCodeCzEntity2 = markCodeCzEntity;
                statement.bindLong(1, markCodeCzEntity2.getId());
                if (markCodeCzEntity2.getOrganizationId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, markCodeCzEntity2.getOrganizationId());
                }
                MarkCodeCzInfo markCodeInfo = markCodeCzEntity2.getMarkCodeInfo();
                DatabaseConverters converter = MarkCodeCzDaoImpl.this.converter;
                converter.getClass();
                String json = ExtensionsKt.toJson(markCodeInfo);
                if (json == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, json);
                }
                if (markCodeCzEntity2.getRawCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, markCodeCzEntity2.getRawCode());
                }
                statement.bindLong(5, markCodeCzEntity2.getChanged());
                // Parameter 6 repeats the id for WHERE id = ?, so the matched row's id is
                // rewritten to the same value.
                statement.bindLong(6, markCodeCzEntity2.getId());
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
            public final String createQuery() {
                // OR ABORT stops this statement on a constraint violation and reports an error. An
                // id with no row updates nothing.
                return "UPDATE OR ABORT `mark_code_cz` SET `id` = ?,`organization_id` = ?,`mark_code_info` = ?,`raw_code` = ?,`changed` = ? WHERE `id` = ?";
            }
        };
        // The delete-by-id statement is created but not kept.
        new MarkCodeCzDeleteByIdStatement(roomDatabase);
        this.deleteOlderStatement = new MarkCodeCzDeleteOlderStatement(roomDatabase);
    }

    @Override
    public final Object findByRawCode(String rawCode, Continuation<? super MarkCodeCzEntity> continuation) {
        // The query takes one argument. A null raw code binds NULL, and since raw_code = NULL is
        // never true in SQL, that lookup finds no row.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM mark_code_cz WHERE raw_code = ?", 1);
        if (rawCode == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, rawCode);
        }
        // false runs the query outside a transaction. The cancellation signal lets a cancelled
        // coroutine abort the running query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new MarkCodeCzQueryCallable(this, acquire), continuation);
    }

    @Override
    public final void deleteChangedBefore(long changed) {
        // Throws if called while a suspending transaction is active, because this method blocks
        // the calling thread.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteOlderStatement.acquire();
        // Only rows with changed strictly below the cutoff go: with cutoff 1000, a row stamped 999
        // is deleted and one stamped 1000 is kept.
        acquire.bindLong(1, changed);
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful the transaction rolls back. Either way the
            // statement goes back to the shared holder so later calls can acquire it.
            this.database.endTransaction();
            this.deleteOlderStatement.release(acquire);
        }
    }

    @Override
    public final Object insert(MarkCodeCzEntity markCodeCzEntity, Continuation<? super Unit> continuation) {
        // true runs the callable inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new SaveMarkCodeCzCall(this, markCodeCzEntity), continuation);
    }

    @Override
    public final Object update(MarkCodeCzEntity markCodeCzEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new MarkCodeCzInsertCall(this, markCodeCzEntity), continuation);
    }
}
