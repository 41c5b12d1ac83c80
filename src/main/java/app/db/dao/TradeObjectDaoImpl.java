/*
 * Implements the trade object DAO over Room. Each query method acquires a pooled RoomSQLiteQuery,
 * binds its arguments in placeholder order and gives CoroutinesRoom.execute a callable that reads
 * the cursor, and the continuation is resumed with the result. All reads share listQuery, which
 * maps every row to an entity and then releases the statement. Writes go to separate callables
 * that run with the transaction flag set, and the constructor's insert and update adapters fill
 * their columns through bindTradeObject.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.EvneVexEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for trade_objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TradeObjectDaoImpl implements TradeObjectDao {
    // Database that every query callable and write execution in this class runs against.
    public final RoomDatabase database;
    public final EntityInsertionAdapter<EvneVexEntity> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<EvneVexEntity> updateAdapter;

    public TradeObjectDaoImpl(RoomDatabase database) {
        this.database = database;
        // The insert adapter compiles its INSERT once and reuses it, and its eight placeholders
        // follow the column list that bindTradeObject fills by index.
        this.insertAdapter = new EntityInsertionAdapter<EvneVexEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `trade_objects` (`id`,`name`,`kpp`,`mdlp`,`url`,`address`,`tax_system_mask`,`organization_id`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EvneVexEntity entity) {
                bindTradeObject(statement, entity);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<EvneVexEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `trade_objects` SET `id` = ?,`name` = ?,`kpp` = ?,`mdlp` = ?,`url` = ?,`address` = ?,`tax_system_mask` = ?,`organization_id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EvneVexEntity entity) {
                // Parameters 1 to 8 are the SET values and parameter 9 is the WHERE key. Both come
                // from getId, so the row matched is the one holding the entity's id, and its id
                // column is rewritten with that same value.
                bindTradeObject(statement, entity);
                statement.bindString(9, entity.getId());
            }
        };
    }

    /** Binds the eight columns in table order; nullable ones bind NULL. */
    public static void bindTradeObject(SupportSQLiteStatement statement, EvneVexEntity entity) {
        // Parameter indexes are 1-based and match the column order in both adapters' SQL. The id
        // and name values are bound directly, while the remaining columns are checked for null
        // first.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        // The four optional text columns fill parameters 3 to 6 in array order. For example, a
        // null url at i = 2 binds NULL to parameter 5, and address at i = 3 lands on parameter 6.
        String[] texts = {entity.getKpp(), entity.getMdlp(), entity.getUrl(), entity.getAddress()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] == null) {
                statement.bindNull(3 + i);
            } else {
                statement.bindString(3 + i, texts[i]);
            }
        }
        if (entity.getTaxSystemMask() == null) {
            statement.bindNull(7);
        } else {
            // The Integer mask is widened to long for binding, and listQuery reads it back with
            // getInt.
            statement.bindLong(7, entity.getTaxSystemMask());
        }
        if (entity.getOrganizationId() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getOrganizationId());
        }
    }

    private Callable<List<EvneVexEntity>> listQuery(final RoomSQLiteQuery statement) {
        return new Callable<List<EvneVexEntity>>() {
            @Override
            public List<EvneVexEntity> call() throws Exception {
                // Passing false means the cursor is read directly rather than copied into memory
                // first.
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Indexes are resolved by column name once, before iterating. A result missing
                    // any of these columns throws instead of reading a wrong position.
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int kpp = CursorUtil.getColumnIndexOrThrow(cursor, "kpp");
                    int mdlp = CursorUtil.getColumnIndexOrThrow(cursor, "mdlp");
                    int url = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int address = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int taxSystemMask = CursorUtil.getColumnIndexOrThrow(cursor, "tax_system_mask");
                    int organizationId = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id");
                    // The list is presized from the row count, and a query with no matches returns
                    // an empty list rather than null.
                    List<EvneVexEntity> result = new ArrayList<EvneVexEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Nullable columns are checked with isNull so that SQL NULL becomes Java
                        // null instead of a zero or empty default. The id and name columns are
                        // read without that check.
                        result.add(new EvneVexEntity(
                                cursor.getString(id),
                                cursor.getString(name),
                                cursor.isNull(kpp) ? null : cursor.getString(kpp),
                                cursor.isNull(mdlp) ? null : cursor.getString(mdlp),
                                cursor.isNull(url) ? null : cursor.getString(url),
                                cursor.isNull(address) ? null : cursor.getString(address),
                                cursor.isNull(taxSystemMask) ? null : cursor.getInt(taxSystemMask),
                                cursor.isNull(organizationId) ? null : cursor.getString(organizationId)));
                    }
                    return result;
                } finally {
                    // The cursor is closed and the pooled statement released even when mapping
                    // throws. Once released, the statement can be handed to another acquire, so
                    // each callable built by listQuery must be run only once.
                    cursor.close();
                    statement.release();
                }
            }
        };
    }

    @Override
    public Object findBelroRexByUser(long userId, String organizationId, Continuation<? super List<EvneVexEntity>> continuation) {
        // The argument count passed to acquire must equal the number of placeholders, here two:
        // the user id and then the organization id.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT tro.* FROM TRADE_OBJECTS tro    \n             LEFT JOIN TRADE_OBJECTS_MEMBERS tom ON tro.ID = tom.TRADE_OBJECT_ID\n             LEFT JOIN ORGANIZATIONS_MEMBERS om ON tom.ORGANIZATION_MEMBER_ID = om.ID\n         WHERE om.USER_ID = ? AND om.ORGANIZATION_ID = ? ORDER BY tro.NAME", 2);
        statement.bindLong(1, userId);
        statement.bindString(2, organizationId);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), listQuery(statement), continuation);
    }

    @Override
    public Object findBelroRexByUserWorkplace(long userId, long workplaceId, String organizationId, Continuation<? super List<EvneVexEntity>> continuation) {
        // Binding follows placeholder order in the SQL, not the method's parameter order, so
        // organizationId goes to index 2 and workplaceId to index 3.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT tro.* FROM TRADE_OBJECTS tro    \n             LEFT JOIN TRADE_OBJECTS_MEMBERS link ON tro.ID = link.TRADE_OBJECT_ID\n             LEFT JOIN WORKPLACE_TRADE_OBJECT wto ON tro.ID = wto.TRADE_OBJECT_ID\n         WHERE link.user_id = ? AND tro.ORGANIZATION_ID = ? AND wto.WORKPLACE_ID = ? ORDER BY tro.NAME", 3);
        statement.bindLong(1, userId);
        statement.bindString(2, organizationId);
        statement.bindLong(3, workplaceId);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), listQuery(statement), continuation);
    }

    @Override
    public Object findBelroRexByOrganization(String organizationId, Continuation<? super List<EvneVexEntity>> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM trade_objects WHERE organization_id = ?", 1);
        statement.bindString(1, organizationId);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), listQuery(statement), continuation);
    }

    @Override
    public Object findTradeObjectById(String id, Continuation<? super EvneVexEntity> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM trade_objects WHERE id = ?", 1);
        statement.bindString(1, id);
        // The single-row lookup wraps the list mapper, so it reads and releases the statement
        // exactly like the list queries.
        final Callable<List<EvneVexEntity>> rows = listQuery(statement);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<EvneVexEntity>() {
            @Override
            public EvneVexEntity call() throws Exception {
                List<EvneVexEntity> list = rows.call();
                // When nothing matches the result is null. If several rows came back, only the
                // first in cursor order would be kept.
                return list.isEmpty() ? null : list.get(0);
            }
        }, continuation);
    }

    @Override
    public Object insertTradeObject(EvneVexEntity tradeObjectEntity, Continuation<? super Unit> continuation) {
        // Passing true makes Room run the callable inside a transaction. Unlike the reads, no
        // cancellation signal is supplied.
        return CoroutinesRoom.execute(database, true, new TradeObjectInsertCallable(this, tradeObjectEntity), continuation);
    }

    @Override
    public Object getAllBelroRex(Continuation<? super List<EvneVexEntity>> continuation) {
        // With no placeholders, acquire is given zero and nothing is bound before execution.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM trade_objects", 0);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), listQuery(statement), continuation);
    }

    @Override
    public Object updateTradeObject(EvneVexEntity tradeObjectEntity, Continuation<? super Unit> continuation) {
        // This runs in a transaction like the insert. The raw Continuation cast only satisfies the
        // generic signature of execute.
        return CoroutinesRoom.execute(database, true, new TradeObjectDeleteTask(this, tradeObjectEntity), (kotlin.coroutines.Continuation) continuation);
    }
}
