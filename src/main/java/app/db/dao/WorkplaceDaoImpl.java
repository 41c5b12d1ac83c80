/*
 * Room DAO for the workplaces table. The constructor builds an insert adapter, an update adapter
 * and a delete statement once; insert, update and deleteById each hand a callable to Room's
 * coroutine executor as a write transaction, and findByOrganizationId binds an organization id
 * into a pooled select run as a cancellable read. Both adapters bind seventeen entity fields in
 * one shared column order, turning the application type into its enum name, the template map into
 * text and booleans into 0 or 1. A change to the entity's columns has to be made in both SQL
 * strings and both bind methods together.
 */
package app.db.dao;

import java.util.List;
import app.db.converters.DatabaseConverters;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.enums.WorkplaceApplicationType;
import com.melrinia.cashdesk.android.db.entity.WorkplaceEntity;


import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class WorkplaceDaoImpl implements WorkplaceDao {
    /**
     * Insert adapter whose SQL uses OR REPLACE, so inserting an entity with an existing id
     * overwrites that row.
     */
    public final EntityInsertionAdapter<WorkplaceEntity> __insertionAdapterOfWorkplaceEntity;
    /**
     * Update adapter used by update(); it changes only the row whose id equals the entity's id.
     */
    public final EntityDeletionOrUpdateAdapter<WorkplaceEntity> __updateAdapterOfWorkplaceEntity;
    public final DeleteWorkplaceStatement deleteWorkplaceStatement;
    /**
     * The database shared by all three statements and by every query method.
     */
    public final RoomDatabase __db;
    public final DatabaseConverters templateConverter = new DatabaseConverters(9);

    /**
     * Statements are created here once per DAO instance, and Room's shared statements then reuse
     * one prepared statement across calls when it is free.
     */
    public WorkplaceDaoImpl(final RoomDatabase __db2) {
        this.__db = __db2;
        this.__insertionAdapterOfWorkplaceEntity = new EntityInsertionAdapter<WorkplaceEntity>(__db2) {
            @Override // androidx.room.EntityInsertionAdapter
            public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final WorkplaceEntity workplaceEntity) {
                // Parameters 1 to 17 follow the INSERT column list from id to userId; reordering
                // either side writes values into the wrong columns.
                supportSQLiteStatement.bindLong(1, workplaceEntity.getId());
                // Every nullable text field uses this pattern: null becomes SQL NULL, anything
                // else is bound with bindString.
                if (workplaceEntity.getOrganizationId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, workplaceEntity.getOrganizationId());
                }
                if (workplaceEntity.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, workplaceEntity.getName());
                }
                // sequence_id and, below, access_time come from primitives and are bound with no
                // null branch.
                supportSQLiteStatement.bindLong(4, workplaceEntity.getSequenceId());
                if (workplaceEntity.getDeviceToken() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, workplaceEntity.getDeviceToken());
                }
                if (workplaceEntity.getDeviceIdentifier() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, workplaceEntity.getDeviceIdentifier());
                }
                // The null check here means the helper's own null return is not reached from this
                // path; a value the helper has no case for throws IllegalArgumentException and the
                // insert fails.
                if (workplaceEntity.getApplicationType() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, WorkplaceDaoImpl.applicationTypeToString(WorkplaceDaoImpl.this, workplaceEntity.getApplicationType()));
                }
                if (workplaceEntity.getApplicationVersion() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, workplaceEntity.getApplicationVersion());
                }
                supportSQLiteStatement.bindLong(9, workplaceEntity.getAccessTime());
                // Nullable Long fields such as templateId, parentId, orderNumberUpdateTime and
                // userId are unboxed for bindLong only after their null check, so a null never
                // reaches the unboxing.
                if (workplaceEntity.getTemplateId() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindLong(10, workplaceEntity.getTemplateId());
                }
                // template_info has no null branch: the text from the static mapToString goes
                // straight to bindString.
                supportSQLiteStatement.bindString(11, DatabaseConverters.mapToString(workplaceEntity.getTemplateValueMap()));
                if (workplaceEntity.getParentId() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, workplaceEntity.getParentId());
                }
                if (workplaceEntity.getOrderNumber() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    // orderNumber is an Integer widened to long for binding, e.g. 7 is stored as
                    // 7.
                    supportSQLiteStatement.bindLong(13, workplaceEntity.getOrderNumber().intValue());
                }
                if (workplaceEntity.getOrderNumberUpdateTime() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindLong(14, workplaceEntity.getOrderNumberUpdateTime());
                }
                // Booleans are stored as integers, so group true with visible false binds 1 and 0.
                supportSQLiteStatement.bindLong(15, workplaceEntity.getGroup() ? 1L : 0L);
                supportSQLiteStatement.bindLong(16, workplaceEntity.getVisible() ? 1L : 0L);
                if (workplaceEntity.getUserId() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindLong(17, workplaceEntity.getUserId());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `workplaces` (`id`,`organization_id`,`name`,`sequence_id`,`device_token`,`device_identifier`,`application_type`,`application_version`,`access_time`,`template_id`,`template_info`,`parent_id`,`orderNumber`,`orderNumberUpdateTime`,`group`,`visible`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // The update adapter binds the same seventeen values in the same order, then the id again
        // as parameter 18.
        this.__updateAdapterOfWorkplaceEntity = new EntityDeletionOrUpdateAdapter<WorkplaceEntity>(__db2) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final WorkplaceEntity workplaceEntity) {
                supportSQLiteStatement.bindLong(1, workplaceEntity.getId());
                if (workplaceEntity.getOrganizationId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, workplaceEntity.getOrganizationId());
                }
                if (workplaceEntity.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, workplaceEntity.getName());
                }
                supportSQLiteStatement.bindLong(4, workplaceEntity.getSequenceId());
                if (workplaceEntity.getDeviceToken() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, workplaceEntity.getDeviceToken());
                }
                if (workplaceEntity.getDeviceIdentifier() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, workplaceEntity.getDeviceIdentifier());
                }
                // Same conversion as the insert: a null application type is stored as NULL, a
                // known one as its enum name.
                if (workplaceEntity.getApplicationType() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, WorkplaceDaoImpl.applicationTypeToString(WorkplaceDaoImpl.this, workplaceEntity.getApplicationType()));
                }
                if (workplaceEntity.getApplicationVersion() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, workplaceEntity.getApplicationVersion());
                }
                supportSQLiteStatement.bindLong(9, workplaceEntity.getAccessTime());
                if (workplaceEntity.getTemplateId() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindLong(10, workplaceEntity.getTemplateId());
                }
                // As in the insert, the template map is written as text with no null branch.
                supportSQLiteStatement.bindString(11, DatabaseConverters.mapToString(workplaceEntity.getTemplateValueMap()));
                if (workplaceEntity.getParentId() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, workplaceEntity.getParentId());
                }
                if (workplaceEntity.getOrderNumber() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindLong(13, workplaceEntity.getOrderNumber().intValue());
                }
                if (workplaceEntity.getOrderNumberUpdateTime() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindLong(14, workplaceEntity.getOrderNumberUpdateTime());
                }
                supportSQLiteStatement.bindLong(15, workplaceEntity.getGroup() ? 1L : 0L);
                supportSQLiteStatement.bindLong(16, workplaceEntity.getVisible() ? 1L : 0L);
                if (workplaceEntity.getUserId() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindLong(17, workplaceEntity.getUserId());
                }
                // Parameter 18 feeds WHERE id, so only the row with the entity's id changes;
                // because parameter 1 sets id to the same value, the key stays as it was.
                supportSQLiteStatement.bindLong(18, workplaceEntity.getId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public final String createQuery() {
                // OR ABORT makes a constraint violation fail this statement with an error instead
                // of replacing rows, unlike the insert's OR REPLACE.
                return "UPDATE OR ABORT `workplaces` SET `id` = ?,`organization_id` = ?,`name` = ?,`sequence_id` = ?,`device_token` = ?,`device_identifier` = ?,`application_type` = ?,`application_version` = ?,`access_time` = ?,`template_id` = ?,`template_info` = ?,`parent_id` = ?,`orderNumber` = ?,`orderNumberUpdateTime` = ?,`group` = ?,`visible` = ?,`userId` = ? WHERE `id` = ?";
            }
        };
        this.deleteWorkplaceStatement = new DeleteWorkplaceStatement(__db2);
    }

    /**
     * Returns the enum constant's own name for each listed type, e.g. RETAIL gives "RETAIL" and
     * HORECA gives "HORECA", and returns null for a null type; the dao argument does not affect
     * the result.
     */
    public static String applicationTypeToString(final WorkplaceDaoImpl dao, final WorkplaceApplicationType workplaceApplicationType) {
        String str;
        if (workplaceApplicationType == null) {
            return null;
        }
        switch (workplaceApplicationType) {
            case DESKTOP:
                str = "DESKTOP";
                break;
            case RETAIL:
                str = "RETAIL";
                break;
            case COURIER:
                str = "COURIER";
                break;
            case TRANSPORT:
                str = "TRANSPORT";
                break;
            case COMMUNAL:
                str = "COMMUNAL";
                break;
            case HORECA:
                str = "HORECA";
                break;
            case WEB_SERVER:
                str = "WEB_SERVER";
                break;
            // Any value without a case above throws, so no unlisted name is ever written to the
            // column.
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + workplaceApplicationType);
        }
        return str;
    }

    @Override // app.db.dao.WorkplaceDao
    public final Object insert(final WorkplaceEntity workplaceEntity, Continuation<? super Unit> continuation) {
        // true asks Room to run the callable inside a transaction on its transaction dispatcher;
        // the insert itself is done by WorkplaceInsertCallable.
        WorkplaceInsertCallable callable = new WorkplaceInsertCallable(this, workplaceEntity);
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override // app.db.dao.WorkplaceDao
    public final Object update(final WorkplaceEntity workplaceEntity, Continuation<? super Unit> continuation) {
        // The callable runs the update adapter inside its own begin/end pair, nested within the
        // transaction Room opens because of the true flag below.
        final Callable<Unit> callable = new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                WorkplaceDaoImpl.this.__db.beginTransaction();
                try {
                    WorkplaceDaoImpl.this.__updateAdapterOfWorkplaceEntity.handle(workplaceEntity);
                    // Marking success before endTransaction is what commits; if handle throws, the
                    // finally ends the transaction unmarked and the update rolls back, with the
                    // exception reaching the coroutine.
                    WorkplaceDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WorkplaceDaoImpl.this.__db.endTransaction();
                }
            }
        };
        // The returned Object is Unit or the coroutine suspension marker, with completion
        // delivered through the continuation.
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override // app.db.dao.WorkplaceDao
    public final Object deleteById(long id, Continuation<? super Unit> continuation) {
        // The delete runs in EntityDeleteByIdCall, which receives this DAO and the id, under a
        // Room transaction.
        EntityDeleteByIdCall callable = new EntityDeleteByIdCall(this, id);
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override // app.db.dao.WorkplaceDao
    public final Object findByOrganizationId(final String str, Continuation<? super List<WorkplaceEntity>> continuation) {
        // Acquire takes a pooled query sized for one argument.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM workplaces WHERE organization_id = ?", 1);
        final CancellationSignal cancellationSignalCreateCancellationSignal = DBUtil.createCancellationSignal();
        // A null organization id binds NULL; since organization_id = NULL is never true in SQL,
        // that call yields no rows, even for rows whose organization_id is NULL.
        if (str == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, str);
        }
        // false runs the read outside a transaction, the signal lets Room cancel the query when
        // the coroutine is cancelled, and WorkplaceQuery receives the bound query to run.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignalCreateCancellationSignal, new WorkplaceQuery(this, roomSQLiteQueryAcquire), continuation);
    }
}
