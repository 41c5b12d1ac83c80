/*
 * Implements UtmDao on top of Room: an insert-or-replace adapter and an update adapter write the
 * utm table, and a parameterized select reads it by trade_object_id. Both adapters bind the same
 * nine columns in the same order, turning the UtmUsage enum into text through usageToString. The
 * suspending insert and update wrap their adapter call in a Callable that opens its own
 * transaction, and pass it to CoroutinesRoom.execute along with the caller's continuation.
 */
package app.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.utm.UtmUsage;
import com.melrinia.cashdesk.android.db.entity.UtmEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UtmDaoImpl implements UtmDao {
    /**
     * Shared by both adapters and every call below; all reads and writes go to this database.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    public UtmDaoImpl(RoomDatabase database) {
        this.database = database;
        // Binds parameters 1 to 9 in the column order of the INSERT text; each nullable string is
        // bound as NULL when absent.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // nullif turns an id of 0 into NULL, so an entity with id 0 is inserted without
                // that value; OR REPLACE makes a row that collides on a unique key overwrite the
                // existing one.
                return "INSERT OR REPLACE INTO `utm` (`id`,`host_address`,`fsrar_id`,`inn`,`kpp`,`name`,`address`,`trade_object_id`,`usage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                UtmEntity utmEntity = (UtmEntity) obj;
                supportSQLiteStatement.bindLong(1, utmEntity.getId());
                if (utmEntity.getHostAddress() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, utmEntity.getHostAddress());
                }
                if (utmEntity.getFsrarId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, utmEntity.getFsrarId());
                }
                if (utmEntity.getInn() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, utmEntity.getInn());
                }
                if (utmEntity.getKpp() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, utmEntity.getKpp());
                }
                if (utmEntity.getName() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, utmEntity.getName());
                }
                if (utmEntity.getAddress() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, utmEntity.getAddress());
                }
                // The getEvneVexId value is what lands in the trade_object_id column as parameter
                // 8.
                if (utmEntity.getEvneVexId() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, utmEntity.getEvneVexId());
                }
                if (utmEntity.getUsage() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    // usage is stored as its enum name text, for example ONLY_MARKS as
                    // "ONLY_MARKS".
                    supportSQLiteStatement.bindString(9, UtmDaoImpl.usageToString(UtmDaoImpl.this, utmEntity.getUsage()));
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public final String createQuery() {
                // OR ABORT makes a constraint conflict abort this statement; the id appears both
                // in SET and in WHERE.
                return "UPDATE OR ABORT `utm` SET `id` = ?,`host_address` = ?,`fsrar_id` = ?,`inn` = ?,`kpp` = ?,`name` = ?,`address` = ?,`trade_object_id` = ?,`usage` = ? WHERE `id` = ?";
            }

            // Parameters 1 to 9 mirror the insert adapter; parameter 10 is the WHERE id.
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                UtmEntity utmEntity = (UtmEntity) obj;
                supportSQLiteStatement.bindLong(1, utmEntity.getId());
                if (utmEntity.getHostAddress() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, utmEntity.getHostAddress());
                }
                if (utmEntity.getFsrarId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, utmEntity.getFsrarId());
                }
                if (utmEntity.getInn() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, utmEntity.getInn());
                }
                if (utmEntity.getKpp() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, utmEntity.getKpp());
                }
                if (utmEntity.getName() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, utmEntity.getName());
                }
                if (utmEntity.getAddress() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, utmEntity.getAddress());
                }
                if (utmEntity.getEvneVexId() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, utmEntity.getEvneVexId());
                }
                if (utmEntity.getUsage() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, UtmDaoImpl.usageToString(UtmDaoImpl.this, utmEntity.getUsage()));
                }
                // Binding the same id as parameter 1 means the row is found by its current id and
                // the id itself is rewritten unchanged.
                supportSQLiteStatement.bindLong(10, utmEntity.getId());
            }
        };
        new DeleteWorkplaceStatement(database);
    }

    /**
     * Static helper taking the DAO explicitly; returns null for null, the constant's name for the
     * three known values, and throws IllegalArgumentException for any other constant.
     */
    public static String usageToString(UtmDaoImpl utmDaoImpl, UtmUsage utmUsage) {
        // getClass throws NullPointerException when the DAO argument is null, before any mapping
        // happens.
        utmDaoImpl.getClass();
        if (utmUsage == null) {
            return null;
        }
        // Each known constant maps to its exact name, so the stored text matches the enum
        // constants one to one.
        switch (utmUsage) {
            case FULLY:
                return "FULLY";
            case ONLY_MARKS:
                return "ONLY_MARKS";
            case NONE:
                return "NONE";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + utmUsage);
        }
    }

    @Override
    public final Object insertUtm(final UtmEntity utmEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                UtmDaoImpl utmDaoImpl = UtmDaoImpl.this;
                RoomDatabase roomDatabase = utmDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    utmDaoImpl.insertionAdapter.insert(utmEntity);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateUtm(final UtmEntity utmEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                UtmDaoImpl utmDaoImpl = UtmDaoImpl.this;
                RoomDatabase roomDatabase = utmDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    utmDaoImpl.updateAdapter.handle(utmEntity);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getUtmByTradeObjectId(String str, Continuation<? super UtmEntity> continuationImpl) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM utm WHERE trade_object_id = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // false marks a plain read; the cancellation signal lets the query be cancelled along with
        // the coroutine, and UtmCallable receives the bound query to run.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new UtmCallable(this, acquire), continuationImpl);
    }
}
