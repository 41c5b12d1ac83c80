/*
 * Maps KegOpeningEntity objects to and from the keg_opening table through Room, for coroutine
 * callers. The constructor builds an insert, an update and a delete adapter plus a shared
 * delete-all statement, and the write methods run these inside an explicit transaction on Room's
 * transaction executor. Each read method binds any arguments before dispatching, runs a SELECT *
 * on the query executor and rebuilds entities column by column. Writes and reads share one
 * encoding: volume as text through DatabaseConverters, status as the literal text OPEN or CLOSED
 * through statusToString and stringToStatus, and the two server flags as 1 or 0. Update and delete
 * find rows by localId, not by id.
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

import com.melrinia.cashdesk.android.core.documents.keg_openings.KegOpeningStatus;
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every public method returns Object because it is the Java form of a Kotlin suspending function:
 * the Continuation goes to CoroutinesRoom.execute, which either returns the result at once or
 * suspends and resumes the caller later.
 */
public final class KegOpeningDaoImpl implements KegOpeningDao {
    /**
     * Every adapter, transaction and query in this class goes through this one database instance,
     * and the constructor binds the adapters and the delete-all statement to it.
     */
    public final RoomDatabase database;

    /**
     * The three adapters compile their SQL once and rebind it for each entity passed to them;
     * deleteAllStatement is a SharedSQLiteStatement that deleteAll acquires and releases on each
     * call. The write and read paths reach the volume conversion through static DatabaseConverters
     * methods.
     */
    public final DatabaseConverters converter = new DatabaseConverters(0); public final EntityInsertionAdapter<KegOpeningEntity> insertAdapter; public final EntityDeletionOrUpdateAdapter<KegOpeningEntity> updateAdapter; public final DeleteAllKegOpeningsStatement deleteAllStatement; public final EntityDeletionOrUpdateAdapter<KegOpeningEntity> deleteAdapter;

    /**
     * The constructor only stores the database and builds the statement holders; no SQL runs here,
     * and each holder runs its statement only when one of the methods below uses it.
     */
    public KegOpeningDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        // INSERT OR REPLACE: when the new row collides with an existing row on a uniqueness
        // constraint, SQLite deletes the old row and inserts this one instead of failing, so
        // insert also overwrites whatever row shares a unique value with the entity.
        this.insertAdapter = new EntityInsertionAdapter<KegOpeningEntity>(__db) {
            @Override
            public String createQuery() {
                // The sixteen column names and sixteen placeholders pair up by position, and bind
                // below fills positions 1 to 16 in this same order; adding or moving a column
                // means changing the list, the placeholder count and every later bind index
                // together.
                return "INSERT OR REPLACE INTO `keg_opening` (`id`,`organization_id`,`trade_object_id`,`workplace_id`,`nomenclature_id`,`user_id`,`tap_name`,`volume`,`expiration_date`,`mark`,`opened`,`status`,`cz_connect_tap_id`,`localId`,`opened_on_server`,`closed_on_server`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, KegOpeningEntity value) {
                // id is a nullable Long: null binds NULL, otherwise the value is bound as a 64-bit
                // integer.
                if (value.getId() == null) statement.bindNull(1);
                else statement.bindLong(1, value.getId());

                if (value.getOrganizationId() == null) statement.bindNull(2);
                else statement.bindString(2, value.getOrganizationId());

                // Position 3 is the trade_object_id column; its value comes from getEvneVexId, and
                // the read paths hand that column back as the third constructor argument.
                if (value.getEvneVexId() == null) statement.bindNull(3);
                else statement.bindString(3, value.getEvneVexId());

                // The workplace, nomenclature and user ids have no null branch: a value is always
                // bound with bindLong, and the read paths read these columns back as primitive
                // longs.
                statement.bindLong(4, value.getWorkplaceId());

                statement.bindLong(5, value.getNomenclatureId());

                statement.bindLong(6, value.getUserId());

                if (value.getTapName() == null) statement.bindNull(7);
                else statement.bindString(7, value.getTapName());

                // The volume goes through DatabaseConverters as text. The read path must parse it back
                // with stringToVolume in the matching format.
                String tmp = DatabaseConverters.volumeToString(value.getVolume());
                // A null from volumeToString leaves column 8 NULL; the read paths pass a NULL
                // volume on to stringToVolume as null.
                if (tmp == null) statement.bindNull(8);
                else statement.bindString(8, tmp);

                // The expiration date is stored as the text the entity holds; nothing here parses
                // or checks its format, so it is read back unchanged.
                if (value.getExpirationDate() == null) statement.bindNull(9);
                else statement.bindString(9, value.getExpirationDate());

                if (value.getMark() == null) statement.bindNull(10);
                else statement.bindString(10, value.getMark());

                // opened is stored as a plain integer; findLastOpenByNomenclatureId sorts on this
                // column to choose the newest OPEN row.
                statement.bindLong(11, value.getOpened());

                // status becomes the text OPEN or CLOSED, which is exactly what the WHERE clauses
                // of the find queries compare against, so statusToString and those query strings
                // must change together. A null status is stored as NULL and then matches none of
                // those queries.
                String tmp_1 = statusToString(KegOpeningDaoImpl.this, value.getStatus());
                if (tmp_1 == null) statement.bindNull(12);
                else statement.bindString(12, tmp_1);

                if (value.getCzConnectTapId() == null) statement.bindNull(13);
                else statement.bindString(13, value.getCzConnectTapId());

                // localId is the key that update and delete later use. A row inserted with a null
                // localId can never be reached by those two methods, because their localId = NULL
                // test is never true in SQL.
                if (value.getLocalId() == null) statement.bindNull(14);
                else statement.bindString(14, value.getLocalId());

                // The two server flags are stored as exactly 1 or 0; findNotOpenedOnServer and
                // findNotClosedOnServer compare against these numbers.
                statement.bindLong(15, value.getOpenedOnServer() ? 1L : 0L);

                statement.bindLong(16, value.getClosedOnServer() ? 1L : 0L);
            }
        };
        // UPDATE OR ABORT: if the new values break a constraint, SQLite undoes this statement and
        // the error propagates out of handle, so update's transaction ends without being marked
        // successful. An entity whose localId matches no row changes nothing and raises no error.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<KegOpeningEntity>(__db) {
            @Override
            public String createQuery() {
                // The WHERE key is localId, not id, so the row to change is found through the
                // entity's own localId, and even id is rewritten from the entity.
                return "UPDATE OR ABORT `keg_opening` SET `id` = ?,`organization_id` = ?,`trade_object_id` = ?,`workplace_id` = ?,`nomenclature_id` = ?,`user_id` = ?,`tap_name` = ?,`volume` = ?,`expiration_date` = ?,`mark` = ?,`opened` = ?,`status` = ?,`cz_connect_tap_id` = ?,`localId` = ?,`opened_on_server` = ?,`closed_on_server` = ? WHERE `localId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, KegOpeningEntity value) {
                // Positions 1 to 16 repeat the insert binding field for field; position 17 is the
                // WHERE argument.
                if (value.getId() == null) statement.bindNull(1);
                else statement.bindLong(1, value.getId());

                if (value.getOrganizationId() == null) statement.bindNull(2);
                else statement.bindString(2, value.getOrganizationId());

                if (value.getEvneVexId() == null) statement.bindNull(3);
                else statement.bindString(3, value.getEvneVexId());

                statement.bindLong(4, value.getWorkplaceId());

                statement.bindLong(5, value.getNomenclatureId());

                statement.bindLong(6, value.getUserId());

                if (value.getTapName() == null) statement.bindNull(7);
                else statement.bindString(7, value.getTapName());

                // The same volume conversion as on insert, so updated rows keep the text format
                // that stringToVolume reads back.
                String tmp = DatabaseConverters.volumeToString(value.getVolume());
                if (tmp == null) statement.bindNull(8);
                else statement.bindString(8, tmp);

                if (value.getExpirationDate() == null) statement.bindNull(9);
                else statement.bindString(9, value.getExpirationDate());

                if (value.getMark() == null) statement.bindNull(10);
                else statement.bindString(10, value.getMark());

                statement.bindLong(11, value.getOpened());

                // Status goes through statusToString exactly as on insert, so an updated row still
                // matches the 'OPEN' and 'CLOSED' literals in the queries.
                String tmp_1 = statusToString(KegOpeningDaoImpl.this, value.getStatus());
                if (tmp_1 == null) statement.bindNull(12);
                else statement.bindString(12, tmp_1);

                if (value.getCzConnectTapId() == null) statement.bindNull(13);
                else statement.bindString(13, value.getCzConnectTapId());

                if (value.getLocalId() == null) statement.bindNull(14);
                else statement.bindString(14, value.getLocalId());

                // An update writes the entity's current server flags as 1 or 0, which moves the
                // row into or out of the two server finder queries.
                statement.bindLong(15, value.getOpenedOnServer() ? 1L : 0L);

                statement.bindLong(16, value.getClosedOnServer() ? 1L : 0L);

                // localId fills both position 14 and position 17 from the same getter, so an
                // update writes localId back to its current value and can never move a row to a
                // different localId. A null localId makes the WHERE test localId = NULL, which is
                // never true, so nothing is updated.
                if (value.getLocalId() == null) statement.bindNull(17);
                else statement.bindString(17, value.getLocalId());

            }
        };
        // the delete-by-id statement is created but not kept
        new DeleteKegOpeningByIdStatement(__db);
        // Kept in a field because deleteAll acquires and releases it on each call, reusing one
        // compiled statement.
        this.deleteAllStatement = new DeleteAllKegOpeningsStatement(__db);
        // Deletes by localId only; no other field of the entity is read, so an entity needs just
        // its localId set to remove its row. Several rows sharing that localId are all removed,
        // and a null localId deletes nothing.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<KegOpeningEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `keg_opening` WHERE `localId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, KegOpeningEntity value) {
                // The only bind position is the WHERE argument.
                if (value.getLocalId() == null) statement.bindNull(1);
                else statement.bindString(1, value.getLocalId());
            }
        };
    }

    /**
     * The true argument makes CoroutinesRoom.execute run the callable on Room's transaction
     * executor, and the callable also opens its own transaction. If handle throws,
     * setTransactionSuccessful is skipped, endTransaction rolls back, and the exception resumes
     * the caller's coroutine as a failure. The count of removed rows is not reported, so zero, one
     * or many all return Unit.
     */
    @Override
    public Object delete(final KegOpeningEntity kegOpening,
                         Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(
                database, true, new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        // Begin, mark successful, then end in finally: the delete commits only
                        // when handle returns normally.
                        database.beginTransaction();
                        try {
                            deleteAdapter.handle(kegOpening);
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                        }
                    }
                }, $completion
        );
    }

    /**
     * Returns the rowid SQLite reports for the row just written, through insertAndReturnId.
     * Because the statement is INSERT OR REPLACE, a collision replaces the old row rather than
     * failing, and the value returned is that of the new row.
     */
    @Override
    public Object insert(final KegOpeningEntity kegOpening,
                         Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(
                database, true, new Callable<Long>() {
                    @Override
                    public Long call() throws Exception {
                        database.beginTransaction();
                        try {
                            // The rowid is taken inside the transaction, before commit; if
                            // setTransactionSuccessful or the commit fails, the caller gets the
                            // exception instead of this number.
                            long _result = insertAdapter.insertAndReturnId(kegOpening);
                            database.setTransactionSuccessful();
                            return _result;
                        } finally {
                            // endTransaction in finally commits only when setTransactionSuccessful
                            // was reached, otherwise it rolls back.
                            database.endTransaction();
                        }
                    }
                }, $completion
        );
    }

    /**
     * Applies updateAdapter to one entity inside a transaction on the transaction executor. The
     * affected-row count from handle is discarded, so callers cannot tell a matched update from a
     * localId that found no row.
     */
    @Override
    public Object update(final KegOpeningEntity kegOpening,
                         Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(
                database, true, new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        database.beginTransaction();
                        try {
                            // A constraint violation under UPDATE OR ABORT throws here, skipping
                            // the success mark so the transaction rolls back.
                            updateAdapter.handle(kegOpening);
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                        }
                    }
                }, $completion
        );
    }


    /**
     * Removes every keg_opening row regardless of status or server flags. On an empty table it
     * deletes nothing and still returns Unit.
     */
    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(
                database, true, new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        // Acquired before the transaction opens and released in the outer finally,
                        // so the compiled statement goes back for reuse whether the delete
                        // commits, rolls back or throws.
                        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                        try {
                            database.beginTransaction();
                            try {
                                // executeUpdateDelete returns the number of rows removed; that
                                // count is discarded.
                                _stmt.executeUpdateDelete();
                                database.setTransactionSuccessful();
                                return Unit.INSTANCE;
                            } finally {
                                database.endTransaction();
                            }
                        } finally {
                            // release must follow every acquire; skipping it would keep the shared
                            // statement marked as in use.
                            deleteAllStatement.release(_stmt);
                        }
                    }
                }, $completion
        );
    }


    /**
     * Returns every row whose status is the text OPEN, in no guaranteed order because the query
     * has no ORDER BY. No match gives an empty list, never null.
     */
    @Override
    public Object findOpen(Continuation<? super List<KegOpeningEntity>> $completion) {
        final String _sql = "SELECT * FROM keg_opening WHERE status = 'OPEN'";
        // RoomSQLiteQuery.acquire takes a pooled query object whose second argument is the number
        // of ? placeholders, 0 here. It must be released after use, which the finally block does
        // once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The cancellation signal goes to CoroutinesRoom.execute, which cancels it if the calling
        // coroutine is cancelled while the query is pending.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false marks this as a read, so Room runs the callable on its query executor instead of
        // the transaction executor.
        return CoroutinesRoom.execute(
                database, false, _cancellationSignal, new Callable<List<KegOpeningEntity>>() {
                    @Override
                    public List<KegOpeningEntity> call() throws Exception {
                        // With false, DBUtil.query does not copy the result into memory first;
                        // rows are read from the live cursor, which the finally block closes.
                        final Cursor _cursor = DBUtil.query(
                                (RoomDatabase) database, _statement, false, null
                        );
                        try {
                            // Column indexes are looked up by name once, before the row loop,
                            // because SELECT * promises no column order. getColumnIndexOrThrow
                            // throws IllegalArgumentException if any of these sixteen names is
                            // absent, so a table without one of them fails the whole query.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "id"
                            );
                            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "organization_id"
                            );
                            final int _cursorIndexOfTradeObjectId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "trade_object_id"
                            );
                            final int _cursorIndexOfWorkplaceId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "workplace_id"
                            );
                            final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "nomenclature_id"
                            );
                            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "user_id"
                            );
                            final int _cursorIndexOfTapName = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "tap_name"
                            );
                            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "volume"
                            );
                            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "expiration_date"
                            );
                            final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "mark"
                            );
                            final int _cursorIndexOfOpened = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "opened"
                            );
                            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "status"
                            );
                            final int _cursorIndexOfCzConnectTapId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "cz_connect_tap_id"
                            );
                            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "localId"
                            );
                            final int _cursorIndexOfOpenedOnServer = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "opened_on_server"
                            );
                            final int _cursorIndexOfClosedOnServer = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "closed_on_server"
                            );
                            // Pre-sized to the cursor's row count so the list does not grow during
                            // the loop.
                            final List<KegOpeningEntity> _result = new ArrayList<KegOpeningEntity>(
                                    _cursor.getCount()
                            );
                            // On a fresh cursor moveToNext steps to the first row; on an empty
                            // result the loop body never runs and the empty list is returned.
                            while (_cursor.moveToNext()) {
                                final KegOpeningEntity _item;
                                final Long _tmpId;
                                // id is nullable, so a NULL column becomes a null Long rather than
                                // the 0 that getLong would give.
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                                }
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
                                // The workplace, nomenclature and user ids are read as primitive
                                // longs with no NULL test, matching the write side, which binds
                                // them with no NULL branch.
                                final long _tmpWorkplaceId;
                                _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId);
                                final long _tmpNomenclatureId;
                                _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId);
                                final long _tmpUserId;
                                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                                final String _tmpTapName;
                                if (_cursor.isNull(_cursorIndexOfTapName)) {
                                    _tmpTapName = null;
                                } else {
                                    _tmpTapName = _cursor.getString(_cursorIndexOfTapName);
                                }
                                final BigDecimal _tmpVolume;
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfVolume)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfVolume);
                                }
                                // A NULL volume reaches the converter as null. What that produces
                                // depends on DatabaseConverters.
                                _tmpVolume = DatabaseConverters.stringToVolume(_tmp);
                                final String _tmpExpirationDate;
                                if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                                    _tmpExpirationDate = null;
                                } else {
                                    _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                                }
                                final String _tmpMark;
                                if (_cursor.isNull(_cursorIndexOfMark)) {
                                    _tmpMark = null;
                                } else {
                                    _tmpMark = _cursor.getString(_cursorIndexOfMark);
                                }
                                final long _tmpOpened;
                                // opened has no NULL test either; it is read as the long that the
                                // adapters bound with bindLong.
                                _tmpOpened = _cursor.getLong(_cursorIndexOfOpened);
                                final KegOpeningStatus _tmpStatus;
                                final String _tmp_1;
                                // status is read with getString and no isNull test. stringToStatus
                                // turns null into a null status and throws
                                // IllegalArgumentException for any text other than OPEN or CLOSED,
                                // which stops the whole query after the finally block closes the
                                // cursor.
                                _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                                _tmpStatus = stringToStatus(KegOpeningDaoImpl.this, _tmp_1);
                                final String _tmpCzConnectTapId;
                                if (_cursor.isNull(_cursorIndexOfCzConnectTapId)) {
                                    _tmpCzConnectTapId = null;
                                } else {
                                    _tmpCzConnectTapId = _cursor.getString(_cursorIndexOfCzConnectTapId);
                                }
                                final String _tmpLocalId;
                                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                                    _tmpLocalId = null;
                                } else {
                                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                                }
                                final boolean _tmpOpenedOnServer;
                                final int _tmp_2;
                                // Any nonzero integer reads as true; the adapters in this class
                                // store only 1 or 0.
                                _tmp_2 = _cursor.getInt(_cursorIndexOfOpenedOnServer);
                                _tmpOpenedOnServer = _tmp_2 != 0;
                                final boolean _tmpClosedOnServer;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfClosedOnServer);
                                _tmpClosedOnServer = _tmp_3 != 0;
                                // Arguments follow the order in which the adapters bind columns;
                                // the third, read from trade_object_id, is the value the write
                                // side takes from getEvneVexId.
                                _item = new KegOpeningEntity(
                                        _tmpId, _tmpOrganizationId, _tmpTradeObjectId, _tmpWorkplaceId, _tmpNomenclatureId, _tmpUserId, _tmpTapName, _tmpVolume, _tmpExpirationDate, _tmpMark, _tmpOpened, _tmpStatus, _tmpCzConnectTapId, _tmpLocalId, _tmpOpenedOnServer, _tmpClosedOnServer
                                );
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // The cursor is closed before the pooled query is released, both on
                            // success and when mapping throws.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, $completion
        );
    }


    /**
     * Returns one OPEN row with the given nomenclature id, or null when none matches. The SQL has
     * no ORDER BY or LIMIT, so when several OPEN rows share the id, the result is whichever row
     * the cursor yields first; findLastOpenByNomenclatureId picks the newest by opened instead.
     */
    @Override
    public Object findOpenByNomenclatureId(String nomenclatureId,
                                           Continuation<? super KegOpeningEntity> $completion) {
        final String _sql = "SELECT * FROM keg_opening WHERE status = 'OPEN' AND nomenclature_id = ?";
        // One placeholder, so the pooled query is acquired with 1; the argument is bound here,
        // before dispatch, and the bound query is captured by the callable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id arrives as a String and is bound as text. A null id binds NULL, and
        // nomenclature_id = NULL is never true in SQL, so the method then returns null.
        if (nomenclatureId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nomenclatureId);
        }
        // Same cancellation arrangement as findOpen: cancelling the calling coroutine cancels this
        // signal.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(
                database, false, _cancellationSignal, new Callable<KegOpeningEntity>() {
                    @Override
                    public KegOpeningEntity call() throws Exception {
                        final Cursor _cursor = DBUtil.query(
                                database, _statement, false, null
                        );
                        try {
                            // Indexes are resolved by name before moveToFirst, so a missing column
                            // throws even when no row would match.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "id"
                            );
                            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "organization_id"
                            );
                            final int _cursorIndexOfTradeObjectId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "trade_object_id"
                            );
                            final int _cursorIndexOfWorkplaceId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "workplace_id"
                            );
                            final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "nomenclature_id"
                            );
                            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "user_id"
                            );
                            final int _cursorIndexOfTapName = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "tap_name"
                            );
                            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "volume"
                            );
                            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "expiration_date"
                            );
                            final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "mark"
                            );
                            final int _cursorIndexOfOpened = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "opened"
                            );
                            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "status"
                            );
                            final int _cursorIndexOfCzConnectTapId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "cz_connect_tap_id"
                            );
                            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "localId"
                            );
                            final int _cursorIndexOfOpenedOnServer = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "opened_on_server"
                            );
                            final int _cursorIndexOfClosedOnServer = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "closed_on_server"
                            );
                            final KegOpeningEntity _result;
                            // moveToFirst reads only the first row; any further matching rows are
                            // left unread.
                            if (_cursor.moveToFirst()) {
                                final Long _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                                }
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
                                final long _tmpWorkplaceId;
                                _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId);
                                final long _tmpNomenclatureId;
                                // nomenclature_id comes back as a long even though the argument
                                // was bound as text, so the returned entity carries the numeric
                                // form.
                                _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId);
                                final long _tmpUserId;
                                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                                final String _tmpTapName;
                                if (_cursor.isNull(_cursorIndexOfTapName)) {
                                    _tmpTapName = null;
                                } else {
                                    _tmpTapName = _cursor.getString(_cursorIndexOfTapName);
                                }
                                final BigDecimal _tmpVolume;
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfVolume)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfVolume);
                                }
                                // The same volume conversion as the other read paths; the
                                // resulting BigDecimal depends on
                                // DatabaseConverters.stringToVolume.
                                _tmpVolume = DatabaseConverters.stringToVolume(_tmp);
                                final String _tmpExpirationDate;
                                if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                                    _tmpExpirationDate = null;
                                } else {
                                    _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                                }
                                final String _tmpMark;
                                if (_cursor.isNull(_cursorIndexOfMark)) {
                                    _tmpMark = null;
                                } else {
                                    _tmpMark = _cursor.getString(_cursorIndexOfMark);
                                }
                                final long _tmpOpened;
                                _tmpOpened = _cursor.getLong(_cursorIndexOfOpened);
                                final KegOpeningStatus _tmpStatus;
                                final String _tmp_1;
                                _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                                // A status text other than OPEN or CLOSED throws here, failing the
                                // call rather than returning a partial entity.
                                _tmpStatus = stringToStatus(KegOpeningDaoImpl.this, _tmp_1);
                                final String _tmpCzConnectTapId;
                                if (_cursor.isNull(_cursorIndexOfCzConnectTapId)) {
                                    _tmpCzConnectTapId = null;
                                } else {
                                    _tmpCzConnectTapId = _cursor.getString(_cursorIndexOfCzConnectTapId);
                                }
                                final String _tmpLocalId;
                                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                                    _tmpLocalId = null;
                                } else {
                                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                                }
                                final boolean _tmpOpenedOnServer;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfOpenedOnServer);
                                _tmpOpenedOnServer = _tmp_2 != 0;
                                final boolean _tmpClosedOnServer;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfClosedOnServer);
                                _tmpClosedOnServer = _tmp_3 != 0;
                                _result = new KegOpeningEntity(
                                        _tmpId, _tmpOrganizationId, _tmpTradeObjectId, _tmpWorkplaceId, _tmpNomenclatureId, _tmpUserId, _tmpTapName, _tmpVolume, _tmpExpirationDate, _tmpMark, _tmpOpened, _tmpStatus, _tmpCzConnectTapId, _tmpLocalId, _tmpOpenedOnServer, _tmpClosedOnServer
                                );
                            } else {
                                // No row gives null, so callers must handle the absent case.
                                _result = null;
                            }
                            return _result;
                        } finally {
                            // Closing and releasing happen even when moveToFirst finds no row.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, $completion
        );
    }


    /**
     * Sorted by opened descending and limited to one row, so the OPEN row with the largest opened
     * value wins. For example, rows with opened 100 and 250 for the same nomenclature id yield the
     * row with 250, while a CLOSED row with 300 is filtered out before sorting. Ties on opened
     * leave the choice to SQLite.
     */
    @Override
    public Object findLastOpenByNomenclatureId(String nomenclatureId,
                                               Continuation<? super KegOpeningEntity> $completion) {
        final String _sql = "SELECT * FROM keg_opening WHERE status = 'OPEN' AND nomenclature_id = ? ORDER BY opened DESC LIMIT 1";
        // The count of 1 matches the single placeholder; the ORDER BY and LIMIT take no arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, which matches no row, so the result is null.
        if (nomenclatureId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nomenclatureId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // A read on the query executor, like the other finders; no transaction is opened.
        return CoroutinesRoom.execute(
                database, false, _cancellationSignal, new Callable<KegOpeningEntity>() {
                    @Override
                    public KegOpeningEntity call() throws Exception {
                        final Cursor _cursor = DBUtil.query(
                                database, _statement, false, null
                        );
                        try {
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "id"
                            );
                            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "organization_id"
                            );
                            final int _cursorIndexOfTradeObjectId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "trade_object_id"
                            );
                            final int _cursorIndexOfWorkplaceId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "workplace_id"
                            );
                            final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "nomenclature_id"
                            );
                            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "user_id"
                            );
                            final int _cursorIndexOfTapName = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "tap_name"
                            );
                            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "volume"
                            );
                            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "expiration_date"
                            );
                            final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "mark"
                            );
                            final int _cursorIndexOfOpened = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "opened"
                            );
                            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "status"
                            );
                            final int _cursorIndexOfCzConnectTapId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "cz_connect_tap_id"
                            );
                            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "localId"
                            );
                            final int _cursorIndexOfOpenedOnServer = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "opened_on_server"
                            );
                            final int _cursorIndexOfClosedOnServer = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "closed_on_server"
                            );
                            final KegOpeningEntity _result;
                            // LIMIT 1 leaves at most one row, so moveToFirst reads the only
                            // candidate.
                            if (_cursor.moveToFirst()) {
                                final Long _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                                }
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
                                final long _tmpWorkplaceId;
                                _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId);
                                final long _tmpNomenclatureId;
                                _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId);
                                final long _tmpUserId;
                                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                                final String _tmpTapName;
                                if (_cursor.isNull(_cursorIndexOfTapName)) {
                                    _tmpTapName = null;
                                } else {
                                    _tmpTapName = _cursor.getString(_cursorIndexOfTapName);
                                }
                                final BigDecimal _tmpVolume;
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfVolume)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfVolume);
                                }
                                _tmpVolume = DatabaseConverters.stringToVolume(_tmp);
                                final String _tmpExpirationDate;
                                if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                                    _tmpExpirationDate = null;
                                } else {
                                    _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                                }
                                final String _tmpMark;
                                if (_cursor.isNull(_cursorIndexOfMark)) {
                                    _tmpMark = null;
                                } else {
                                    _tmpMark = _cursor.getString(_cursorIndexOfMark);
                                }
                                final long _tmpOpened;
                                // opened is the sort key of this query; the value read here is the
                                // largest among the OPEN rows for this id.
                                _tmpOpened = _cursor.getLong(_cursorIndexOfOpened);
                                final KegOpeningStatus _tmpStatus;
                                final String _tmp_1;
                                _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                                _tmpStatus = stringToStatus(KegOpeningDaoImpl.this, _tmp_1);
                                final String _tmpCzConnectTapId;
                                if (_cursor.isNull(_cursorIndexOfCzConnectTapId)) {
                                    _tmpCzConnectTapId = null;
                                } else {
                                    _tmpCzConnectTapId = _cursor.getString(_cursorIndexOfCzConnectTapId);
                                }
                                final String _tmpLocalId;
                                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                                    _tmpLocalId = null;
                                } else {
                                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                                }
                                final boolean _tmpOpenedOnServer;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfOpenedOnServer);
                                _tmpOpenedOnServer = _tmp_2 != 0;
                                final boolean _tmpClosedOnServer;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfClosedOnServer);
                                _tmpClosedOnServer = _tmp_3 != 0;
                                _result = new KegOpeningEntity(
                                        _tmpId, _tmpOrganizationId, _tmpTradeObjectId, _tmpWorkplaceId, _tmpNomenclatureId, _tmpUserId, _tmpTapName, _tmpVolume, _tmpExpirationDate, _tmpMark, _tmpOpened, _tmpStatus, _tmpCzConnectTapId, _tmpLocalId, _tmpOpenedOnServer, _tmpClosedOnServer
                                );
                            } else {
                                // Null when no OPEN row has this nomenclature id.
                                _result = null;
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                            // The pooled query goes back only after the cursor is closed, on every
                            // path out of the try.
                            _statement.release();
                        }
                    }
                }, $completion
        );
    }


    /**
     * List form of findOpenByNomenclatureId: the same two conditions with the AND terms swapped,
     * which does not change the result, and every matching OPEN row is returned instead of one. An
     * unmatched or null id gives an empty list, not null.
     */
    @Override
    public Object findOpenByNomenclature(String nomenclatureId,
                                              Continuation<? super List<KegOpeningEntity>> $completion) {
        final String _sql = "SELECT * FROM keg_opening WHERE nomenclature_id = ? AND status = 'OPEN'";
        // One placeholder for nomenclature_id, so the pooled query is acquired with 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound as text, as in findOpenByNomenclatureId; null binds NULL and then no row matches.
        if (nomenclatureId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nomenclatureId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(
                database, false, _cancellationSignal, new Callable<List<KegOpeningEntity>>() {
                    @Override
                    public List<KegOpeningEntity> call() throws Exception {
                        // The cursor reads live rows without a copy; it is closed in finally.
                        final Cursor _cursor = DBUtil.query(
                                database, _statement, false, null
                        );
                        try {
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "id"
                            );
                            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "organization_id"
                            );
                            final int _cursorIndexOfTradeObjectId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "trade_object_id"
                            );
                            final int _cursorIndexOfWorkplaceId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "workplace_id"
                            );
                            final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "nomenclature_id"
                            );
                            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "user_id"
                            );
                            final int _cursorIndexOfTapName = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "tap_name"
                            );
                            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "volume"
                            );
                            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "expiration_date"
                            );
                            final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "mark"
                            );
                            final int _cursorIndexOfOpened = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "opened"
                            );
                            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "status"
                            );
                            final int _cursorIndexOfCzConnectTapId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "cz_connect_tap_id"
                            );
                            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "localId"
                            );
                            final int _cursorIndexOfOpenedOnServer = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "opened_on_server"
                            );
                            final int _cursorIndexOfClosedOnServer = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "closed_on_server"
                            );
                            // Pre-sized to the row count; with no matching rows it stays empty and
                            // is returned as is.
                            final List<KegOpeningEntity> _result = new ArrayList<KegOpeningEntity>(
                                    _cursor.getCount()
                            );
                            // Rows are added in cursor order; the query sets no ordering, so the
                            // list order is not guaranteed.
                            while (_cursor.moveToNext()) {
                                final KegOpeningEntity _item;
                                final Long _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                                }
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
                                final long _tmpWorkplaceId;
                                _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId);
                                final long _tmpNomenclatureId;
                                _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId);
                                final long _tmpUserId;
                                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                                final String _tmpTapName;
                                if (_cursor.isNull(_cursorIndexOfTapName)) {
                                    _tmpTapName = null;
                                } else {
                                    _tmpTapName = _cursor.getString(_cursorIndexOfTapName);
                                }
                                final BigDecimal _tmpVolume;
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfVolume)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfVolume);
                                }
                                _tmpVolume = DatabaseConverters.stringToVolume(_tmp);
                                final String _tmpExpirationDate;
                                if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                                    _tmpExpirationDate = null;
                                } else {
                                    _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                                }
                                final String _tmpMark;
                                if (_cursor.isNull(_cursorIndexOfMark)) {
                                    _tmpMark = null;
                                } else {
                                    _tmpMark = _cursor.getString(_cursorIndexOfMark);
                                }
                                final long _tmpOpened;
                                _tmpOpened = _cursor.getLong(_cursorIndexOfOpened);
                                final KegOpeningStatus _tmpStatus;
                                final String _tmp_1;
                                _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                                _tmpStatus = stringToStatus(KegOpeningDaoImpl.this, _tmp_1);
                                final String _tmpCzConnectTapId;
                                if (_cursor.isNull(_cursorIndexOfCzConnectTapId)) {
                                    _tmpCzConnectTapId = null;
                                } else {
                                    _tmpCzConnectTapId = _cursor.getString(_cursorIndexOfCzConnectTapId);
                                }
                                final String _tmpLocalId;
                                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                                    _tmpLocalId = null;
                                } else {
                                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                                }
                                final boolean _tmpOpenedOnServer;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfOpenedOnServer);
                                _tmpOpenedOnServer = _tmp_2 != 0;
                                final boolean _tmpClosedOnServer;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfClosedOnServer);
                                _tmpClosedOnServer = _tmp_3 != 0;
                                // The entity is built in the same argument order as the other
                                // finders, so all read paths stay consistent with the bind order.
                                _item = new KegOpeningEntity(
                                        _tmpId, _tmpOrganizationId, _tmpTradeObjectId, _tmpWorkplaceId, _tmpNomenclatureId, _tmpUserId, _tmpTapName, _tmpVolume, _tmpExpirationDate, _tmpMark, _tmpOpened, _tmpStatus, _tmpCzConnectTapId, _tmpLocalId, _tmpOpenedOnServer, _tmpClosedOnServer
                                );
                                _result.add(_item);
                            }
                            // An empty list, not null, when nothing matched.
                            return _result;
                        } finally {
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, $completion
        );
    }


    /**
     * Finds OPEN rows whose tap_name or mark contains the query text anywhere. The pattern is
     * built in SQL as '%' || ? || '%', so the argument is bound twice, once per placeholder.
     * SQLite's LIKE ignores case for ASCII letters by default, so 'ip' matches a tap_name of 'Tap
     * IPA', and a % or _ inside the query acts as a wildcard, not a literal character.
     */
    @Override
    public Object searchOpen(String query, Continuation<? super List<KegOpeningEntity>> $completion) {
        final String _sql = "SELECT * FROM keg_opening WHERE status = 'OPEN' AND (tap_name LIKE '%' || ? || '%' OR mark LIKE '%' || ? || '%')";
        // Two placeholders, one for the tap_name pattern and one for the mark pattern; this count
        // must match the query string.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null query makes both patterns NULL, and LIKE NULL is never true, so the result is an
        // empty list. An empty query gives the pattern '%%', which matches every OPEN row whose
        // tap_name or mark is not NULL.
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        // The second placeholder, for mark, receives the same value, so one search covers both
        // columns.
        _argIndex = 2;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // A read on the query executor with a cancellation signal, so a cancelled search does not
        // keep running for a caller that has gone.
        return CoroutinesRoom.execute(
                database, false, _cancellationSignal, new Callable<List<KegOpeningEntity>>() {
                    @Override
                    public List<KegOpeningEntity> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(
                                (RoomDatabase) database, _statement, false, null
                        );
                        try {
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "id"
                            );
                            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "organization_id"
                            );
                            final int _cursorIndexOfTradeObjectId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "trade_object_id"
                            );
                            final int _cursorIndexOfWorkplaceId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "workplace_id"
                            );
                            final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "nomenclature_id"
                            );
                            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "user_id"
                            );
                            final int _cursorIndexOfTapName = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "tap_name"
                            );
                            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "volume"
                            );
                            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "expiration_date"
                            );
                            final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "mark"
                            );
                            final int _cursorIndexOfOpened = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "opened"
                            );
                            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "status"
                            );
                            final int _cursorIndexOfCzConnectTapId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "cz_connect_tap_id"
                            );
                            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "localId"
                            );
                            final int _cursorIndexOfOpenedOnServer = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "opened_on_server"
                            );
                            final int _cursorIndexOfClosedOnServer = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "closed_on_server"
                            );
                            final List<KegOpeningEntity> _result = new ArrayList<KegOpeningEntity>(
                                    _cursor.getCount()
                            );
                            // Rows come back in whatever order SQLite produces; the query has no
                            // ORDER BY and does not rank matches.
                            while (_cursor.moveToNext()) {
                                final KegOpeningEntity _item;
                                final Long _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                                }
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
                                final long _tmpWorkplaceId;
                                _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId);
                                final long _tmpNomenclatureId;
                                _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId);
                                final long _tmpUserId;
                                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                                final String _tmpTapName;
                                if (_cursor.isNull(_cursorIndexOfTapName)) {
                                    _tmpTapName = null;
                                } else {
                                    _tmpTapName = _cursor.getString(_cursorIndexOfTapName);
                                }
                                final BigDecimal _tmpVolume;
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfVolume)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfVolume);
                                }
                                // A row found by its mark still has its volume converted like any
                                // other row, so a bad volume text fails the whole search.
                                _tmpVolume = DatabaseConverters.stringToVolume(_tmp);
                                final String _tmpExpirationDate;
                                if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                                    _tmpExpirationDate = null;
                                } else {
                                    _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                                }
                                final String _tmpMark;
                                if (_cursor.isNull(_cursorIndexOfMark)) {
                                    _tmpMark = null;
                                } else {
                                    _tmpMark = _cursor.getString(_cursorIndexOfMark);
                                }
                                final long _tmpOpened;
                                _tmpOpened = _cursor.getLong(_cursorIndexOfOpened);
                                final KegOpeningStatus _tmpStatus;
                                final String _tmp_1;
                                _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                                _tmpStatus = stringToStatus(KegOpeningDaoImpl.this, _tmp_1);
                                final String _tmpCzConnectTapId;
                                if (_cursor.isNull(_cursorIndexOfCzConnectTapId)) {
                                    _tmpCzConnectTapId = null;
                                } else {
                                    _tmpCzConnectTapId = _cursor.getString(_cursorIndexOfCzConnectTapId);
                                }
                                final String _tmpLocalId;
                                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                                    _tmpLocalId = null;
                                } else {
                                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                                }
                                final boolean _tmpOpenedOnServer;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfOpenedOnServer);
                                _tmpOpenedOnServer = _tmp_2 != 0;
                                final boolean _tmpClosedOnServer;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfClosedOnServer);
                                _tmpClosedOnServer = _tmp_3 != 0;
                                _item = new KegOpeningEntity(
                                        _tmpId, _tmpOrganizationId, _tmpTradeObjectId, _tmpWorkplaceId, _tmpNomenclatureId, _tmpUserId, _tmpTapName, _tmpVolume, _tmpExpirationDate, _tmpMark, _tmpOpened, _tmpStatus, _tmpCzConnectTapId, _tmpLocalId, _tmpOpenedOnServer, _tmpClosedOnServer
                                );
                                _result.add(_item);
                            }
                            // A search with no hits returns the empty, pre-sized list.
                            return _result;
                        } finally {
                            // Cursor and pooled query are freed even if a row's status or volume
                            // conversion throws.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, $completion
        );
    }


    /**
     * Selects rows that are CLOSED locally, with opened_on_server set and closed_on_server clear.
     * Example: a row with status CLOSED and flags 1 and 0 is returned; once its entity is updated
     * with closedOnServer true, flags 1 and 1, it no longer is. A CLOSED row never opened on the
     * server, flags 0 and 0, is left out here and appears in findNotOpenedOnServer instead.
     */
    @Override
    public Object findNotClosedOnServer(Continuation<? super List<KegOpeningEntity>> $completion) {
        // The literals 1 and 0 match because the adapters store the flags as exactly 1 or 0.
        final String _sql = "SELECT * FROM keg_opening WHERE status = 'CLOSED' AND opened_on_server = 1 AND closed_on_server = 0";
        // No placeholders, so the pooled query is acquired with 0 arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // A read on the query executor; nothing is changed, so the flags must be updated through
        // update once the server side is done.
        return CoroutinesRoom.execute(
                database, false, _cancellationSignal, new Callable<List<KegOpeningEntity>>() {
                    @Override
                    public List<KegOpeningEntity> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(
                                (RoomDatabase) database, _statement, false, null
                        );
                        try {
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "id"
                            );
                            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "organization_id"
                            );
                            final int _cursorIndexOfTradeObjectId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "trade_object_id"
                            );
                            final int _cursorIndexOfWorkplaceId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "workplace_id"
                            );
                            final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "nomenclature_id"
                            );
                            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "user_id"
                            );
                            final int _cursorIndexOfTapName = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "tap_name"
                            );
                            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "volume"
                            );
                            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "expiration_date"
                            );
                            final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "mark"
                            );
                            final int _cursorIndexOfOpened = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "opened"
                            );
                            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "status"
                            );
                            final int _cursorIndexOfCzConnectTapId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "cz_connect_tap_id"
                            );
                            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "localId"
                            );
                            final int _cursorIndexOfOpenedOnServer = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "opened_on_server"
                            );
                            final int _cursorIndexOfClosedOnServer = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "closed_on_server"
                            );
                            // Pre-sized to the number of matching rows.
                            final List<KegOpeningEntity> _result = new ArrayList<KegOpeningEntity>(
                                    _cursor.getCount()
                            );
                            while (_cursor.moveToNext()) {
                                final KegOpeningEntity _item;
                                final Long _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                                }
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
                                final long _tmpWorkplaceId;
                                _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId);
                                final long _tmpNomenclatureId;
                                _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId);
                                final long _tmpUserId;
                                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                                final String _tmpTapName;
                                if (_cursor.isNull(_cursorIndexOfTapName)) {
                                    _tmpTapName = null;
                                } else {
                                    _tmpTapName = _cursor.getString(_cursorIndexOfTapName);
                                }
                                final BigDecimal _tmpVolume;
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfVolume)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfVolume);
                                }
                                _tmpVolume = DatabaseConverters.stringToVolume(_tmp);
                                final String _tmpExpirationDate;
                                if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                                    _tmpExpirationDate = null;
                                } else {
                                    _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                                }
                                final String _tmpMark;
                                if (_cursor.isNull(_cursorIndexOfMark)) {
                                    _tmpMark = null;
                                } else {
                                    _tmpMark = _cursor.getString(_cursorIndexOfMark);
                                }
                                final long _tmpOpened;
                                _tmpOpened = _cursor.getLong(_cursorIndexOfOpened);
                                final KegOpeningStatus _tmpStatus;
                                final String _tmp_1;
                                _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                                _tmpStatus = stringToStatus(KegOpeningDaoImpl.this, _tmp_1);
                                final String _tmpCzConnectTapId;
                                if (_cursor.isNull(_cursorIndexOfCzConnectTapId)) {
                                    _tmpCzConnectTapId = null;
                                } else {
                                    _tmpCzConnectTapId = _cursor.getString(_cursorIndexOfCzConnectTapId);
                                }
                                final String _tmpLocalId;
                                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                                    _tmpLocalId = null;
                                } else {
                                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                                }
                                // Every returned entity has openedOnServer true and closedOnServer
                                // false, since the WHERE clause fixes both flags.
                                final boolean _tmpOpenedOnServer;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfOpenedOnServer);
                                _tmpOpenedOnServer = _tmp_2 != 0;
                                final boolean _tmpClosedOnServer;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfClosedOnServer);
                                _tmpClosedOnServer = _tmp_3 != 0;
                                _item = new KegOpeningEntity(
                                        _tmpId, _tmpOrganizationId, _tmpTradeObjectId, _tmpWorkplaceId, _tmpNomenclatureId, _tmpUserId, _tmpTapName, _tmpVolume, _tmpExpirationDate, _tmpMark, _tmpOpened, _tmpStatus, _tmpCzConnectTapId, _tmpLocalId, _tmpOpenedOnServer, _tmpClosedOnServer
                                );
                                _result.add(_item);
                            }
                            // An empty list when every CLOSED row is already marked closed on the
                            // server.
                            return _result;
                        } finally {
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, $completion
        );
    }


    /**
     * Selects every row with opened_on_server = 0 regardless of status, so OPEN and CLOSED rows
     * can both appear. Example: a row with flags 0 and 0 and status CLOSED is returned here; once
     * its entity is updated with openedOnServer true it drops out, and if closedOnServer is still
     * false it then shows up in findNotClosedOnServer.
     */
    @Override
    public Object findNotOpenedOnServer(Continuation<? super List<KegOpeningEntity>> $completion) {
        // Only the opened flag is tested; closed_on_server may hold either value on the rows
        // returned.
        final String _sql = "SELECT * FROM keg_opening WHERE opened_on_server = 0";
        // No placeholders, so no arguments are bound before dispatch.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(
                database, false, _cancellationSignal, new Callable<List<KegOpeningEntity>>() {
                    @Override
                    public List<KegOpeningEntity> call() throws Exception {
                        // Read on the query executor; the live cursor is closed in finally.
                        final Cursor _cursor = DBUtil.query(
                                (RoomDatabase) database, _statement, false, null
                        );
                        try {
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "id"
                            );
                            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "organization_id"
                            );
                            final int _cursorIndexOfTradeObjectId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "trade_object_id"
                            );
                            final int _cursorIndexOfWorkplaceId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "workplace_id"
                            );
                            final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "nomenclature_id"
                            );
                            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "user_id"
                            );
                            final int _cursorIndexOfTapName = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "tap_name"
                            );
                            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "volume"
                            );
                            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "expiration_date"
                            );
                            final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "mark"
                            );
                            final int _cursorIndexOfOpened = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "opened"
                            );
                            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "status"
                            );
                            final int _cursorIndexOfCzConnectTapId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "cz_connect_tap_id"
                            );
                            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "localId"
                            );
                            final int _cursorIndexOfOpenedOnServer = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "opened_on_server"
                            );
                            final int _cursorIndexOfClosedOnServer = CursorUtil.getColumnIndexOrThrow(
                                    (Cursor) _cursor, "closed_on_server"
                            );
                            // Pre-sized to the cursor's row count.
                            final List<KegOpeningEntity> _result = new ArrayList<KegOpeningEntity>(
                                    _cursor.getCount()
                            );
                            while (_cursor.moveToNext()) {
                                final KegOpeningEntity _item;
                                final Long _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                                }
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
                                final long _tmpWorkplaceId;
                                _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId);
                                final long _tmpNomenclatureId;
                                _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId);
                                final long _tmpUserId;
                                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                                final String _tmpTapName;
                                if (_cursor.isNull(_cursorIndexOfTapName)) {
                                    _tmpTapName = null;
                                } else {
                                    _tmpTapName = _cursor.getString(_cursorIndexOfTapName);
                                }
                                final BigDecimal _tmpVolume;
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfVolume)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfVolume);
                                }
                                _tmpVolume = DatabaseConverters.stringToVolume(_tmp);
                                final String _tmpExpirationDate;
                                if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                                    _tmpExpirationDate = null;
                                } else {
                                    _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                                }
                                final String _tmpMark;
                                if (_cursor.isNull(_cursorIndexOfMark)) {
                                    _tmpMark = null;
                                } else {
                                    _tmpMark = _cursor.getString(_cursorIndexOfMark);
                                }
                                final long _tmpOpened;
                                _tmpOpened = _cursor.getLong(_cursorIndexOfOpened);
                                final KegOpeningStatus _tmpStatus;
                                final String _tmp_1;
                                _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                                _tmpStatus = stringToStatus(KegOpeningDaoImpl.this, _tmp_1);
                                final String _tmpCzConnectTapId;
                                if (_cursor.isNull(_cursorIndexOfCzConnectTapId)) {
                                    _tmpCzConnectTapId = null;
                                } else {
                                    _tmpCzConnectTapId = _cursor.getString(_cursorIndexOfCzConnectTapId);
                                }
                                final String _tmpLocalId;
                                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                                    _tmpLocalId = null;
                                } else {
                                    _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                                }
                                // Every row here has openedOnServer false, since the WHERE clause
                                // tests that flag for 0.
                                final boolean _tmpOpenedOnServer;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfOpenedOnServer);
                                _tmpOpenedOnServer = _tmp_2 != 0;
                                final boolean _tmpClosedOnServer;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfClosedOnServer);
                                _tmpClosedOnServer = _tmp_3 != 0;
                                // Built in the same argument order as every other finder, keeping
                                // the third argument tied to trade_object_id.
                                _item = new KegOpeningEntity(
                                        _tmpId, _tmpOrganizationId, _tmpTradeObjectId, _tmpWorkplaceId, _tmpNomenclatureId, _tmpUserId, _tmpTapName, _tmpVolume, _tmpExpirationDate, _tmpMark, _tmpOpened, _tmpStatus, _tmpCzConnectTapId, _tmpLocalId, _tmpOpenedOnServer, _tmpClosedOnServer
                                );
                                _result.add(_item);
                            }
                            // An empty list when every row has already been marked opened on the
                            // server.
                            return _result;
                        } finally {
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, $completion
        );
    }


    // the dao argument is not used
    public static String statusToString(KegOpeningDaoImpl dao, KegOpeningStatus status) {
        // null maps to null, so the adapters bind NULL in the status column.
        if (status == null) {
            return null;
        } else {
            // The switch covers OPEN and CLOSED; any other constant of KegOpeningStatus reaches
            // default and throws IllegalArgumentException, which inside insert or update ends the
            // transaction without committing. The returned names must equal the 'OPEN' and
            // 'CLOSED' literals in the query strings.
            switch (status) {
                case OPEN:
                    return "OPEN";
                case CLOSED:
                    return "CLOSED";
                default:
                    throw new IllegalArgumentException(
                            "Can't convert enum to string, unknown enum value: "
                                    + status
                    );
            }
        }
    }

    // the dao argument is not used
    public static KegOpeningStatus stringToStatus(KegOpeningDaoImpl dao, String value) {
        // A null value, as read from a NULL status column, maps to a null status.
        if (value == null) {
            return null;
        } else if (value.equals("OPEN")) {
            return KegOpeningStatus.OPEN;
        } else if (value.equals("CLOSED")) {
            return KegOpeningStatus.CLOSED;
        } else {
            // The exception leaves the read callable after its finally block closes the cursor and
            // releases the query, failing the caller's coroutine.
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }
}
