/*
 * Persists route sheets through Room. The constructor prepares an insert-or-replace adapter, an
 * update adapter and a shared delete statement, and bindEntity fills the seven column slots that
 * the first two share. Writes run through CoroutinesRoom.execute with the in-transaction flag set,
 * or through withTransaction when several steps must commit together. Reads bind their arguments
 * into a pooled RoomSQLiteQuery and hand it to RouteSheetListLoader, which maps the rows and
 * releases the query; getById wraps that loader in FirstRow.
 */
package app.db.dao;


import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.ExtensionsKt;
import com.melrinia.cashdesk.android.core.documents.route_sheets.BoxStatus;
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument;
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder;
import com.melrinia.cashdesk.android.db.entity.LorreRenEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for route_sheets; the document and its orders are stored as JSON text
 * and the box status as its constant name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RouteSheetDaoImpl implements RouteSheetDao {
    // The task classes and the list loader reach this field directly to open transactions and run
    // queries.
    public final RoomDatabase database;
    // RouteSheetInsertTask uses this adapter. Its INSERT OR REPLACE removes any row with the same
    // id before writing, so inserting an existing id overwrites it.
    public final EntityInsertionAdapter<LorreRenEntity> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<LorreRenEntity> updateAdapter;
    // One compiled statement is reused across deleteById calls, so each caller must acquire it and
    // release it afterwards.
    public final SharedSQLiteStatement deleteByIdStatement;

    public RouteSheetDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<LorreRenEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `route_sheets` (`id`,`organization_id`,`trade_object_id`,`document_number`,`document`,`items`,`checked_boxes`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LorreRenEntity entity) {
                bindEntity(statement, entity);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<LorreRenEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `route_sheets` SET `id` = ?,`organization_id` = ?,`trade_object_id` = ?,`document_number` = ?,`document` = ?,`items` = ?,`checked_boxes` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LorreRenEntity entity) {
                bindEntity(statement, entity);
                // Slot 8 is the WHERE id, so the row is found by the entity's own id. Slot 1 sets
                // id to that same value, so the key never changes.
                statement.bindLong(8, entity.getId());
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM route_sheets WHERE id = ?";
            }
        };
    }

    /** Binds the seven columns in the order of the insert and update statements. */
    public final void bindEntity(SupportSQLiteStatement statement, LorreRenEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getOrganizationId());
        // trade_object_id is the only column given an explicit SQL NULL, and the loader maps a
        // NULL there back to null.
        if (entity.getEvneVexId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getEvneVexId());
        }
        statement.bindString(4, entity.getDocumentNumber());
        statement.bindString(5, ExtensionsKt.getGson().toJson(entity.getDocument()));
        statement.bindString(6, ExtensionsKt.getGson().toJson(entity.getItems()));
        statement.bindString(7, boxStatusToString(entity.getCheckedBoxes()));
    }

    public final String boxStatusToString(BoxStatus status) {
        // Each of the three constants is written as its own name, and stringToBoxStatus accepts
        // exactly those three strings, so the two switches must change together.
        switch (status) {
            case NEW: return "NEW";
            case CHECKED: return "CHECKED";
            case NOT_CHECKED: return "NOT_CHECKED";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
        }
    }

    public final BoxStatus stringToBoxStatus(String value) {
        switch (value) {
            case "NEW": return BoxStatus.NEW;
            case "CHECKED": return BoxStatus.CHECKED;
            case "NOT_CHECKED": return BoxStatus.NOT_CHECKED;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    @Override
    public Object insert(LorreRenEntity entity, Continuation<? super Unit> continuation) {
        // The true flag runs the task on Room's transaction executor, and the task also opens its
        // own transaction.
        return CoroutinesRoom.execute(this.database, true, new RouteSheetInsertTask(this, entity), (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object update(LorreRenEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new RouteSheetDeleteCallable(this, entity), continuation);
    }

    @Override
    public Object deleteById(final long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before binding and released in finally, so a failed
                // delete still returns it for the next call. An absent id changes no rows and
                // returns normally.
                SupportSQLiteStatement statement = deleteByIdStatement.acquire();
                statement.bindLong(1, id);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteByIdStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByIds(List<Long> ids, Continuation<? super Unit> continuation) {
        // withTransaction wraps the block, so all of its work commits together or not at all.
        return RoomDatabaseKt.withTransaction(this.database, new InsertAllTransaction(ids, 4, this), continuation);
    }

    @Override
    public Object updateFromBackend(long id, RouteSheetDocument document, List<RouteSheetOrder> items, Continuation<? super Unit> continuation) {
        // This delegates to the interface's default body under withTransaction, so the read of the
        // stored row and the write of its new version happen in one transaction. An unknown id
        // returns without writing.
        return RoomDatabaseKt.withTransaction(this.database, (kotlin.jvm.functions.Function1) c -> RouteSheetDao.DefaultImpls.updateFromBackend(this, id, document, items, (Continuation) c), continuation);
    }

    @Override
    public Object getById(long id, Continuation<? super LorreRenEntity> continuation) {
        // The second argument is the number of bind slots. The loader releases the query back to
        // Room's pool once the rows are read.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM route_sheets WHERE id = ?", 1);
        query.bindLong(1, id);
        // Reads pass false for the transaction flag, plus a cancellation signal so a cancelled
        // coroutine can abandon the query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new FirstRow(new RouteSheetListLoader(this, query)), continuation);
    }

    @Override
    public Object getByUserAndOrg(long userId, String orgId, Continuation<? super List<LorreRenEntity>> continuation) {
        // Sheets are reached through their trade object, giving one row per matching pair of
        // trade-object member and organization member. A sheet linked twice to that user's
        // memberships in the organization comes back twice.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT rs.* FROM route_sheets rs\n                      JOIN trade_objects_members tom ON rs.trade_object_id = tom.trade_object_id\n                      JOIN organizations_members om ON tom.organization_member_id = om.id\n                    WHERE om.user_id = ? AND om.organization_id = ?", 2);
        query.bindLong(1, userId);
        query.bindString(2, orgId);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new RouteSheetListLoader(this, query), (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object searchByDocumentNumber(long userId, String orgId, String search, Continuation<? super List<LorreRenEntity>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT rs.* FROM route_sheets rs\n                      JOIN trade_objects_members tom ON rs.trade_object_id = tom.trade_object_id\n                      JOIN organizations_members om ON tom.organization_member_id = om.id\n                    WHERE om.user_id = ? AND om.organization_id = ? AND document_number LIKE ?", 3);
        query.bindLong(1, userId);
        query.bindString(2, orgId);
        // search is bound unchanged, so callers supply their own wildcards: "%12%" matches
        // "A-123", while "12" matches only the exact number "12".
        query.bindString(3, search);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new RouteSheetListLoader(this, query), (kotlin.coroutines.Continuation) continuation);
    }

    /** Reads the rows of the list loader and keeps the first one; no row gives null. */
    public static final class FirstRow implements Callable<LorreRenEntity> {
        public final RouteSheetListLoader loader;

        public FirstRow(RouteSheetListLoader loader) {
            this.loader = loader;
        }

        @Override
        public LorreRenEntity call() throws Exception {
            // The loader maps every matching row and releases the query, so FirstRow has no cursor
            // of its own to close.
            List<LorreRenEntity> rows = loader.call();
            return rows.isEmpty() ? null : rows.get(0);
        }
    }
}
