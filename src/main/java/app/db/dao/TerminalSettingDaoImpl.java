/*
 * Room data access for the terminal_settings table, where every public method wraps its work in a
 * Callable and hands it, with the caller's Continuation, to CoroutinesRoom.execute. Writes go
 * through an insertion adapter, an update adapter, SharedSQLiteStatement instances built once in
 * the constructor, or statements compiled per call, and the ones written out here each run between
 * beginTransaction and endTransaction. Reads bind a pooled RoomSQLiteQuery before dispatch, open a
 * cursor, resolve the ten column indexes by name, rebuild TerminalSettingEntity objects field by
 * field, and close the cursor and release the query in finally. PrintSlipType passes through the
 * two static string converters, while the settings map and vendor info pass through
 * DatabaseConverters as text. State shared across calls is limited to the database handle, two
 * converter instances and the adapters and statements made in the constructor.
 */
package app.db.dao;

import androidx.room.util.StringUtil;
import app.db.converters.DatabaseConverters;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo;
import com.melrinia.cashdesk.android.core.enums.PrintSlipType;
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TerminalSettingDaoImpl implements TerminalSettingDao {
    /**
     * Converter instances built with fixed constructor arguments; the bind and read code in this
     * class calls DatabaseConverters' static methods directly rather than going through these
     * fields.
     */
    public final DatabaseConverters settingsConverter = new DatabaseConverters(9);

    public final DatabaseConverters converter = new DatabaseConverters(4);

    /**
     * Every callable compiles statements, opens transactions and runs queries against this one
     * database handle.
     */
    public final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR REPLACE statement for a whole entity, all ten columns at
     * once.
     */
    public final EntityInsertionAdapter<TerminalSettingEntity> __insertionAdapterOfTerminalSettingEntity;

    /**
     * Binds a whole entity into an UPDATE that rewrites all ten columns of the row carrying the
     * same id.
     */
    public final EntityDeletionOrUpdateAdapter<TerminalSettingEntity> __updateAdapterOfTerminalSettingEntity;

    /**
     * Shared statements hand out one compiled instance through acquire(); every method that
     * acquires one pairs it with release() in a finally block so the next caller can reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Acquired and released by setDefault.
     */
    public final SharedSQLiteStatement __preparedStmtOfSetDefaultForOrganization;

    /**
     * Acquired and released by clearDefault.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearDefault;

    public final SharedSQLiteStatement __preparedStmtOfDeleteNoWebServer;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByWorkplaceArtifact;

    /**
     * Builds the adapters and shared statements up front against the given database;
     * SharedSQLiteStatement compiles its SQL only when a statement is first acquired, so
     * construction itself runs no SQL.
     */
    public TerminalSettingDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTerminalSettingEntity = new EntityInsertionAdapter<TerminalSettingEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entity not yet stored (id 0) is
                // inserted with a NULL id, which SQLite fills with a new rowid when id is the
                // integer primary key; any other id, e.g. 7, replaces the existing row 7 because
                // of OR REPLACE.
                return "INSERT OR REPLACE INTO `terminal_settings` (`id`,`artifact_id`,`is_default`,`organization_id`,`settings`,`info`,`slipType`,`no_webserver_terminal_mode`,`workplaceId`,`is_webserver_main_terminal`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            // The ten placeholders are bound in the column order written in the INSERT text, so a
            // change to one side needs the same change on the other.
            @Override
            public void bind(SupportSQLiteStatement stmt,
                    TerminalSettingEntity value) {
                stmt.bindLong(1, value.getId());
                if (value.getArtifactId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getArtifactId());
                }
                // Booleans are stored as the integers 1 and 0, which the read paths turn back into
                // booleans with != 0.
                final int _tmp = value.isDefault() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                // Nullable text fields bind SQL NULL explicitly when absent instead of passing
                // null to bindString.
                if (value.getOrganizationId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getOrganizationId());
                }
                // The settings map and the vendor info are serialized to text by
                // DatabaseConverters and bound as strings.
                final String _tmp_1 = DatabaseConverters.settingsToString(value.getSettings());
                stmt.bindString(5, _tmp_1);
                final String _tmp_2 = DatabaseConverters.infoToString(value.getInfo());
                stmt.bindString(6, _tmp_2);
                // The slip type is stored as its constant name, e.g. TWO becomes "TWO", and an
                // entity without one writes SQL NULL.
                final String _tmp_3 = TerminalSettingDaoImpl.printSlipTypeToString(TerminalSettingDaoImpl.this, value.getSlipType());
                if (_tmp_3 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_3);
                }
                final int _tmp_4 = value.getNoWebServerTerminalMode() ? 1 : 0;
                stmt.bindLong(8, _tmp_4);
                // workplaceId is a nullable Long, so the null check has to come before bindLong
                // unboxes it.
                if (value.getWorkplaceId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getWorkplaceId());
                }
                final int _tmp_5 = value.isWebServerMainTerminal() ? 1 : 0;
                stmt.bindLong(10, _tmp_5);
            }
        };
        this.__updateAdapterOfTerminalSettingEntity = new EntityDeletionOrUpdateAdapter<TerminalSettingEntity>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT sets all ten columns and matches on the entity's id, bound again
                // as the eleventh argument; both come from getId(), so the id never changes, and
                // an id with no row writes nothing.
                return "UPDATE OR ABORT `terminal_settings` SET `id` = ?,`artifact_id` = ?,`is_default` = ?,`organization_id` = ?,`settings` = ?,`info` = ?,`slipType` = ?,`no_webserver_terminal_mode` = ?,`workplaceId` = ?,`is_webserver_main_terminal` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    TerminalSettingEntity value) {
                // Positions 1 to 10 mirror the insertion binding exactly; the two bind methods
                // have to stay in step with each other and with the SQL column lists.
                stmt.bindLong(1, value.getId());
                if (value.getArtifactId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getArtifactId());
                }
                final int _tmp = value.isDefault() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                if (value.getOrganizationId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getOrganizationId());
                }
                final String _tmp_1 = DatabaseConverters.settingsToString(value.getSettings());
                stmt.bindString(5, _tmp_1);
                final String _tmp_2 = DatabaseConverters.infoToString(value.getInfo());
                stmt.bindString(6, _tmp_2);
                final String _tmp_3 = TerminalSettingDaoImpl.printSlipTypeToString(TerminalSettingDaoImpl.this, value.getSlipType());
                if (_tmp_3 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_3);
                }
                final int _tmp_4 = value.getNoWebServerTerminalMode() ? 1 : 0;
                stmt.bindLong(8, _tmp_4);
                if (value.getWorkplaceId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getWorkplaceId());
                }
                final int _tmp_5 = value.isWebServerMainTerminal() ? 1 : 0;
                stmt.bindLong(10, _tmp_5);
                // The eleventh argument feeds the WHERE clause, so an entity with id 12 touches
                // row 12 and no other.
                stmt.bindLong(11, value.getId());
            }
        };
        this.__preparedStmtOfDeleteById = new TerminalSettingDeleteByIdStatement(__db);
        // Created without being kept; no method of this DAO uses them.
        new TerminalSettingDeleteAllStatement(__db);
        new DeleteNonWorkplaceStatement(__db);
        // setDefault and clearDefault each acquire and release one of these two statements around
        // their single UPDATE.
        this.__preparedStmtOfSetDefaultForOrganization = new SetDefaultForOrganizationStatement(__db);
        this.__preparedStmtOfClearDefault = new ClearDefaultStatement(__db);
        this.__preparedStmtOfDeleteNoWebServer = new DeleteNoWebServerStatement(__db);
        this.__preparedStmtOfDeleteByWorkplaceArtifact = new DeleteByWorkplaceArtifactStatement(__db);
    }

    /**
     * Returns the exact text stored in the slipType column, or null for a null slip type so that
     * the binders write SQL NULL; a constant other than NONE, ONE and TWO falls out of the switch
     * and reaches the IllegalArgumentException below.
     */
    public static String printSlipTypeToString(TerminalSettingDaoImpl dao2,
                                                PrintSlipType slipType) {
        if (slipType == null) {
            return null;
        }

        switch (slipType) {
            case NONE:
                return "NONE";
            case ONE:
                return "ONE";
            case TWO:
                return "TWO";
        }

        throw new IllegalArgumentException(
                "Can't convert enum to string, unknown enum value: " + slipType);
    }

    /**
     * Reverses printSlipTypeToString: the text has to equal one of the three names exactly and
     * with the same case, so "two" or " TWO" throws IllegalArgumentException, which escapes the
     * read callable and fails the whole query.
     */
    public static PrintSlipType stringToPrintSlipType(TerminalSettingDaoImpl dao2,
                                                       String text) {
        // This check is required, because a switch on a null String throws NullPointerException;
        // stored NULL therefore reads back as a null slip type.
        if (text == null) {
            return null;
        }

        switch (text) {
            case "NONE":
                return PrintSlipType.NONE;
            case "ONE":
                return PrintSlipType.ONE;
            case "TWO":
                return PrintSlipType.TWO;
        }

        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + text);
    }

    /**
     * Hands the entity and this DAO to TerminalSettingInsertCallable; the true flag makes
     * CoroutinesRoom.execute dispatch it on Room's transaction executor rather than the query
     * executor.
     */
    @Override
    public Object insert(final TerminalSettingEntity param,
                         Continuation<? super Long> p1) {
        // The single insert runs inside an explicit transaction and answers the row id.
        return CoroutinesRoom.execute(__db, true, new TerminalSettingInsertCallable(this, param), p1);
    }

    /**
     * Writes the entity through the update adapter inside an explicit transaction and resolves to
     * Unit whether or not any row matched the id.
     */
    @Override
    public Object update(final TerminalSettingEntity param,
                         Continuation<? super Unit> p1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfTerminalSettingEntity.handle(param);
                    // The success mark is set only after handle returns, so if the update throws,
                    // endTransaction in finally rolls the change back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    /**
     * Deletes the row with the given id through the shared delete statement, inside its own
     * transaction.
     */
    @Override
    public Object deleteById(final long id, Continuation<? super Unit> p1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The id is bound before the transaction opens, and the acquired statement goes
                // back through release in the finally block even when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, id);
                __db.beginTransaction();
                try {
                    // An id with no row affects zero rows and still completes normally.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteById.release(_stmt);
                }
            }
        }, p1);
    }

    /**
     * Deletes the rows of one workplace and artifact whose settings match typeMatcher, except the
     * rows whose ids appear in actualIds; the SQL is assembled on every call because the number of
     * placeholders follows the size of the list.
     */
    @Override
    public Object deleteNotRetained(final long workplaceId, final String workplaceArtifact,
                                    final String typeMatcher, final List<Long> actualIds,
                                    Continuation<? super Unit> p4) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The delete runs in this transaction, so it commits together or not at all.
                    StringBuilder sql = StringUtil.newStringBuilder();
                    // typeMatcher is used as the LIKE pattern exactly as given, so callers supply
                    // any % wildcards; a pattern without them has to match the whole settings
                    // text.
                    sql.append("DELETE FROM terminal_settings WHERE workplaceId = ? AND artifact_id = ? AND settings LIKE ? AND id NOT IN (");
                    // Three retained ids such as 4, 9 and 15 give "id NOT IN (?,?,?)" and are
                    // bound at positions 4, 5 and 6 by the loop below; an empty list gives "NOT IN
                    // ()", which SQLite accepts as true, so every row matching the other
                    // conditions is deleted.
                    StringUtil.appendPlaceholders(sql, actualIds.size());
                    sql.append(")");
                    // The statement is compiled for this call only and closed in the inner finally
                    // even when binding or execution throws; the outer finally still ends the
                    // transaction.
                    SupportSQLiteStatement stmt = __db.compileStatement(sql.toString());
                    try {
                        stmt.bindLong(1, workplaceId);
                        stmt.bindString(2, workplaceArtifact);
                        stmt.bindString(3, typeMatcher);
                        // Numbering continues after the three fixed arguments, so the first
                        // retained id goes to position 4.
                        int index = 4;
                        // Each Long is unboxed for bindLong, so a null element in actualIds throws
                        // NullPointerException before the delete runs, and the transaction ends
                        // without being marked successful.
                        for (Long id : actualIds) {
                            stmt.bindLong(index++, id);
                        }
                        stmt.executeUpdateDelete();
                    } finally {
                        stmt.close();
                    }
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p4);
    }

    /**
     * Removes every row that runs in no-webserver mode and belongs to no workplace; rows with a
     * workplace are kept whatever their mode, and so are rows whose mode is 0.
     */
    @Override
    public Object deleteStandaloneTerminals(Continuation<? super Unit> p) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The condition uses workplaceId IS NULL, because workplaceId = NULL is never
                    // true and would match nothing.
                    SupportSQLiteStatement stmt = __db.compileStatement("DELETE FROM terminal_settings WHERE no_webserver_terminal_mode = 1 AND workplaceId IS NULL");
                    try {
                        // The statement has no arguments; it is compiled, run once and closed
                        // within this call.
                        stmt.executeUpdateDelete();
                    } finally {
                        stmt.close();
                    }
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p);
    }

    /**
     * Applies the same filter as deleteNotRetained without the id exclusion, so the result equals
     * deleteNotRetained called with an empty id list: every row of the workplace and artifact
     * whose settings match typeMatcher is deleted.
     */
    @Override
    public Object deleteByWorkplaceArtifactAndType(final long workplaceId,
                                                   final String workplaceArtifact,
                                                   final String typeMatcher,
                                                   Continuation<? super Unit> p3) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The statement is compiled for this call, run inside the transaction, and
                    // closed in finally before the transaction is committed.
                    SupportSQLiteStatement stmt = __db.compileStatement("DELETE FROM terminal_settings WHERE workplaceId = ? AND artifact_id = ? AND settings LIKE ?");
                    try {
                        stmt.bindLong(1, workplaceId);
                        stmt.bindString(2, workplaceArtifact);
                        stmt.bindString(3, typeMatcher);
                        stmt.executeUpdateDelete();
                    } finally {
                        stmt.close();
                    }
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p3);
    }

    /**
     * In one UPDATE, every row of the organization gets is_default = (id == given id); with rows
     * 3, 5 and 8 in an organization, setDefault(5, org) leaves row 5 at 1 and rows 3 and 8 at 0,
     * and an id outside the organization clears all of them.
     */
    @Override
    public Object setDefault(final long id, final String organizationId,
                             Continuation<? super Unit> p2) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfSetDefaultForOrganization.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, id);
                _argIndex = 2;
                // A null organizationId binds SQL NULL, and organization_id = NULL is never true,
                // so no row changes.
                if (organizationId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, organizationId);
                }
                // Both arguments are bound before the transaction opens; the organization's rows
                // are then rewritten by a single statement, and release in finally returns the
                // shared statement even on failure.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfSetDefaultForOrganization.release(_stmt);
                }
            }
        }, p2);
    }

    /**
     * Sets is_default to 0 on the row with this id only and leaves every other row alone, so
     * afterwards the organization may have no default; an unknown id changes zero rows.
     */
    @Override
    public Object clearDefault(final long id, Continuation<? super Unit> p1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearDefault.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, id);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearDefault.release(_stmt);
                }
            }
        }, p1);
    }

    /**
     * Loads the single row with the given id, or null when there is none; the false flag
     * dispatches the read on Room's query executor instead of the transaction executor.
     */
    @Override
    public Object getById(final long id,
                          Continuation<? super TerminalSettingEntity> p1) {
        final String _sql = "SELECT * FROM terminal_settings WHERE id = ?";
        // The argument count of 1 passed to acquire must match the number of placeholders; the
        // pooled query object goes back through release in the callable's finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TerminalSettingEntity>() {
            @Override
            public TerminalSettingEntity call() throws Exception {
                // The cursor is opened over the query bound above; maybeCopy is false, so the
                // cursor is used as the database returns it.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are resolved by name once, before any row is read, and
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // missing, so a renamed column fails here rather than reading the wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfArtifactId = CursorUtil.getColumnIndexOrThrow(_cursor, "artifact_id");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
                    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                    final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
                    final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
                    final int _cursorIndexOfSlipType = CursorUtil.getColumnIndexOrThrow(_cursor, "slipType");
                    final int _cursorIndexOfNoWebServerTerminalMode = CursorUtil.getColumnIndexOrThrow(_cursor, "no_webserver_terminal_mode");
                    final int _cursorIndexOfWorkplaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplaceId");
                    final int _cursorIndexOfIsWebServerMainTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_webserver_main_terminal");
                    final TerminalSettingEntity _result;
                    // moveToFirst returns false on an empty result, which makes the method resolve
                    // to null; only the first row is read.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpArtifactId;
                        // Nullable columns are checked with isNull first, so SQL NULL becomes Java
                        // null.
                        if (_cursor.isNull(_cursorIndexOfArtifactId)) {
                            _tmpArtifactId = null;
                        } else {
                            _tmpArtifactId = _cursor.getString(_cursorIndexOfArtifactId);
                        }
                        final boolean _tmpIsDefault;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                        // Any nonzero integer counts as true, matching the 1 and 0 written by the
                        // binders.
                        _tmpIsDefault = _tmp != 0;
                        final String _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                        }
                        final Map<String, String> _tmpSettings;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSettings)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfSettings);
                        }
                        // The settings text, which may be null, is handed to DatabaseConverters to
                        // rebuild the map.
                        _tmpSettings = DatabaseConverters.stringToSettings(_tmp_1);
                        final DeviceVendorInfo _tmpInfo;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfInfo)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfInfo);
                        }
                        _tmpInfo = DatabaseConverters.stringToInfo(_tmp_2);
                        final PrintSlipType _tmpSlipType;
                        final String _tmp_3;
                        // The slipType text goes straight to stringToPrintSlipType, which turns
                        // null into null and throws on any text other than the three names.
                        _tmp_3 = _cursor.getString(_cursorIndexOfSlipType);
                        _tmpSlipType = TerminalSettingDaoImpl.stringToPrintSlipType(TerminalSettingDaoImpl.this, _tmp_3);
                        final boolean _tmpNoWebServerTerminalMode;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfNoWebServerTerminalMode);
                        _tmpNoWebServerTerminalMode = _tmp_4 != 0;
                        final Long _tmpWorkplaceId;
                        // The workplace id stays null for rows without one; those are the rows
                        // that the IS NULL delete filters select.
                        if (_cursor.isNull(_cursorIndexOfWorkplaceId)) {
                            _tmpWorkplaceId = null;
                        } else {
                            _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId);
                        }
                        final boolean _tmpIsWebServerMainTerminal;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsWebServerMainTerminal);
                        _tmpIsWebServerMainTerminal = _tmp_5 != 0;
                        // The ten values are passed by position, so their order has to follow the
                        // entity constructor's parameter order.
                        _result = new TerminalSettingEntity(_tmpId,_tmpArtifactId,_tmpIsDefault,_tmpOrganizationId,_tmpSettings,_tmpInfo,_tmpSlipType,_tmpNoWebServerTerminalMode,_tmpWorkplaceId,_tmpIsWebServerMainTerminal);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the query in finally also covers exceptions
                    // raised while mapping, such as an unknown slipType text.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p1);
    }

    /**
     * Returns every row of one organization as a list that may be empty but is never null; a null
     * organizationId binds SQL NULL, which matches no row, so the list comes back empty.
     */
    @Override
    public Object getByOrganization(final String organizationId,
                                    Continuation<? super List<TerminalSettingEntity>> p1) {
        final String _sql = "SELECT * FROM terminal_settings \n"
                + "         WHERE organization_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (organizationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, organizationId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TerminalSettingEntity>>() {
            @Override
            public List<TerminalSettingEntity> call() throws Exception {
                // The cursor is read with the same column mapping as getById, applied to each row
                // instead of only the first.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfArtifactId = CursorUtil.getColumnIndexOrThrow(_cursor, "artifact_id");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
                    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                    final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
                    final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
                    final int _cursorIndexOfSlipType = CursorUtil.getColumnIndexOrThrow(_cursor, "slipType");
                    final int _cursorIndexOfNoWebServerTerminalMode = CursorUtil.getColumnIndexOrThrow(_cursor, "no_webserver_terminal_mode");
                    final int _cursorIndexOfWorkplaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplaceId");
                    final int _cursorIndexOfIsWebServerMainTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_webserver_main_terminal");
                    // The list is presized with the cursor's row count, so appending does not
                    // regrow it, and an empty cursor gives an empty list.
                    final List<TerminalSettingEntity> _result = new ArrayList<TerminalSettingEntity>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row in
                    // turn and returns false once they run out.
                    while(_cursor.moveToNext()) {
                        final TerminalSettingEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpArtifactId;
                        if (_cursor.isNull(_cursorIndexOfArtifactId)) {
                            _tmpArtifactId = null;
                        } else {
                            _tmpArtifactId = _cursor.getString(_cursorIndexOfArtifactId);
                        }
                        final boolean _tmpIsDefault;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                        _tmpIsDefault = _tmp != 0;
                        final String _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                        }
                        final Map<String, String> _tmpSettings;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSettings)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfSettings);
                        }
                        _tmpSettings = DatabaseConverters.stringToSettings(_tmp_1);
                        final DeviceVendorInfo _tmpInfo;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfInfo)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfInfo);
                        }
                        _tmpInfo = DatabaseConverters.stringToInfo(_tmp_2);
                        final PrintSlipType _tmpSlipType;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfSlipType);
                        _tmpSlipType = TerminalSettingDaoImpl.stringToPrintSlipType(TerminalSettingDaoImpl.this, _tmp_3);
                        final boolean _tmpNoWebServerTerminalMode;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfNoWebServerTerminalMode);
                        _tmpNoWebServerTerminalMode = _tmp_4 != 0;
                        final Long _tmpWorkplaceId;
                        if (_cursor.isNull(_cursorIndexOfWorkplaceId)) {
                            _tmpWorkplaceId = null;
                        } else {
                            _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId);
                        }
                        final boolean _tmpIsWebServerMainTerminal;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsWebServerMainTerminal);
                        _tmpIsWebServerMainTerminal = _tmp_5 != 0;
                        // Each row becomes a new entity appended in cursor order; the query has no
                        // ORDER BY, so that order is whatever the database returns.
                        _item = new TerminalSettingEntity(_tmpId,_tmpArtifactId,_tmpIsDefault,_tmpOrganizationId,_tmpSettings,_tmpInfo,_tmpSlipType,_tmpNoWebServerTerminalMode,_tmpWorkplaceId,_tmpIsWebServerMainTerminal);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p1);
    }

    /**
     * Loads every row of the table with no filter; the query has no placeholders, so it is
     * acquired with an argument count of 0 and nothing is bound.
     */
    @Override
    public Object getAll(Continuation<? super List<TerminalSettingEntity>> p0) {
        final String _sql = "SELECT * FROM terminal_settings";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TerminalSettingEntity>>() {
            @Override
            public List<TerminalSettingEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfArtifactId = CursorUtil.getColumnIndexOrThrow(_cursor, "artifact_id");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
                    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                    final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
                    final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
                    final int _cursorIndexOfSlipType = CursorUtil.getColumnIndexOrThrow(_cursor, "slipType");
                    final int _cursorIndexOfNoWebServerTerminalMode = CursorUtil.getColumnIndexOrThrow(_cursor, "no_webserver_terminal_mode");
                    final int _cursorIndexOfWorkplaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplaceId");
                    final int _cursorIndexOfIsWebServerMainTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_webserver_main_terminal");
                    // The loop adds one entity per row in cursor order; an empty table gives an
                    // empty list, never null.
                    final List<TerminalSettingEntity> _result = new ArrayList<TerminalSettingEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TerminalSettingEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpArtifactId;
                        if (_cursor.isNull(_cursorIndexOfArtifactId)) {
                            _tmpArtifactId = null;
                        } else {
                            _tmpArtifactId = _cursor.getString(_cursorIndexOfArtifactId);
                        }
                        final boolean _tmpIsDefault;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                        _tmpIsDefault = _tmp != 0;
                        final String _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                        }
                        final Map<String, String> _tmpSettings;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSettings)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfSettings);
                        }
                        _tmpSettings = DatabaseConverters.stringToSettings(_tmp_1);
                        final DeviceVendorInfo _tmpInfo;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfInfo)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfInfo);
                        }
                        _tmpInfo = DatabaseConverters.stringToInfo(_tmp_2);
                        final PrintSlipType _tmpSlipType;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfSlipType);
                        _tmpSlipType = TerminalSettingDaoImpl.stringToPrintSlipType(TerminalSettingDaoImpl.this, _tmp_3);
                        final boolean _tmpNoWebServerTerminalMode;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfNoWebServerTerminalMode);
                        _tmpNoWebServerTerminalMode = _tmp_4 != 0;
                        final Long _tmpWorkplaceId;
                        if (_cursor.isNull(_cursorIndexOfWorkplaceId)) {
                            _tmpWorkplaceId = null;
                        } else {
                            _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId);
                        }
                        final boolean _tmpIsWebServerMainTerminal;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsWebServerMainTerminal);
                        _tmpIsWebServerMainTerminal = _tmp_5 != 0;
                        _item = new TerminalSettingEntity(_tmpId,_tmpArtifactId,_tmpIsDefault,_tmpOrganizationId,_tmpSettings,_tmpInfo,_tmpSlipType,_tmpNoWebServerTerminalMode,_tmpWorkplaceId,_tmpIsWebServerMainTerminal);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query released here on both success and
                    // failure.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p0);
    }

    /**
     * Returns the first row of a workplace and artifact whose settings text matches both
     * typeMatcher and qrMatcher, or null; both patterns are used as given, so callers supply any %
     * wildcards.
     */
    @Override
    public Object findByWorkplaceArtifactAndQr(final long workplaceId,
                                               final String workplaceArtifact,
                                               final String typeMatcher,
                                               final String qrMatcher,
                                               Continuation<? super TerminalSettingEntity> p4) {
        // LIMIT 1 with no ORDER BY means that when several rows match, the one returned is
        // whichever the database yields first.
        final String _sql = "SELECT * FROM terminal_settings WHERE workplaceId = ? AND artifact_id = ? AND settings LIKE ? AND settings LIKE ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, workplaceId);
        _argIndex = 2;
        // Null arguments here bind SQL NULL, and both artifact_id = NULL and settings LIKE NULL
        // are never true, so any null argument makes the method resolve to null.
        if (workplaceArtifact == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, workplaceArtifact);
        }
        _argIndex = 3;
        if (typeMatcher == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, typeMatcher);
        }
        _argIndex = 4;
        if (qrMatcher == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, qrMatcher);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TerminalSettingEntity>() {
            @Override
            public TerminalSettingEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfArtifactId = CursorUtil.getColumnIndexOrThrow(_cursor, "artifact_id");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
                    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                    final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
                    final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
                    final int _cursorIndexOfSlipType = CursorUtil.getColumnIndexOrThrow(_cursor, "slipType");
                    final int _cursorIndexOfNoWebServerTerminalMode = CursorUtil.getColumnIndexOrThrow(_cursor, "no_webserver_terminal_mode");
                    final int _cursorIndexOfWorkplaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplaceId");
                    final int _cursorIndexOfIsWebServerMainTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_webserver_main_terminal");
                    final TerminalSettingEntity _result;
                    // LIMIT 1 means at most one row can come back, so a single moveToFirst covers
                    // every case.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpArtifactId;
                        if (_cursor.isNull(_cursorIndexOfArtifactId)) {
                            _tmpArtifactId = null;
                        } else {
                            _tmpArtifactId = _cursor.getString(_cursorIndexOfArtifactId);
                        }
                        final boolean _tmpIsDefault;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                        _tmpIsDefault = _tmp != 0;
                        final String _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                        }
                        final Map<String, String> _tmpSettings;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSettings)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfSettings);
                        }
                        _tmpSettings = DatabaseConverters.stringToSettings(_tmp_1);
                        final DeviceVendorInfo _tmpInfo;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfInfo)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfInfo);
                        }
                        _tmpInfo = DatabaseConverters.stringToInfo(_tmp_2);
                        final PrintSlipType _tmpSlipType;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfSlipType);
                        _tmpSlipType = TerminalSettingDaoImpl.stringToPrintSlipType(TerminalSettingDaoImpl.this, _tmp_3);
                        final boolean _tmpNoWebServerTerminalMode;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfNoWebServerTerminalMode);
                        _tmpNoWebServerTerminalMode = _tmp_4 != 0;
                        final Long _tmpWorkplaceId;
                        if (_cursor.isNull(_cursorIndexOfWorkplaceId)) {
                            _tmpWorkplaceId = null;
                        } else {
                            _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId);
                        }
                        final boolean _tmpIsWebServerMainTerminal;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsWebServerMainTerminal);
                        _tmpIsWebServerMainTerminal = _tmp_5 != 0;
                        _result = new TerminalSettingEntity(_tmpId,_tmpArtifactId,_tmpIsDefault,_tmpOrganizationId,_tmpSettings,_tmpInfo,_tmpSlipType,_tmpNoWebServerTerminalMode,_tmpWorkplaceId,_tmpIsWebServerMainTerminal);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p4);
    }

    /**
     * Only the workplace id varies: the artifact id and the settings pattern are fixed literals
     * bound below, so the method finds that workplace's row for one fixed artifact whose settings
     * contain one fixed QR_TYPE entry, or null.
     */
    @Override
    public Object getByWorkplaceArtifactAndType(final long workplaceId,
                                                Continuation<? super TerminalSettingEntity> p2) {
        // The query has no LIMIT; if several rows match, moveToFirst below takes the first one and
        // ignores the rest.
        final String _sql = "SELECT * FROM terminal_settings WHERE workplaceId = ? AND artifact_id = ? AND settings LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, workplaceId);
        _argIndex = 2;
        // The literal must equal artifact_id exactly, since = compares whole strings.
        _statement.bindString(_argIndex, "com.melrinia.cashdesk.desktop.plugin.terminal.nspk_sbp");
        _argIndex = 3;
        // The fragment is wrapped in % on both sides, so the QR_TYPE key and its value may appear
        // anywhere in the settings text, but only with exactly this quoting and no spaces around
        // the colon.
        _statement.bindString(_argIndex, "%"+"\"QR_TYPE\":\"Кассовая ссылка\""+"%");
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TerminalSettingEntity>() {
            @Override
            public TerminalSettingEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfArtifactId = CursorUtil.getColumnIndexOrThrow(_cursor, "artifact_id");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
                    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                    final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
                    final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
                    final int _cursorIndexOfSlipType = CursorUtil.getColumnIndexOrThrow(_cursor, "slipType");
                    final int _cursorIndexOfNoWebServerTerminalMode = CursorUtil.getColumnIndexOrThrow(_cursor, "no_webserver_terminal_mode");
                    final int _cursorIndexOfWorkplaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplaceId");
                    final int _cursorIndexOfIsWebServerMainTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_webserver_main_terminal");
                    final TerminalSettingEntity _result;
                    // An empty result resolves to null, just as in getById.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpArtifactId;
                        if (_cursor.isNull(_cursorIndexOfArtifactId)) {
                            _tmpArtifactId = null;
                        } else {
                            _tmpArtifactId = _cursor.getString(_cursorIndexOfArtifactId);
                        }
                        final boolean _tmpIsDefault;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                        _tmpIsDefault = _tmp != 0;
                        final String _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                        }
                        final Map<String, String> _tmpSettings;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSettings)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfSettings);
                        }
                        _tmpSettings = DatabaseConverters.stringToSettings(_tmp_1);
                        final DeviceVendorInfo _tmpInfo;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfInfo)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfInfo);
                        }
                        _tmpInfo = DatabaseConverters.stringToInfo(_tmp_2);
                        final PrintSlipType _tmpSlipType;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfSlipType);
                        _tmpSlipType = TerminalSettingDaoImpl.stringToPrintSlipType(TerminalSettingDaoImpl.this, _tmp_3);
                        final boolean _tmpNoWebServerTerminalMode;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfNoWebServerTerminalMode);
                        _tmpNoWebServerTerminalMode = _tmp_4 != 0;
                        final Long _tmpWorkplaceId;
                        if (_cursor.isNull(_cursorIndexOfWorkplaceId)) {
                            _tmpWorkplaceId = null;
                        } else {
                            _tmpWorkplaceId = _cursor.getLong(_cursorIndexOfWorkplaceId);
                        }
                        final boolean _tmpIsWebServerMainTerminal;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsWebServerMainTerminal);
                        _tmpIsWebServerMainTerminal = _tmp_5 != 0;
                        _result = new TerminalSettingEntity(_tmpId,_tmpArtifactId,_tmpIsDefault,_tmpOrganizationId,_tmpSettings,_tmpInfo,_tmpSlipType,_tmpNoWebServerTerminalMode,_tmpWorkplaceId,_tmpIsWebServerMainTerminal);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor and the pooled query are freed whether the mapping succeeds or
                    // throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p2);
    }
}
