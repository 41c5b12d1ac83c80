/*
 * Maps rows of the inventory_documents table to InventoryDocumentEntity objects and back, and
 * offers insert, update, delete-by-id and three read queries as Kotlin suspend functions. Each
 * write goes through CoroutinesRoom.execute with the write flag set and runs in its own begin,
 * setTransactionSuccessful and endTransaction block, so an exception thrown midway rolls the
 * change back. Each read acquires a RoomSQLiteQuery, runs it in a cancellable CoroutinesRoom call,
 * and rebuilds entities column by column. It then closes the cursor and releases the query in a
 * finally block. The insert and update adapters bind the same fourteen columns in the same order,
 * using statusToString and DatabaseConverters.amountToString, and the readers undo that with
 * statusFromString and stringToAmount.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import com.melrinia.cashdesk.android.core.documents.inventory.InventoryDocumentStatus;
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * One instance holds the two entity adapters and the shared delete statement, all tied to the same
 * database, so the write methods reuse them on every call instead of building new statements.
 */
public final class InventoryDocumentDaoImpl implements InventoryDocumentDao {
    /**
     * Every adapter, the delete statement and every query in this class run against this database,
     * and each transaction opened here covers only a single DAO call.
     */
    public final RoomDatabase database;

    /**
     * Builds the INSERT OR REPLACE statement and binds an entity to it; only insert uses it.
     */
    public final EntityInsertionAdapter<InventoryDocumentEntity> insertAdapter;

    public final DatabaseConverters converter;

    /**
     * Only update uses it; it rewrites every column of the row whose id equals the entity's id.
     */
    public final EntityDeletionOrUpdateAdapter<InventoryDocumentEntity> updateAdapter;

    /**
     * A single DELETE-by-id statement that deleteById acquires for each call and must release
     * afterwards.
     */
    public final InventoryDocumentDeleteStatement deleteStatement;

    /**
     * Creates the converter, both entity adapters and the delete statement once, all bound to the
     * given database, so later calls share them.
     */
    public InventoryDocumentDaoImpl(final RoomDatabase database) {
        this.converter = new DatabaseConverters(0);
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<InventoryDocumentEntity>(database) {
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, letting the database assign the key. Any
                // other id is written as given, and OR REPLACE replaces an existing row that
                // clashes with it on a unique constraint instead of failing.
                return "INSERT OR REPLACE INTO `inventory_documents` (`id`,`organization_id`,`trade_object_id`,`document_number`,`document_date`,`status`,`responsible_user_id`,`responsible_person`,`amount`,`visible`,`description`,`created`,`changed`,`is_sent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Positions 1 to 14 follow the column list in createQuery one for one, so adding or
            // reordering a column means changing both. Nullable fields go through bindNull because
            // bindString and bindLong do not accept null. The primitive fields, id, document date
            // and the two flags, are bound directly.
            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final InventoryDocumentEntity entity) {
                // The id is bound as it is; an id of 0 becomes NULL inside the SQL, not here.
                statement.bindLong(1, entity.getId());
                if (entity.getOrganizationId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getOrganizationId());
                }
                // The value from getEvneVexId fills the trade_object_id column, which is the
                // column getByTradeObjectId filters on.
                if (entity.getEvneVexId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getEvneVexId());
                }
                if (entity.getDocumentNumber() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDocumentNumber());
                }
                // The document date is a primitive long, so this column never receives NULL from
                // this adapter, and the readers take it with getLong without a null check.
                statement.bindLong(5, entity.getDocumentDate());
                // The status is stored as its constant's exact name, for example CONFIRMED becomes
                // "CONFIRMED". A null status yields null and is written as SQL NULL.
                final String _tmp = InventoryDocumentDaoImpl.statusToString(InventoryDocumentDaoImpl.this, entity.getStatus());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }
                if (entity.getResponsibleUserId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getResponsibleUserId());
                }
                if (entity.getResponsiblePerson() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getResponsiblePerson());
                }
                // The amount is stored as text through DatabaseConverters, and a null amount is written
                // as SQL NULL.
                final String _tmp_1 = DatabaseConverters.amountToString(entity.getAmount());
                if (_tmp_1 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_1);
                }
                // Booleans are stored as 1 or 0, and the readers turn any nonzero value back into
                // true.
                final int _tmp_2 = entity.getVisible() ? 1 : 0;
                statement.bindLong(10, _tmp_2);
                if (entity.getDescription() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getDescription());
                }
                // created and changed are nullable Long values, so a missing timestamp is kept as
                // NULL rather than 0.
                if (entity.getCreated() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getCreated());
                }
                if (entity.getChanged() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getChanged());
                }
                // is_sent uses the same 1 or 0 encoding as visible.
                final int _tmp_3 = entity.isSent() ? 1 : 0;
                statement.bindLong(14, _tmp_3);
            }
        };
        // UPDATE OR ABORT stops the statement on a constraint violation. The WHERE clause picks
        // the row by the entity's own id, so an entity whose id is not in the table changes
        // nothing and raises no error.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<InventoryDocumentEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `inventory_documents` SET `id` = ?,`organization_id` = ?,`trade_object_id` = ?,`document_number` = ?,`document_date` = ?,`status` = ?,`responsible_user_id` = ?,`responsible_person` = ?,`amount` = ?,`visible` = ?,`description` = ?,`created` = ?,`changed` = ?,`is_sent` = ? WHERE `id` = ?";
            }

            // Positions 1 to 14 are bound exactly as in the insert adapter, and position 15 feeds
            // the WHERE clause.
            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final InventoryDocumentEntity entity) {
                // The same id is bound both as the new value and in the WHERE clause, so an update
                // never moves a row to a different id.
                statement.bindLong(1, entity.getId());
                if (entity.getOrganizationId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getOrganizationId());
                }
                if (entity.getEvneVexId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getEvneVexId());
                }
                if (entity.getDocumentNumber() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDocumentNumber());
                }
                statement.bindLong(5, entity.getDocumentDate());
                final String _tmp = InventoryDocumentDaoImpl.statusToString(InventoryDocumentDaoImpl.this, entity.getStatus());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }
                if (entity.getResponsibleUserId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getResponsibleUserId());
                }
                if (entity.getResponsiblePerson() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getResponsiblePerson());
                }
                final String _tmp_1 = DatabaseConverters.amountToString(entity.getAmount());
                if (_tmp_1 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_1);
                }
                final int _tmp_2 = entity.getVisible() ? 1 : 0;
                statement.bindLong(10, _tmp_2);
                if (entity.getDescription() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getDescription());
                }
                if (entity.getCreated() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getCreated());
                }
                if (entity.getChanged() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getChanged());
                }
                final int _tmp_3 = entity.isSent() ? 1 : 0;
                statement.bindLong(14, _tmp_3);
                // The WHERE parameter is the fifteenth because the SET list already uses positions
                // 1 to 14.
                statement.bindLong(15, entity.getId());
            }
        };
        this.deleteStatement = new InventoryDocumentDeleteStatement(database);
    }

    /**
     * The Object return follows Kotlin's suspend-function convention, and the Long row id reaches
     * the caller through the continuation.
     */
    @Override
    public Object insert(final InventoryDocumentEntity item,
            final Continuation<? super Long> continuation) {
        // true marks the block as a write for CoroutinesRoom; the explicit transaction below is
        // what groups the statement's effects.
        return CoroutinesRoom.execute(database, true, (Callable<Long>) () -> {
            database.beginTransaction();
            try {
                // Returns the row id SQLite reports for the inserted row. When the entity's id was
                // 0, this is the id the database chose.
                long id = InventoryDocumentDaoImpl.this.insertAdapter.insertAndReturnId(item);
                // This is marked successful only after the insert returns. If the insert throws,
                // the finally block ends the transaction unmarked and the change is rolled back.
                database.setTransactionSuccessful();
                return id;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    /**
     * Resolves to the entity with the given id, or to null when no row matches.
     */
    @Override
    public Object getById(final long id, final Continuation<? super InventoryDocumentEntity> continuation
    ) {
        final String _sql = "SELECT * FROM inventory_documents WHERE id = ?";
        // The query is acquired with one argument slot and released in the callable's finally
        // block once the cursor has been read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The signal is handed to CoroutinesRoom.execute so the running query can be cancelled
        // together with the calling coroutine.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false marks this as a read, so no transaction is opened around it.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, (Callable<InventoryDocumentEntity>) () -> {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
                // Indexes are looked up by column name once, so the column order of SELECT * does
                // not matter. A renamed or missing column makes getColumnIndexOrThrow throw before
                // any row is read.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                final int _cursorIndexOfTradeObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id");
                final int _cursorIndexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "document_number");
                final int _cursorIndexOfDocumentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "document_date");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                final int _cursorIndexOfResponsibleUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible_user_id");
                final int _cursorIndexOfResponsiblePerson = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible_person");
                final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                final int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "changed");
                final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent");
                final InventoryDocumentEntity _result;
                // Only the first row is mapped, and an empty result leaves _result null.
                if (_cursor.moveToFirst()) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpOrganizationId;
                    if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                        _tmpOrganizationId = null;
                    } else {
                        _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                    }
                    final String _tmpTradeObjectId;
                    if (_cursor.isNull(_cursorIndexOfTradeObjectId)) {
                        _tmpTradeObjectId = null;
                    } else {
                        _tmpTradeObjectId = _cursor.getString(_cursorIndexOfTradeObjectId);
                    }
                    final String _tmpDocumentNumber;
                    if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
                        _tmpDocumentNumber = null;
                    } else {
                        _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber);
                    }
                    final long _tmpDocumentDate;
                    _tmpDocumentDate = _cursor.getLong(_cursorIndexOfDocumentDate);
                    final InventoryDocumentStatus _tmpStatus;
                    final String _tmp;
                    // The status text is mapped by statusFromString. A NULL column maps to null,
                    // and any text other than the three known names throws
                    // IllegalArgumentException, which fails the whole call.
                    _tmp = _cursor.getString(_cursorIndexOfStatus);
                    _tmpStatus = InventoryDocumentDaoImpl.statusFromString(InventoryDocumentDaoImpl.this, _tmp);
                    final Long _tmpResponsibleUserId;
                    if (_cursor.isNull(_cursorIndexOfResponsibleUserId)) {
                        _tmpResponsibleUserId = null;
                    } else {
                        _tmpResponsibleUserId = _cursor.getLong(_cursorIndexOfResponsibleUserId);
                    }
                    final String _tmpResponsiblePerson;
                    if (_cursor.isNull(_cursorIndexOfResponsiblePerson)) {
                        _tmpResponsiblePerson = null;
                    } else {
                        _tmpResponsiblePerson = _cursor.getString(_cursorIndexOfResponsiblePerson);
                    }
                    final BigDecimal _tmpAmount;
                    final String _tmp_1;
                    // A NULL amount is passed on as null to stringToAmount, mirroring how
                    // amountToString's null is written as NULL.
                    if (_cursor.isNull(_cursorIndexOfAmount)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfAmount);
                    }
                    _tmpAmount = DatabaseConverters.stringToAmount(_tmp_1);
                    final boolean _tmpVisible;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfVisible);
                    // Any nonzero value reads as true, so 1 gives true and 0 gives false.
                    _tmpVisible = _tmp_2 != 0;
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    final Long _tmpCreated;
                    if (_cursor.isNull(_cursorIndexOfCreated)) {
                        _tmpCreated = null;
                    } else {
                        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                    }
                    final Long _tmpChanged;
                    if (_cursor.isNull(_cursorIndexOfChanged)) {
                        _tmpChanged = null;
                    } else {
                        _tmpChanged = _cursor.getLong(_cursorIndexOfChanged);
                    }
                    final boolean _tmpIsSent;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsSent);
                    _tmpIsSent = _tmp_3 != 0;
                    // Arguments are passed in the entity constructor's positional order; a
                    // mismatch between two values of the same type would not be caught when
                    // compiling.
                    _result = new InventoryDocumentEntity(_tmpId, _tmpOrganizationId, _tmpTradeObjectId, _tmpDocumentNumber, _tmpDocumentDate, _tmpStatus, _tmpResponsibleUserId, _tmpResponsiblePerson, _tmpAmount, _tmpVisible, _tmpDescription, _tmpCreated, _tmpChanged, _tmpIsSent);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                // The cursor is closed and the query released whether the mapping succeeded or
                // threw, so the released query cannot serve a second run.
                _cursor.close();
                _statement.release();
            }
        }, continuation);
    }

    /**
     * Removes the row with the given id; an id that is not present removes nothing and still
     * completes normally.
     */
    @Override
    public Object deleteById(final long id, final Continuation<? super Unit> continuation
    ) {
        return CoroutinesRoom.execute(database, true, (Callable<Unit>) () -> {
            // The shared statement is acquired for this call and released in the outer finally,
            // after the transaction has ended, so the next caller can reuse it.
            final SupportSQLiteStatement _stmt = deleteStatement.acquire();
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, id);
            try {
                database.beginTransaction();
                try {
                    // The count of deleted rows is not read, so deleting a missing id looks the
                    // same as a successful delete.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            } finally {
                deleteStatement.release(_stmt);
            }
        }, continuation);
    }

    /**
     * Resolves to every document with the given trade_object_id, sorted by document_date with the
     * largest value first.
     */
    @Override
    public Object getByTradeObjectId(final String evneVexId,
            final Continuation<? super List<InventoryDocumentEntity>> continuation) {
        final String _sql = "SELECT * FROM inventory_documents WHERE trade_object_id = ? ORDER BY document_date DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument is bound as NULL. Because trade_object_id = NULL is never true in SQL, a
        // null argument yields an empty list rather than the rows whose trade_object_id is NULL.
        if (evneVexId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, evneVexId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<InventoryDocumentEntity>>() {
            @Override
            @NonNull
            public List<InventoryDocumentEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                    final int _cursorIndexOfTradeObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id");
                    final int _cursorIndexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "document_number");
                    final int _cursorIndexOfDocumentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "document_date");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfResponsibleUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible_user_id");
                    final int _cursorIndexOfResponsiblePerson = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible_person");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    final int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "changed");
                    final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent");
                    // The list is sized from the cursor's row count and is returned empty, not
                    // null, when nothing matches.
                    final List<InventoryDocumentEntity> _result = new ArrayList<InventoryDocumentEntity>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once in the query's order.
                    while (_cursor.moveToNext()) {
                        final InventoryDocumentEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                        }
                        final String _tmpTradeObjectId;
                        if (_cursor.isNull(_cursorIndexOfTradeObjectId)) {
                            _tmpTradeObjectId = null;
                        } else {
                            _tmpTradeObjectId = _cursor.getString(_cursorIndexOfTradeObjectId);
                        }
                        final String _tmpDocumentNumber;
                        if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
                            _tmpDocumentNumber = null;
                        } else {
                            _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber);
                        }
                        final long _tmpDocumentDate;
                        _tmpDocumentDate = _cursor.getLong(_cursorIndexOfDocumentDate);
                        final InventoryDocumentStatus _tmpStatus;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfStatus);
                        // An unknown status text throws here and aborts the whole list, not just
                        // this row.
                        _tmpStatus = InventoryDocumentDaoImpl.statusFromString(InventoryDocumentDaoImpl.this, _tmp);
                        final Long _tmpResponsibleUserId;
                        if (_cursor.isNull(_cursorIndexOfResponsibleUserId)) {
                            _tmpResponsibleUserId = null;
                        } else {
                            _tmpResponsibleUserId = _cursor.getLong(_cursorIndexOfResponsibleUserId);
                        }
                        final String _tmpResponsiblePerson;
                        if (_cursor.isNull(_cursorIndexOfResponsiblePerson)) {
                            _tmpResponsiblePerson = null;
                        } else {
                            _tmpResponsiblePerson = _cursor.getString(_cursorIndexOfResponsiblePerson);
                        }
                        final BigDecimal _tmpAmount;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfAmount)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfAmount);
                        }
                        _tmpAmount = DatabaseConverters.stringToAmount(_tmp_1);
                        final boolean _tmpVisible;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfVisible);
                        _tmpVisible = _tmp_2 != 0;
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final Long _tmpCreated;
                        if (_cursor.isNull(_cursorIndexOfCreated)) {
                            _tmpCreated = null;
                        } else {
                            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                        }
                        final Long _tmpChanged;
                        if (_cursor.isNull(_cursorIndexOfChanged)) {
                            _tmpChanged = null;
                        } else {
                            _tmpChanged = _cursor.getLong(_cursorIndexOfChanged);
                        }
                        final boolean _tmpIsSent;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSent);
                        _tmpIsSent = _tmp_3 != 0;
                        _item = new InventoryDocumentEntity(_tmpId, _tmpOrganizationId, _tmpTradeObjectId, _tmpDocumentNumber, _tmpDocumentDate, _tmpStatus, _tmpResponsibleUserId, _tmpResponsiblePerson, _tmpAmount, _tmpVisible, _tmpDescription, _tmpCreated, _tmpChanged, _tmpIsSent);
                        // Rows are appended in cursor order, which keeps the document_date DESC
                        // ordering.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Rewrites all columns of the stored row that has the document's id, inside its own
     * transaction.
     */
    @Override
    public Object update(final InventoryDocumentEntity document,
            final Continuation<? super Unit> continuation
    ) {
        return CoroutinesRoom.execute(database, true, (Callable<Unit>) () -> {
            database.beginTransaction();
            try {
                // handle returns the number of rows changed. That count is ignored, so a document
                // with no stored row leaves the table as it was without an error.
                InventoryDocumentDaoImpl.this.updateAdapter.handle(document);
                // As in insert, the transaction is marked successful only after the statement
                // returns; a failure leaves it to be rolled back in finally.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    /**
     * Resolves to every document in the table. With no ORDER BY, the order is whatever SQLite
     * returns, and callers must sort if they need one.
     */
    @Override
    public Object getAll(final Continuation<? super List<InventoryDocumentEntity>> continuation) {
        final String _sql = "SELECT * FROM inventory_documents";
        // The query has no parameters, so it is acquired with zero argument slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<InventoryDocumentEntity>>() {
            @Override
            @NonNull
            public List<InventoryDocumentEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                    final int _cursorIndexOfTradeObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id");
                    final int _cursorIndexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "document_number");
                    final int _cursorIndexOfDocumentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "document_date");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfResponsibleUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible_user_id");
                    final int _cursorIndexOfResponsiblePerson = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible_person");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    final int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "changed");
                    final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent");
                    final List<InventoryDocumentEntity> _result = new ArrayList<InventoryDocumentEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final InventoryDocumentEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                        }
                        final String _tmpTradeObjectId;
                        if (_cursor.isNull(_cursorIndexOfTradeObjectId)) {
                            _tmpTradeObjectId = null;
                        } else {
                            _tmpTradeObjectId = _cursor.getString(_cursorIndexOfTradeObjectId);
                        }
                        final String _tmpDocumentNumber;
                        if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
                            _tmpDocumentNumber = null;
                        } else {
                            _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber);
                        }
                        final long _tmpDocumentDate;
                        _tmpDocumentDate = _cursor.getLong(_cursorIndexOfDocumentDate);
                        final InventoryDocumentStatus _tmpStatus;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfStatus);
                        // The same status mapping as the other readers; one unrecognised value
                        // makes the whole call fail.
                        _tmpStatus = InventoryDocumentDaoImpl.statusFromString(InventoryDocumentDaoImpl.this, _tmp);
                        final Long _tmpResponsibleUserId;
                        if (_cursor.isNull(_cursorIndexOfResponsibleUserId)) {
                            _tmpResponsibleUserId = null;
                        } else {
                            _tmpResponsibleUserId = _cursor.getLong(_cursorIndexOfResponsibleUserId);
                        }
                        final String _tmpResponsiblePerson;
                        if (_cursor.isNull(_cursorIndexOfResponsiblePerson)) {
                            _tmpResponsiblePerson = null;
                        } else {
                            _tmpResponsiblePerson = _cursor.getString(_cursorIndexOfResponsiblePerson);
                        }
                        final BigDecimal _tmpAmount;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfAmount)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfAmount);
                        }
                        _tmpAmount = DatabaseConverters.stringToAmount(_tmp_1);
                        final boolean _tmpVisible;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfVisible);
                        _tmpVisible = _tmp_2 != 0;
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final Long _tmpCreated;
                        if (_cursor.isNull(_cursorIndexOfCreated)) {
                            _tmpCreated = null;
                        } else {
                            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                        }
                        final Long _tmpChanged;
                        if (_cursor.isNull(_cursorIndexOfChanged)) {
                            _tmpChanged = null;
                        } else {
                            _tmpChanged = _cursor.getLong(_cursorIndexOfChanged);
                        }
                        final boolean _tmpIsSent;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSent);
                        _tmpIsSent = _tmp_3 != 0;
                        _item = new InventoryDocumentEntity(_tmpId, _tmpOrganizationId, _tmpTradeObjectId, _tmpDocumentNumber, _tmpDocumentDate, _tmpStatus, _tmpResponsibleUserId, _tmpResponsiblePerson, _tmpAmount, _tmpVisible, _tmpDescription, _tmpCreated, _tmpChanged, _tmpIsSent);
                        // An empty table yields an empty list.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The query is released here, after the cursor is closed, and only once per
                    // call.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Maps each of the three status constants to its exact name and maps null to null so the
     * writer binds NULL. Any other constant reaches the default branch and throws, which fails the
     * surrounding write.
     */
    public static String statusToString(final InventoryDocumentDaoImpl dao, final InventoryDocumentStatus value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case DRAFT:
                return "DRAFT";
            case CONFIRMED:
                return "CONFIRMED";
            case EXECUTED:
                return "EXECUTED";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                        + value);
        }
    }

    /**
     * Matching is exact and case-sensitive. For example, "EXECUTED" gives EXECUTED, while
     * "executed" or an empty string throws IllegalArgumentException and null gives null.
     */
    public static InventoryDocumentStatus statusFromString(final InventoryDocumentDaoImpl dao, final String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "DRAFT":
                return InventoryDocumentStatus.DRAFT;
            case "CONFIRMED":
                return InventoryDocumentStatus.CONFIRMED;
            case "EXECUTED":
                return InventoryDocumentStatus.EXECUTED;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }
}
