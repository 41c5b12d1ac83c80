/*
 * Implements refs_version access through Room: inserts and organization-wide deletes run as
 * suspending writes, and the version lookup runs as a suspending read. Each public method hands a
 * callable and the shared database to CoroutinesRoom.execute, which resumes the caller's coroutine
 * with the result. The insertion adapter and shared delete statement are built once in the
 * constructor and kept in fields. Refs types are stored as text through refsTypeToString, both
 * when binding inserts and when building the lookup.
 */
package app.db.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import com.melrinia.cashdesk.android.core.enums.RefsType;
import com.melrinia.cashdesk.android.db.entity.RefsVersionEntity;

public final class RefsVersionDaoImpl implements RefsVersionDao {
    public final RoomDatabase __db;
    public final DeleteOrganizationStatement __deleteOrganizationStatement;
    public final EntityInsertionAdapter<RefsVersionEntity> __insertionAdapterOfRefsVersionEntity;

    public RefsVersionDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfRefsVersionEntity = new EntityInsertionAdapter<RefsVersionEntity>(database) {
            @Override
            public final String createQuery() {
                // INSERT OR REPLACE makes a row that clashes with an existing one under the
                // table's unique constraints overwrite it instead of failing.
                return "INSERT OR REPLACE INTO `refs_version` (`refs_type`,`organization_id`,`version`) VALUES (?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, RefsVersionEntity entity) {
                // Placeholders are 1-based and follow the query's column order, refs_type,
                // organization_id and version, with each nullable field bound as SQL NULL when
                // absent.
                if (entity.getRefsType() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, RefsVersionDaoImpl.refsTypeToString(entity.getRefsType()));
                }
                if (entity.getOrganizationId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getOrganizationId());
                }
                statement.bindLong(3, entity.getVersion());
            }
        };
        // The deletion adapter is created but never stored
        new EntityDeletionOrUpdateAdapter<RefsVersionEntity>(database) {
            @Override
            public final String createQuery() {
                return "DELETE FROM `refs_version` WHERE `organization_id` = ? AND `refs_type` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, RefsVersionEntity entity) {
                if (entity.getOrganizationId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getOrganizationId());
                }
                if (entity.getRefsType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, RefsVersionDaoImpl.refsTypeToString(entity.getRefsType()));
                }
            }
        };
        // Room compiles this shared statement once and reuses it across deletes.
        this.__deleteOrganizationStatement = new DeleteOrganizationStatement(__db);
    }

    @Override
    public final Object insert(final RefsVersionEntity refsVersionEntity, Continuation<? super Unit> continuation) {
        // Passing true makes Room run the callable inside a transaction.
        return CoroutinesRoom.execute(this.__db, true, new RefsVersionInsertCallable(this, refsVersionEntity), continuation);
    }

    @Override
    public final Object deleteByOrganization(final String str, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new DeleteByStringKeyCallable(this, str), continuation);
    }

    @Override
    public final Object getVersion(String str, RefsType refsType, Continuation<? super Long> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT version FROM refs_version WHERE organization_id = ? AND refs_type = ?", 2);
        // A null organization or type binds SQL NULL, and since a comparison with NULL is never
        // true, the query then matches no row.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        if (refsType == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, refsTypeToString(refsType));
        }
        // False opens no transaction for this read, and the cancellation signal lets Room abort
        // the query when the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new FirstLongColumnQuery(this, acquire), continuation);
    }

    /**
     * Maps each RefsType constant to text equal to its name, e.g. RefsType.GOODS becomes "GOODS".
     * Null yields null, and a constant without a case throws IllegalArgumentException, so each new
     * enum value needs a case here.
     */
    public static String refsTypeToString(RefsType refsType) {
        if (refsType == null) {
            return null;
        }
        switch (refsType) {
            case VATS:
                return "VATS";
            case CALRETEC:
                return "CALRETEC";
            case UNITS:
                return "UNITS";
            case GOODS:
                return "GOODS";
            case ACTIONS:
                return "ACTIONS";
            case RECEIPT_TEMPLATE:
                return "RECEIPT_TEMPLATE";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + refsType);
        }
    }
}
