/*
 * Stores and loads purchase invoice item rows in purchase_invoice_item, turning each
 * PurchaseInvoiceItemEntity into nineteen bound columns and back. Both write adapters fill their
 * statements through bindItem in the column order of COLUMNS, and every read goes through
 * listQuery, which looks up the same names on the cursor. Each public method hands a Callable to
 * Room's coroutine helpers and returns their Object, so callers use it as a suspending call.
 * Writes run inside a database transaction, and reads carry a cancellation signal. The three
 * deletes share write, which compiles a new statement on each call.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for purchase_invoice_item; decimals are stored as text and the
 * nomenclature features as JSON.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseInvoiceItemDaoImpl implements PurchaseItemDao {
    // This is the one column order for both directions. Positions 1 to 19 in bindItem and c[0] to
    // c[18] in listQuery follow it, so adding or moving a column means changing all three
    // together.
    private static final String COLUMNS = "`id`,`uuid`,`quantity`,`vat_id`,`vat_amount`,`remain_quantity`,`name`,`vat_value`,`valid_end_time`,`document_id`,`nomenclature_id`,`vendor_code`,`barcode`,`unit_code`,`purchase_price`,`selling_price`,`amount`,`currency_code`,`nomeclatures_features`";

    public final RoomDatabase database;
    // Built once in the constructor and reused by every insert call.
    public final EntityInsertionAdapter<PurchaseInvoiceItemEntity> insertAdapter;
    // Used by update. Its handle call returns the number of rows changed, and update ignores that
    // number.
    public final EntityDeletionOrUpdateAdapter<PurchaseInvoiceItemEntity> updateAdapter;

    public PurchaseInvoiceItemDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<PurchaseInvoiceItemEntity>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an entity with id 0 reaches the table with
                // a NULL id rather than 0. OR REPLACE makes a row with a conflicting key be
                // replaced instead of failing.
                return "INSERT OR REPLACE INTO `purchase_invoice_item` (" + COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PurchaseInvoiceItemEntity entity) {
                bindItem(statement, entity);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PurchaseInvoiceItemEntity>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail this statement and undo its changes.
                // The twentieth placeholder is the WHERE id, so the row is found by the entity's
                // own id, and id is also set again to the same value.
                return "UPDATE OR ABORT `purchase_invoice_item` SET `id` = ?,`uuid` = ?,`quantity` = ?,`vat_id` = ?,`vat_amount` = ?,`remain_quantity` = ?,`name` = ?,`vat_value` = ?,`valid_end_time` = ?,`document_id` = ?,`nomenclature_id` = ?,`vendor_code` = ?,`barcode` = ?,`unit_code` = ?,`purchase_price` = ?,`selling_price` = ?,`amount` = ?,`currency_code` = ?,`nomeclatures_features` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PurchaseInvoiceItemEntity entity) {
                bindItem(statement, entity);
                // Position 20 is filled after bindItem's nineteen. An entity whose id matches no
                // row updates nothing.
                statement.bindLong(20, entity.getId());
            }
        };
    }

    // Nullable strings go through here, so a null value is bound as SQL NULL instead of being
    // passed to bindString.
    private static void text(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    // Does the same as text for nullable longs such as vat_value and valid_end_time, so a null is
    // stored as NULL and not as 0.
    private static void number(SupportSQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    // Fills placeholders 1 to 19 in COLUMNS order for both adapters. id, uuid, document_id and
    // nomenclature_id are bound directly with no null branch, and every other value may be stored
    // as NULL.
    static void bindItem(SupportSQLiteStatement statement, PurchaseInvoiceItemEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getUuid());
        // Decimals are bound as the converter's string, and a null result becomes NULL through
        // text.
        text(statement, 3, DatabaseConverters.fromBigDecimal(entity.getQuantity()));
        text(statement, 4, entity.getVatId());
        text(statement, 5, DatabaseConverters.fromBigDecimal(entity.getVatAmount()));
        text(statement, 6, DatabaseConverters.fromBigDecimal(entity.getRemainQuantity()));
        text(statement, 7, entity.getName());
        number(statement, 8, entity.getVatValue());
        number(statement, 9, entity.getValidEndTime());
        statement.bindLong(10, entity.getDocumentId());
        statement.bindLong(11, entity.getNomenclatureId());
        text(statement, 12, entity.getVendorCode());
        text(statement, 13, entity.getBarcode());
        text(statement, 14, entity.getUnitCode());
        text(statement, 15, DatabaseConverters.fromBigDecimal(entity.getPurchasePrice()));
        text(statement, 16, DatabaseConverters.fromBigDecimal(entity.getSellingPrice()));
        text(statement, 17, DatabaseConverters.fromBigDecimal(entity.getAmount()));
        text(statement, 18, entity.getCurrencyCode());
        // Features are converted only when present, so a null value stays NULL and never goes
        // through featuresToString.
        text(statement, 19, entity.getNomenclatureFeatures() == null ? null : DatabaseConverters.featuresToString(entity.getNomenclatureFeatures()));
    }

    // These helpers do the reverse of the bind helpers: a NULL column comes back as null, not as
    // an empty string or 0.
    private static String string(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static Long number(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    // Builds a Callable for one run of the given query. The finally block returns the statement to
    // Room's pool, so each Callable made here must be called at most once.
    private Callable<List<PurchaseInvoiceItemEntity>> listQuery(final RoomSQLiteQuery statement) {
        return new Callable<List<PurchaseInvoiceItemEntity>>() {
            @Override
            public List<PurchaseInvoiceItemEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int[] c = new int[19];
                    // Names come from COLUMNS with the backticks removed, so index i here matches
                    // constructor argument i. A column missing from the cursor throws before any
                    // row is read.
                    String[] names = COLUMNS.replace("`", "").split(",");
                    for (int i = 0; i < names.length; i++) {
                        c[i] = CursorUtil.getColumnIndexOrThrow(cursor, names[i]);
                    }
                    // getCount sets the starting size. When no rows match, the result is an empty
                    // list, never null.
                    List<PurchaseInvoiceItemEntity> result = new ArrayList<PurchaseInvoiceItemEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The features text is read first so that the conversion below runs only
                        // when the value is not null.
                        String features = string(cursor, c[18]);
                        result.add(new PurchaseInvoiceItemEntity(
                                cursor.getLong(c[0]),
                                cursor.getString(c[1]),
                                DatabaseConverters.toBigDecimal(cursor.getString(c[2])),
                                string(cursor, c[3]),
                                DatabaseConverters.toBigDecimal(string(cursor, c[4])),
                                DatabaseConverters.toBigDecimal(string(cursor, c[5])),
                                string(cursor, c[6]),
                                number(cursor, c[7]),
                                number(cursor, c[8]),
                                cursor.getLong(c[9]),
                                cursor.getLong(c[10]),
                                string(cursor, c[11]),
                                string(cursor, c[12]),
                                string(cursor, c[13]),
                                DatabaseConverters.toBigDecimal(string(cursor, c[14])),
                                DatabaseConverters.toBigDecimal(string(cursor, c[15])),
                                DatabaseConverters.toBigDecimal(string(cursor, c[16])),
                                string(cursor, c[17]),
                                features == null ? null : DatabaseConverters.stringToFeatures(features)));
                    }
                    return result;
                } finally {
                    // The cursor and the pooled statement are both released, even when mapping a
                    // row throws.
                    cursor.close();
                    statement.release();
                }
            }
        };
    }

    /** Compiles and runs a DELETE in a write transaction; the arguments are bound in order. */
    private Object write(final String sql, final long[] args, Continuation<? super Unit> continuation) {
        // true runs the Callable on Room's transaction executor.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // A new statement is compiled on every call, and args are bound from position 1 in
                // array order. An empty array binds nothing.
                SupportSQLiteStatement statement = database.compileStatement(sql);
                for (int i = 0; i < args.length; i++) {
                    statement.bindLong(i + 1, args[i]);
                }
                database.beginTransaction();
                try {
                    // The count of deleted rows is dropped, so a delete that matches nothing still
                    // completes without error.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // If the delete throws, setTransactionSuccessful is never reached, so
                    // endTransaction rolls the change back.
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByDocumentId(long documentId, Continuation<? super List<PurchaseInvoiceItemEntity>> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM purchase_invoice_item WHERE document_id = ?", 1);
        statement.bindLong(1, documentId);
        // false marks this as a read. The cancellation signal lets a cancelled coroutine stop the
        // running query.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), listQuery(statement), continuation);
    }

    @Override
    public Object findByDocumentAndNomenclature(long documentId, long nomenclatureId, Continuation<? super PurchaseInvoiceItemEntity> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM purchase_invoice_item WHERE document_id = ? AND nomenclature_id = ?", 2);
        statement.bindLong(1, documentId);
        statement.bindLong(2, nomenclatureId);
        // Reuses the list mapper and keeps only the first row. With no ORDER BY, SQLite decides
        // which of several matching rows comes first. When nothing matches, the result is null.
        final Callable<List<PurchaseInvoiceItemEntity>> rows = listQuery(statement);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<PurchaseInvoiceItemEntity>() {
            @Override
            public PurchaseInvoiceItemEntity call() throws Exception {
                List<PurchaseInvoiceItemEntity> list = rows.call();
                return list.isEmpty() ? null : list.get(0);
            }
        }, continuation);
    }

    @Override
    public Object insert(final PurchaseInvoiceItemEntity item, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Because the insert uses OR REPLACE, an item whose id already exists replaces
                    // that row inside this transaction.
                    insertAdapter.insert(item);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final PurchaseInvoiceItemEntity item, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The changed-row count is ignored, so updating an id that is not in the table
                    // completes without error.
                    updateAdapter.handle(item);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(List<PurchaseInvoiceItemEntity> items, Continuation<? super Unit> continuation) {
        // withTransaction runs InsertAllTransaction inside one Room transaction, so the items are
        // saved together or, if it throws, not at all.
        return RoomDatabaseKt.withTransaction(database, new InsertAllTransaction(items, 2, this), continuation);
    }

    @Override
    public Object deleteById(long id, Continuation<? super Unit> continuation) {
        return write("DELETE FROM purchase_invoice_item WHERE id = ?", new long[] {id}, continuation);
    }

    @Override
    public Object deleteByDocumentId(long documentId, Continuation<? super Unit> continuation) {
        // Removes every item that belongs to the document.
        return write("DELETE FROM purchase_invoice_item WHERE document_id = ?", new long[] {documentId}, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // The empty array binds no arguments, and every item row is removed.
        return write("DELETE FROM purchase_invoice_item", new long[0], continuation);
    }

    @Override
    public Object searchByName(long documentId, String query, Continuation<? super List<PurchaseInvoiceItemEntity>> continuation) {
        // The inner join leaves out items whose nomenclature_id has no row in calretec. The text
        // is wrapped in %, so it matches any substring of n.name. A % or _ inside it acts as a
        // wildcard, and an empty text returns every joined item of the document. SELECT * also
        // returns calretec's columns, and listQuery picks each needed column by name.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM purchase_invoice_item pi JOIN calretec n ON pi.nomenclature_id = n.id WHERE pi.document_id = ? AND n.name LIKE '%' || ? || '%'", 2);
        statement.bindLong(1, documentId);
        statement.bindString(2, query);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), listQuery(statement), continuation);
    }
}
