/*
 * Stores and reads purchase order documents in the purchase_order_documents table through Room.
 * The constructor builds an insert adapter, an update adapter and a shared delete statement once,
 * all bound to the same RoomDatabase. Each public method wraps its work in a Callable that
 * CoroutinesRoom.execute runs as a suspending call, with writes inside a transaction and reads
 * outside one. Entities cross the table as fourteen columns: the bind methods write them by
 * placeholder position and the read methods rebuild them by column name, turning the status enum,
 * the BigDecimal amount and the booleans into text or integers and back. Each query object
 * acquired for a read is closed and released in a finally block, so it serves exactly one
 * execution.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderDocumentStatus;
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method returns Object because it is the Kotlin suspend form. The Continuation parameter
 * receives the result, and the direct return value is either that result or the coroutine
 * suspension marker.
 */
public final class PurchaseOrderDocumentDaoImpl implements PurchaseOrderDocumentDao {
    /**
     * Shared by every adapter, statement and callable here, so all transactions begin, succeed and
     * end on this one instance.
     */
    public final RoomDatabase __db;

    /**
     * Compiled from createQuery on first use and reused afterwards; bind fills its fourteen
     * placeholders in the column order of the INSERT text.
     */
    public final EntityInsertionAdapter<PurchaseOrderDocumentEntity> __insertAdapterOfPurchaseOrderDocumentEntity;

    /**
     * Its statement has fifteen placeholders: fourteen for the SET list and a final one for the id
     * in the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<PurchaseOrderDocumentEntity> __updateAdapterOfPurchaseOrderDocumentEntity;

    /**
     * Turns the amount into stored text and back. amountToString on write and amountFromString on
     * read must stay inverse, or a document read back carries a different amount than was saved.
     */
    public final DatabaseConverters converters = new DatabaseConverters(0);

    /**
     * Deletes one row by id; acquired and released around each delete call.
     */
    public final PurchaseOrderDocumentDeleteQuery __deleteStatementOfPurchaseOrderDocumentById;

    /**
     * The adapters and the delete statement capture this database. Nothing is compiled here; each
     * statement is compiled the first time it is used.
     */
    public PurchaseOrderDocumentDaoImpl(RoomDatabase __db) {
        this.__db = __db;

        this.__insertAdapterOfPurchaseOrderDocumentEntity = new EntityInsertionAdapter<PurchaseOrderDocumentEntity>(__db) {
            @Override
            public final String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, letting SQLite assign the key for a new
                // row, while any other id is written as given. OR REPLACE means a row that clashes
                // on a unique key, such as an existing id, is replaced instead of making the
                // insert fail.
                return "INSERT OR REPLACE INTO `purchase_order_documents` (`id`,`organization_id`,`trade_object_id`,`document_number`,`document_date`,`status`,`responsible_user_id`,`responsible_person`,`amount`,`visible`,`description`,`created`,`changed`,`is_sent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholder i receives column i of the INSERT list, so adding or moving a column
            // means changing createQuery and these indexes together. Nullable fields bind NULL
            // when null, and primitive fields are always bound.
            @Override
            public final void bind(SupportSQLiteStatement stmt,
                    PurchaseOrderDocumentEntity value) {
                stmt.bindLong(1, value.getId());
                if (value.getOrganizationId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrganizationId());
                }
                // Column trade_object_id is filled from getEvneVexId; getByTradeObjectId later
                // searches this same column.
                if (value.getEvneVexId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEvneVexId());
                }
                if (value.getDocumentNumber() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDocumentNumber());
                }
                // documentDate is a primitive long, so every stored document has a date, and
                // getByTradeObjectId sorts on it.
                stmt.bindLong(5, value.getDocumentDate());
                if (value.getStatus() == null) {
                    stmt.bindNull(6);
                } else {
                    // Written as the constant's name. A constant outside DRAFT, CONFIRMED and
                    // EXECUTED throws IllegalArgumentException, and the insert fails before the
                    // statement runs.
                    stmt.bindString(6, __PurchaseOrderDocumentStatus_enumToString(PurchaseOrderDocumentDaoImpl.this, value.getStatus()));
                }
                if (value.getResponsibleUserId() == null) {
                    stmt.bindNull(7);
                } else {
                    // The boxed Long is unboxed only after the null check, so a missing user id
                    // becomes NULL rather than a NullPointerException.
                    stmt.bindLong(7, value.getResponsibleUserId());
                }
                if (value.getResponsiblePerson() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getResponsiblePerson());
                }
                // The amount is stored as the text the converter produces, not as a number; a null
                // result from the converter is stored as NULL.
                final String _tmp = PurchaseOrderDocumentDaoImpl.this.converters.amountToString(value.getAmount());
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp);
                }
                // Three states map to three stored values: null to NULL, true to 1, false to 0.
                // Reads turn 0 back into false and any other integer into true.
                final Integer _tmp_1 = value.getVisible() == null ? null : (value.getVisible() ? 1 : 0);
                if (_tmp_1 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_1);
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDescription());
                }
                if (value.getCreated() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getCreated());
                }
                if (value.getChanged() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getChanged());
                }
                // The sent flag is a primitive boolean, so this column always receives 0 or 1 and
                // never NULL.
                final int _tmp_2 = value.isSent() ? 1 : 0;
                stmt.bindLong(14, _tmp_2);
            }
        };
        // Placeholders 1 to 14 bind exactly as in the insert adapter; keep the two in step
        // whenever a column changes.
        this.__updateAdapterOfPurchaseOrderDocumentEntity = new EntityDeletionOrUpdateAdapter<PurchaseOrderDocumentEntity>(__db) {
            @Override
            public final String createQuery() {
                // OR ABORT makes a constraint violation throw and undo this statement. Setting id
                // to the same value it is matched on leaves the key unchanged, and an entity whose
                // id matches no row updates nothing.
                return "UPDATE OR ABORT `purchase_order_documents` SET `id` = ?,`organization_id` = ?,`trade_object_id` = ?,`document_number` = ?,`document_date` = ?,`status` = ?,`responsible_user_id` = ?,`responsible_person` = ?,`amount` = ?,`visible` = ?,`description` = ?,`created` = ?,`changed` = ?,`is_sent` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt,
                    PurchaseOrderDocumentEntity value) {
                stmt.bindLong(1, value.getId());
                if (value.getOrganizationId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrganizationId());
                }
                if (value.getEvneVexId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEvneVexId());
                }
                if (value.getDocumentNumber() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDocumentNumber());
                }
                stmt.bindLong(5, value.getDocumentDate());
                if (value.getStatus() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, __PurchaseOrderDocumentStatus_enumToString(PurchaseOrderDocumentDaoImpl.this, value.getStatus()));
                }
                if (value.getResponsibleUserId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getResponsibleUserId());
                }
                if (value.getResponsiblePerson() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getResponsiblePerson());
                }
                final String _tmp = PurchaseOrderDocumentDaoImpl.this.converters.amountToString(value.getAmount());
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp);
                }
                final Integer _tmp_1 = value.getVisible() == null ? null : (value.getVisible() ? 1 : 0);
                if (_tmp_1 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_1);
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDescription());
                }
                if (value.getCreated() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getCreated());
                }
                if (value.getChanged() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getChanged());
                }
                final int _tmp_2 = value.isSent() ? 1 : 0;
                stmt.bindLong(14, _tmp_2);
                // Placeholder 15 is the WHERE id and reuses the entity's own id, so this adapter
                // can only change the row that already has that id.
                stmt.bindLong(15, value.getId());
            }
        };
        // Like the adapters, this only holds the database until it is first acquired.
        this.__deleteStatementOfPurchaseOrderDocumentById = new PurchaseOrderDocumentDeleteQuery(__db);
    }

    /**
     * Returns the new row id through the continuation. The true flag has CoroutinesRoom run the
     * callable on Room's transaction executor, and inside it an explicit transaction wraps the
     * single insert.
     */
    @Override
    public Object insert(final PurchaseOrderDocumentEntity document,
            final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // If insertAndReturnId throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the insert back; the exception then reaches the calling
                // coroutine.
                __db.beginTransaction();
                try {
                    // This is the row id SQLite reports for the inserted row. It is not written
                    // back into document, so a caller that passed id 0 learns the assigned key
                    // only from this value.
                    final Long _result = __insertAdapterOfPurchaseOrderDocumentEntity.insertAndReturnId(document);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Lists every document whose trade_object_id equals the argument, newest document_date first.
     * The statement is bound here when the method is called, and the callable later reads it and
     * then releases it.
     */
    @Override
    public Object getByTradeObjectId(final String evneVexId,
            final Continuation<? super List<PurchaseOrderDocumentEntity>> $completion) {
        // DESC puts larger dates first: dates 100, 300, 200 come back as 300, 200, 100. Rows with
        // equal dates have no defined order between them.
        final String _sql = "SELECT * FROM purchase_order_documents WHERE trade_object_id = ? ORDER BY document_date DESC";
        // Takes a pooled query sized for one argument. It must be released exactly once, which the
        // callable's finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, and "= NULL" never matches in SQL. So a null evneVexId always
        // gives an empty list, not the rows whose trade_object_id is NULL.
        if (evneVexId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, evneVexId);
        }
        // CoroutinesRoom.execute cancels this signal when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false marks a plain read that does not run inside a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PurchaseOrderDocumentEntity>>() {
            @Override
            public List<PurchaseOrderDocumentEntity> call() throws Exception {
                // The cursor opens only when the callable runs, not when getByTradeObjectId is
                // called; the false argument means the cursor is not copied first.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, so the order of columns in SELECT * does not
                    // matter; a missing column throws IllegalArgumentException before any row is
                    // read.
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
                    // Presized to the row count; an empty result still returns an empty list,
                    // never null.
                    final List<PurchaseOrderDocumentEntity> _result = new ArrayList<PurchaseOrderDocumentEntity>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once
                    // and returns false after the last.
                    while (_cursor.moveToNext()) {
                        final PurchaseOrderDocumentEntity _item;
                        final long _tmpId;
                        // id and document_date are read with no isNull check because the entity
                        // holds them as primitives.
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                        }
                        final String _tmpTradeObjectId;
                        // trade_object_id is nullable on read, so rows stored with a null id come
                        // back with a null field, even though this query never matches them.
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
                        final PurchaseOrderDocumentStatus _tmpStatus;
                        // There is no isNull check here. stringToEnum turns a null string into a
                        // null status, and throws IllegalArgumentException for any text other than
                        // DRAFT, CONFIRMED or EXECUTED, which aborts the whole list.
                        _tmpStatus = __PurchaseOrderDocumentStatus_stringToEnum(PurchaseOrderDocumentDaoImpl.this, _cursor.getString(_cursorIndexOfStatus));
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
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAmount)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAmount);
                        }
                        // A NULL amount column reaches the converter as null, and whatever the
                        // converter returns for null becomes the entity's amount.
                        _tmpAmount = converters.amountFromString(_tmp);
                        final Boolean _tmpVisible;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfVisible)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
                        }
                        // Example: a stored 1 or 5 gives true, 0 gives false, and NULL gives null.
                        _tmpVisible = _tmp_1 == null ? null : _tmp_1 != 0;
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        // created and changed are boxed Longs, so NULL stays null here instead of
                        // becoming 0.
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
                        final int _tmp_2;
                        // is_sent is read with no isNull check; any nonzero value means sent.
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSent);
                        _tmpIsSent = _tmp_2 != 0;
                        // Positional arguments must follow the entity constructor's parameter
                        // order. Swapping two String or Long arguments would still compile and
                        // would silently mix up fields.
                        _item = new PurchaseOrderDocumentEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpDocumentNumber,_tmpDocumentDate,_tmpStatus,_tmpResponsibleUserId,_tmpResponsiblePerson,_tmpAmount,_tmpVisible,_tmpDescription,_tmpCreated,_tmpChanged,_tmpIsSent);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs on success and on any exception: the cursor is closed first, then the
                    // pooled query is released for reuse, and _statement must not be touched
                    // afterwards.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns the document with the given id, or null through the continuation when no row has
     * that id.
     */
    @Override
    public Object getById(final long id,
            final Continuation<? super PurchaseOrderDocumentEntity> $completion) {
        final String _sql = "SELECT * FROM purchase_order_documents WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is a primitive long, so unlike getByTradeObjectId there is no null branch.
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PurchaseOrderDocumentEntity>() {
            @Override
            public PurchaseOrderDocumentEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
                    final PurchaseOrderDocumentEntity _result;
                    // Only the first row is mapped. If the query returns none, moveToFirst is
                    // false and the result is null.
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
                        final PurchaseOrderDocumentStatus _tmpStatus;
                        // Uses the same status, amount and flag conversions as getByTradeObjectId;
                        // an unknown status text makes getById throw rather than return null.
                        _tmpStatus = __PurchaseOrderDocumentStatus_stringToEnum(PurchaseOrderDocumentDaoImpl.this, _cursor.getString(_cursorIndexOfStatus));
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
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAmount)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAmount);
                        }
                        _tmpAmount = converters.amountFromString(_tmp);
                        final Boolean _tmpVisible;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfVisible)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
                        }
                        _tmpVisible = _tmp_1 == null ? null : _tmp_1 != 0;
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
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSent);
                        _tmpIsSent = _tmp_2 != 0;
                        _result = new PurchaseOrderDocumentEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpDocumentNumber,_tmpDocumentDate,_tmpStatus,_tmpResponsibleUserId,_tmpResponsiblePerson,_tmpAmount,_tmpVisible,_tmpDescription,_tmpCreated,_tmpChanged,_tmpIsSent);
                    } else {
                        // A missing document and a failed conversion differ: the first yields null
                        // here, the second an exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Freed on every exit path, including a conversion exception thrown above.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Rewrites all fourteen columns of the row whose id equals the document's id, inside a
     * transaction. The count of changed rows from handle is discarded, so updating a missing id
     * neither inserts a row nor reports an error.
     */
    @Override
    public Object update(final PurchaseOrderDocumentEntity document,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfPurchaseOrderDocumentEntity.handle(document);
                    // Marked successful only after handle returns, so an ABORT conflict rolls the
                    // update back in endTransaction.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Removes the row with this id; an id that has no row deletes nothing and still completes
     * normally.
     */
    @Override
    public Object delete(final long id, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire hands out the shared compiled statement, so its argument is bound on
                // every call after acquiring and before executing.
                final SupportSQLiteStatement _stmt = __deleteStatementOfPurchaseOrderDocumentById.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, id);
                // The transaction starts after binding. If executeUpdateDelete throws,
                // setTransactionSuccessful is skipped and the delete is rolled back.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Released after endTransaction on both success and failure, so the next
                    // delete can reuse the compiled statement.
                    __deleteStatementOfPurchaseOrderDocumentById.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Returns every document. There is no ORDER BY, so the list order is whatever SQLite yields
     * and callers must not rely on it.
     */
    @Override
    public Object getAll(
            final Continuation<? super List<PurchaseOrderDocumentEntity>> $completion) {
        final String _sql = "SELECT * FROM purchase_order_documents";
        // Zero arguments, so nothing is bound before the callable runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PurchaseOrderDocumentEntity>>() {
            @Override
            public List<PurchaseOrderDocumentEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
                    // Same row mapping as getByTradeObjectId, applied to every row of the table;
                    // an empty table gives an empty list.
                    final List<PurchaseOrderDocumentEntity> _result = new ArrayList<PurchaseOrderDocumentEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PurchaseOrderDocumentEntity _item;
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
                        final PurchaseOrderDocumentStatus _tmpStatus;
                        // One row with unknown status text makes the whole getAll call throw, and
                        // no partial list is returned.
                        _tmpStatus = __PurchaseOrderDocumentStatus_stringToEnum(PurchaseOrderDocumentDaoImpl.this, _cursor.getString(_cursorIndexOfStatus));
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
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAmount)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAmount);
                        }
                        _tmpAmount = converters.amountFromString(_tmp);
                        final Boolean _tmpVisible;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfVisible)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
                        }
                        _tmpVisible = _tmp_1 == null ? null : _tmp_1 != 0;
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
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSent);
                        _tmpIsSent = _tmp_2 != 0;
                        _item = new PurchaseOrderDocumentEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpDocumentNumber,_tmpDocumentDate,_tmpStatus,_tmpResponsibleUserId,_tmpResponsiblePerson,_tmpAmount,_tmpVisible,_tmpDescription,_tmpCreated,_tmpChanged,_tmpIsSent);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed and released here even when a row fails to convert.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Maps each known status to its constant name, for example CONFIRMED to "CONFIRMED"; null
     * gives null, so the column is stored as NULL.
     */
    public static String __PurchaseOrderDocumentStatus_enumToString(PurchaseOrderDocumentDaoImpl dao,
            PurchaseOrderDocumentStatus _value) {
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case DRAFT: {
                    return "DRAFT";
                }
                case CONFIRMED: {
                    return "CONFIRMED";
                }
                case EXECUTED: {
                    return "EXECUTED";
                }
                // Reached only by a constant added to the enum without a case here; for that
                // status it makes insert and update throw.
                default: {
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
                }
            }
        }
    }

    /**
     * Exact, case-sensitive match: "DRAFT" gives DRAFT, while "draft" or "Draft" throws. A null
     * column value gives a null status.
     */
    public static PurchaseOrderDocumentStatus __PurchaseOrderDocumentStatus_stringToEnum(PurchaseOrderDocumentDaoImpl dao,
            String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "DRAFT": {
                return PurchaseOrderDocumentStatus.DRAFT;
            }
            case "CONFIRMED": {
                return PurchaseOrderDocumentStatus.CONFIRMED;
            }
            case "EXECUTED": {
                return PurchaseOrderDocumentStatus.EXECUTED;
            }
            default: {
                // Any stored text outside the three names lands here and fails the read in
                // progress.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }
}
