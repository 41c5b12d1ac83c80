/*
 * Implements the purchase invoice DAO on Room: it writes PurchaseInvoiceEntity rows into the
 * purchase_invoices table and reads them back. Each method hands a Callable to
 * CoroutinesRoom.execute, so the work runs as a suspending call. Writes pass true for the
 * transaction flag and go through the insert and update adapters or the shared delete statements.
 * Reads build a pooled RoomSQLiteQuery, bind their filters and map cursor rows into entities. The
 * adapters and getById share the status mapping methods and the two DatabaseConverters instances,
 * so status, related documents and amounts are turned to text and back by the same code.
 */
package app.db.dao;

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

import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceDocumentStatus;
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseInvoiceDao_Impl implements PurchaseInvoiceDao {
    /**
     * Every adapter, statement and query below runs against this one database.
     */
    public final RoomDatabase database;
    public final DeleteByIdStatement deleteByIdStatement;
    public final DeleteSentStatement deleteSentStatement;
    public final EntityInsertionAdapter<PurchaseInvoiceEntity> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<PurchaseInvoiceEntity> updateAdapter;
    /**
     * Turns the related-documents list into text for the related_documents column and back again.
     */
    public final DatabaseConverters documentsConverter = new DatabaseConverters(15);
    /**
     * Turns purchase and selling amounts into text for their columns and back again.
     */
    public final DatabaseConverters decimalConverter = new DatabaseConverters(0);

    /**
     * The two adapters and both shared statements are all bound to the roomDatabase passed in
     * here.
     */
    public PurchaseInvoiceDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // The insert adapter binds the fifteen columns of an entity in the order listed in its
        // SQL.
        this.insertAdapter = new EntityInsertionAdapter<PurchaseInvoiceEntity>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // With OR REPLACE, an entity whose id already exists overwrites that row. nullif
                // turns an id of 0 into NULL, which for an integer primary key lets SQLite assign
                // a new one.
                return "INSERT OR REPLACE INTO `purchase_invoices` (`id`,`organization_id`,`trade_object_id`,`document_date`,`status`,`document_number`,`responsible_person`,`description`,`related_documents`,`contractor_id`,`accepted_with_difference`,`purchase_amount`,`selling_amount`,`automatically`,`is_sent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, PurchaseInvoiceEntity purchaseInvoiceEntity) {
                // Parameter numbers follow the column list: 1 is id, 2 is organization_id, 3 is
                // trade_object_id taken from getEvneVexId, and so on up to 15, which is is_sent.
                // Reordering either side writes values into the wrong columns.
                supportSQLiteStatement.bindLong(1, purchaseInvoiceEntity.getId());
                if (purchaseInvoiceEntity.getOrganizationId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, purchaseInvoiceEntity.getOrganizationId());
                }
                if (purchaseInvoiceEntity.getEvneVexId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, purchaseInvoiceEntity.getEvneVexId());
                }
                supportSQLiteStatement.bindLong(4, purchaseInvoiceEntity.getDocumentDate());
                if (purchaseInvoiceEntity.getStatus() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    // Status is stored as its constant name through statusToString; for example,
                    // DRAFT is stored as "DRAFT".
                    supportSQLiteStatement.bindString(5, PurchaseInvoiceDao_Impl.this.statusToString(purchaseInvoiceEntity.getStatus()));
                }
                if (purchaseInvoiceEntity.getDocumentNumber() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, purchaseInvoiceEntity.getDocumentNumber());
                }
                if (purchaseInvoiceEntity.getResponsiblePerson() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, purchaseInvoiceEntity.getResponsiblePerson());
                }
                if (purchaseInvoiceEntity.getDescription() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, purchaseInvoiceEntity.getDescription());
                }
                // A null result from the converter is bound as SQL NULL.
                String documentsToString = PurchaseInvoiceDao_Impl.this.documentsConverter.documentsToString(purchaseInvoiceEntity.getRelatedDocuments());
                if (documentsToString == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, documentsToString);
                }
                if (purchaseInvoiceEntity.getContractorId() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    // contractor_id is a nullable Long: null binds NULL, and otherwise its long
                    // value is bound.
                    supportSQLiteStatement.bindLong(10, purchaseInvoiceEntity.getContractorId().longValue());
                }
                // Booleans are stored as the integers 1 and 0.
                supportSQLiteStatement.bindLong(11, purchaseInvoiceEntity.getAcceptedWithDifference() ? 1L : 0L);
                // Amounts are stored as the converter's text, not as numeric values.
                String decimalToString = PurchaseInvoiceDao_Impl.this.decimalConverter.decimalToString(purchaseInvoiceEntity.getPurchaseAmount());
                if (decimalToString == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, decimalToString);
                }
                String decimalToString2 = PurchaseInvoiceDao_Impl.this.decimalConverter.decimalToString(purchaseInvoiceEntity.getSellingAmount());
                if (decimalToString2 == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, decimalToString2);
                }
                supportSQLiteStatement.bindLong(14, purchaseInvoiceEntity.getAutomatically() ? 1L : 0L);
                supportSQLiteStatement.bindLong(15, purchaseInvoiceEntity.isSent() ? 1L : 0L);
            }
        };
        // The update adapter uses the same fifteen bindings as the insert, plus the id again for
        // the WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PurchaseInvoiceEntity>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                // OR ABORT makes a constraint failure abort this statement. An entity whose id
                // matches no row changes nothing.
                return "UPDATE OR ABORT `purchase_invoices` SET `id` = ?,`organization_id` = ?,`trade_object_id` = ?,`document_date` = ?,`status` = ?,`document_number` = ?,`responsible_person` = ?,`description` = ?,`related_documents` = ?,`contractor_id` = ?,`accepted_with_difference` = ?,`purchase_amount` = ?,`selling_amount` = ?,`automatically` = ?,`is_sent` = ? WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, PurchaseInvoiceEntity purchaseInvoiceEntity) {
                supportSQLiteStatement.bindLong(1, purchaseInvoiceEntity.getId());
                if (purchaseInvoiceEntity.getOrganizationId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, purchaseInvoiceEntity.getOrganizationId());
                }
                if (purchaseInvoiceEntity.getEvneVexId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, purchaseInvoiceEntity.getEvneVexId());
                }
                supportSQLiteStatement.bindLong(4, purchaseInvoiceEntity.getDocumentDate());
                if (purchaseInvoiceEntity.getStatus() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, PurchaseInvoiceDao_Impl.this.statusToString(purchaseInvoiceEntity.getStatus()));
                }
                if (purchaseInvoiceEntity.getDocumentNumber() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, purchaseInvoiceEntity.getDocumentNumber());
                }
                if (purchaseInvoiceEntity.getResponsiblePerson() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, purchaseInvoiceEntity.getResponsiblePerson());
                }
                if (purchaseInvoiceEntity.getDescription() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, purchaseInvoiceEntity.getDescription());
                }
                String documentsToString = PurchaseInvoiceDao_Impl.this.documentsConverter.documentsToString(purchaseInvoiceEntity.getRelatedDocuments());
                if (documentsToString == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, documentsToString);
                }
                if (purchaseInvoiceEntity.getContractorId() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindLong(10, purchaseInvoiceEntity.getContractorId().longValue());
                }
                supportSQLiteStatement.bindLong(11, purchaseInvoiceEntity.getAcceptedWithDifference() ? 1L : 0L);
                String decimalToString = PurchaseInvoiceDao_Impl.this.decimalConverter.decimalToString(purchaseInvoiceEntity.getPurchaseAmount());
                if (decimalToString == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, decimalToString);
                }
                String decimalToString2 = PurchaseInvoiceDao_Impl.this.decimalConverter.decimalToString(purchaseInvoiceEntity.getSellingAmount());
                if (decimalToString2 == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, decimalToString2);
                }
                supportSQLiteStatement.bindLong(14, purchaseInvoiceEntity.getAutomatically() ? 1L : 0L);
                supportSQLiteStatement.bindLong(15, purchaseInvoiceEntity.isSent() ? 1L : 0L);
                // Parameter 16 fills WHERE id = ?, so the row is matched by the entity's own id,
                // and the id column is rewritten to the same value.
                supportSQLiteStatement.bindLong(16, purchaseInvoiceEntity.getId());
            }
        };
        this.deleteByIdStatement = new DeleteByIdStatement(roomDatabase);
        this.deleteSentStatement = new DeleteSentStatement(roomDatabase);
    }

    /**
     * Maps each status constant to its own name. Null stays null so the column gets NULL, and any
     * constant not listed throws IllegalArgumentException.
     */
    public String statusToString(PurchaseInvoiceDocumentStatus purchaseInvoiceDocumentStatus) {
        if (purchaseInvoiceDocumentStatus == null) {
            return null;
        }
        switch (purchaseInvoiceDocumentStatus) {
            case NEW:
                return "NEW";
            case DRAFT:
                return "DRAFT";
            case DELETED:
                return "DELETED";
            case EXECUTED:
                return "EXECUTED";
            case PLANNED:
                return "PLANNED";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + purchaseInvoiceDocumentStatus);
        }
    }

    /**
     * This is the inverse of statusToString. Matching is case-sensitive, so "draft" or any unknown
     * text throws and fails the read that hit it.
     */
    public PurchaseInvoiceDocumentStatus statusFromString(String str) {
        if (str == null) {
            return null;
        }
        switch (str) {
            case "DELETED":
                return PurchaseInvoiceDocumentStatus.DELETED;
            case "EXECUTED":
                return PurchaseInvoiceDocumentStatus.EXECUTED;
            case "NEW":
                return PurchaseInvoiceDocumentStatus.NEW;
            case "DRAFT":
                return PurchaseInvoiceDocumentStatus.DRAFT;
            case "PLANNED":
                return PurchaseInvoiceDocumentStatus.PLANNED;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
    }

    @Override // app.db.dao.PurchaseInvoiceDao
    public Object insert(final PurchaseInvoiceEntity purchaseInvoiceEntity, Continuation<? super Long> continuationImpl) {
        // The true flag asks Room to run the callable in a transaction, and the callable's result
        // is delivered through the continuation.
        return CoroutinesRoom.execute(this.database, true, new PurchaseInvoiceInsertCallable(this, purchaseInvoiceEntity), continuationImpl);
    }

    @Override // app.db.dao.PurchaseInvoiceDao
    public Object update(final PurchaseInvoiceEntity purchaseInvoiceEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // endTransaction keeps the change only if setTransactionSuccessful ran first, so
                // an exception from handle rolls the update back.
                PurchaseInvoiceDao_Impl.this.database.beginTransaction();
                try {
                    // handle binds the entity through the update adapter and runs the UPDATE.
                    PurchaseInvoiceDao_Impl.this.updateAdapter.handle(purchaseInvoiceEntity);
                    PurchaseInvoiceDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PurchaseInvoiceDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.db.dao.PurchaseInvoiceDao
    public Object deleteById(final long j, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // The shared statement is acquired and bound before the transaction opens. It is
                // released in finally so the next caller can reuse it.
                SupportSQLiteStatement acquire = PurchaseInvoiceDao_Impl.this.deleteByIdStatement.acquire();
                acquire.bindLong(1, j);
                PurchaseInvoiceDao_Impl.this.database.beginTransaction();
                try {
                    // Deleting an id that is absent removes nothing and raises no error.
                    acquire.executeUpdateDelete();
                    PurchaseInvoiceDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PurchaseInvoiceDao_Impl.this.database.endTransaction();
                    PurchaseInvoiceDao_Impl.this.deleteByIdStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // app.db.dao.PurchaseInvoiceDao
    public Object deleteSent(Continuation<? super Unit> syncPurchaseInvoicesContinuation) {
        // Hands the work to ExecuteStatementCallable, with the transaction flag also set to true.
        return CoroutinesRoom.execute(this.database, true, new ExecuteStatementCallable(this), syncPurchaseInvoicesContinuation);
    }

    @Override // app.db.dao.PurchaseInvoiceDao
    public Object getById(long j, Continuation<? super PurchaseInvoiceEntity> continuation) {
        // Pooled query with one parameter. It is bound here, outside the callable, and released
        // inside it after the cursor closes.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM purchase_invoices WHERE id = ?", 1);
        acquire.bindLong(1, j);
        // Reads pass false for the transaction flag, plus a cancellation signal so the query can
        // be cancelled together with the coroutine.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<PurchaseInvoiceEntity>() {
            @Override // java.util.concurrent.Callable
            public PurchaseInvoiceEntity call() {
                PurchaseInvoiceEntity purchaseInvoiceEntity;
                Cursor query = DBUtil.query(PurchaseInvoiceDao_Impl.this.database, acquire, false, null);
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter, but a missing column throws before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "organization_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "trade_object_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "document_date");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "document_number");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "responsible_person");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "related_documents");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "contractor_id");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "accepted_with_difference");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "purchase_amount");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "selling_amount");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "automatically");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "is_sent");
                    // Only the first row is read. When no invoice has this id, the result is null.
                    if (query.moveToFirst()) {
                        long j2 = query.getLong(columnIndexOrThrow);
                        // Nullable text columns are checked with isNull first, while id and
                        // document_date are read as plain longs.
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        long j3 = query.getLong(columnIndexOrThrow4);
                        // The stored status text goes back through statusFromString, which throws
                        // on text it does not know.
                        PurchaseInvoiceDocumentStatus statusFromString = PurchaseInvoiceDao_Impl.this.statusFromString(query.getString(columnIndexOrThrow5));
                        String string3 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        String string4 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        String string5 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        // A NULL related_documents value reaches the converter as null, and
                        // whatever the converter returns becomes the entity's list.
                        List<com.melrinia.cashdesk.android.core.documents.purchase_invoices.RelatedDocument> documentsFromString = PurchaseInvoiceDao_Impl.this.documentsConverter.documentsFromString(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                        Long valueOf = query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10));
                        // Any nonzero integer counts as true: 1 or 2 give true, and 0 gives false.
                        boolean z = query.getInt(columnIndexOrThrow11) != 0;
                        BigDecimal decimalFromString = PurchaseInvoiceDao_Impl.this.decimalConverter.decimalFromString(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                        BigDecimal decimalFromString2 = PurchaseInvoiceDao_Impl.this.decimalConverter.decimalFromString(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                        boolean z2 = query.getInt(columnIndexOrThrow14) != 0;
                        // The two branches differ only in the last argument, the is_sent flag.
                        if (query.getInt(columnIndexOrThrow15) != 0) {
                            purchaseInvoiceEntity = new PurchaseInvoiceEntity(j2, string, string2, j3, statusFromString, string3, string4, string5, documentsFromString, valueOf, z, decimalFromString, decimalFromString2, z2, true);
                        } else {
                            purchaseInvoiceEntity = new PurchaseInvoiceEntity(j2, string, string2, j3, statusFromString, string3, string4, string5, documentsFromString, valueOf, z, decimalFromString, decimalFromString2, z2, false);
                        }
                    } else {
                        purchaseInvoiceEntity = null;
                    }
                    return purchaseInvoiceEntity;
                } finally {
                    // Closing and releasing still run if a converter or the status mapping throws.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // app.db.dao.PurchaseInvoiceDao
    public Object getByDateRange(long j, long j2, String str, Continuation<? super List<PurchaseInvoiceEntity>> accountingPurchaseInvoicesDateFilterContinuation) {
        // The three parameters in SQL order are trade_object_id, then the lower and upper date
        // bounds.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM purchase_invoices WHERE trade_object_id = ? AND document_date BETWEEN ? AND ? ORDER BY document_date DESC", 3);
        // A null trade object binds NULL, and trade_object_id = NULL is never true in SQL, so the
        // result is empty.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // BETWEEN includes both ends: with j = 100 and j2 = 200, rows dated 100, 150 and 200
        // match, newest first. If j is greater than j2, nothing matches.
        acquire.bindLong(2, j);
        acquire.bindLong(3, j2);
        // PurchaseInvoiceListLoader receives the DAO and the bound query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new PurchaseInvoiceListLoader(this, acquire), accountingPurchaseInvoicesDateFilterContinuation);
    }

    @Override // app.db.dao.PurchaseInvoiceDao
    public Object searchByNumber(String str, long j, long j2, String str2, Continuation<? super List<PurchaseInvoiceEntity>> accountingPurchaseInvoicesFilterContinuation) {
        // The number is matched as a substring: "12" matches "A-120" and "120-B". An empty string
        // matches every non-null number, and SQLite's LIKE ignores ASCII case by default.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM purchase_invoices WHERE trade_object_id = ? AND document_number LIKE '%' || ? || '%' AND document_date BETWEEN ? AND ? ORDER BY document_date DESC", 4);
        // The binding order differs from the argument order: str2, the trade object, fills
        // parameter 1, and str, the search text, fills parameter 2.
        if (str2 == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str2);
        }
        // A null search text makes the LIKE pattern NULL, so no row matches.
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        acquire.bindLong(3, j);
        acquire.bindLong(4, j2);
        // PurchaseInvoiceListQuery receives the DAO and the same bound query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new PurchaseInvoiceListQuery(this, acquire), accountingPurchaseInvoicesFilterContinuation);
    }
}
