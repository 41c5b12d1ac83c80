/*
 * Implements ValvotraOrderDao with Room for the valvotra_orders table, turning each call into a
 * suspending Room operation. Writes run through CoroutinesRoom.execute inside a transaction, using
 * the insert adapter, update adapter and shared delete statement built once in the constructor.
 * Reads bind their parameters on the calling thread, then run outside a transaction with a
 * cancellation signal. They map cursor rows to ValvotraOrderEntity or ValvotraShortReport, then
 * close the cursor and release the statement in finally. Status text and decimal text conversions
 * are shared by the read and write paths, so stored status text must round-trip through
 * statusToString and statusFromString.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraShortReport;
import app.db.converters.DatabaseConverters;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraOrderStatus;
import com.melrinia.cashdesk.android.db.entity.ValvotraOrderEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValvotraOrderDao_Impl implements ValvotraOrderDao {
    /**
     * Every operation runs against this database; the adapters and the delete statement are bound
     * to it too.
     */
    public final RoomDatabase database;
    /**
     * Writes a whole entity with INSERT OR REPLACE; built once and reused by every insert call.
     */
    public final ValvotraOrderInsertAdapter insertAdapter;
    /**
     * Rewrites every column of the row whose id equals the entity's id.
     */
    public final ValvotraOrderUpdateAdapter updateAdapter;
    /**
     * Shared DELETE statement; deleteById pairs each acquire with a release.
     */
    public final DeleteValvotraOrderStatement deleteStatement;

    /**
     * Converts money between BigDecimal and the text kept in the amount and refundAmount columns;
     * used by the reads below and by both inner adapters.
     */
    public final DatabaseConverters converter = new DatabaseConverters(0);

    public ValvotraOrderDao_Impl(final RoomDatabase database) {
        this.database = database;
        // Each write helper is bound to the same database the reads use.
        this.insertAdapter = new ValvotraOrderInsertAdapter(database);
        this.updateAdapter = new ValvotraOrderUpdateAdapter(database);
        this.deleteStatement = new DeleteValvotraOrderStatement(database);
    }

    /**
     * Resolves to the row id from insertAndReturnId. Because the SQL uses OR REPLACE, an entity
     * that clashes with an existing row on a unique key replaces that row instead of failing.
     */
    @Override
    public Object insert(final ValvotraOrderEntity valvotraOrderEntity, final Continuation<? super Long> $completion) {
        // true makes Room run the lambda inside a transaction.
        return CoroutinesRoom.execute(this.database, true, () -> {
            return ValvotraOrderDao_Impl.this.insertAdapter.insertAndReturnId(valvotraOrderEntity);
        }, $completion);
    }

    /**
     * Binds all columns plus the id for the WHERE clause and executes inside a transaction. The
     * count of changed rows is dropped, so updating an id that is not in the table still completes
     * with Unit.
     */
    @Override
    public Object update(final ValvotraOrderEntity valvotraOrderEntity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            ValvotraOrderDao_Impl.this.updateAdapter.handle(valvotraOrderEntity);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object deleteById(final String id, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            // acquire hands out the shared compiled statement; the release in the finally below
            // hands it back so later calls can reuse it.
            var _stmt = ValvotraOrderDao_Impl.this.deleteStatement.acquire();
            // A null id binds SQL NULL; since id = NULL is never true in SQL, such a call deletes
            // nothing.
            if (id == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, id);
            }
            // This transaction nests inside the one CoroutinesRoom.execute opened.
            // setTransactionSuccessful must run before endTransaction; if executeUpdateDelete
            // throws, success is never marked and the delete is rolled back.
            ValvotraOrderDao_Impl.this.database.beginTransaction();
            try {
                // The number of rows removed is ignored, so deleting an absent id is not an error.
                _stmt.executeUpdateDelete();
                ValvotraOrderDao_Impl.this.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                ValvotraOrderDao_Impl.this.database.endTransaction();
                ValvotraOrderDao_Impl.this.deleteStatement.release(_stmt);
            }
        }, $completion);
    }

    /**
     * Resolves to the single order with this id, or to null when no row matches. The statement is
     * bound here, before execution, and released inside the callable's finally block once the
     * cursor is closed.
     */
    @Override
    public Object getOrderById(final String id, final Continuation<? super ValvotraOrderEntity> $completion) {
        // The placeholder count given to acquire, 1, must equal the number of ? in this SQL.
        final var _sql = "SELECT * FROM valvotra_orders WHERE id = ?";
        final var _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // false means the read runs without a transaction; the cancellation signal lets a
        // cancelled coroutine stop the running query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(),
                () -> {
                    final var _cursor = DBUtil.query(ValvotraOrderDao_Impl.this.database,
                            _statement, false, null);
                    try {
                        // Column names must match the table exactly, including their case style,
                        // such as organization_id beside terminalId; a missing column throws.
                        final var _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final var _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "organization_id");
                        final var _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                        final var _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "terminalId");
                        final var _cursorIndexOfSubPartnerLogin = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "subPartnerLogin");
                        final var _cursorIndexOfRedirectUrl = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "redirectUrl");
                        final var _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final var _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                        final var _cursorIndexOfRefundDate = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "refundDate");
                        final var _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                        final var _cursorIndexOfRefundAmount = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "refundAmount");
                        ValvotraOrderEntity _result = null;
                        // Only the first row is read, and any further rows are ignored.
                        if (_cursor.moveToFirst()) {
                            String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            String _tmpOrganizationId;
                            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                                _tmpOrganizationId = null;
                            } else {
                                _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                            }
                            String _tmpUuid;
                            if (_cursor.isNull(_cursorIndexOfUuid)) {
                                _tmpUuid = null;
                            } else {
                                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                            }
                            String _tmpTerminalId;
                            if (_cursor.isNull(_cursorIndexOfTerminalId)) {
                                _tmpTerminalId = null;
                            } else {
                                _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                            }
                            String _tmpSubPartnerLogin;
                            if (_cursor.isNull(_cursorIndexOfSubPartnerLogin)) {
                                _tmpSubPartnerLogin = null;
                            } else {
                                _tmpSubPartnerLogin = _cursor.getString(_cursorIndexOfSubPartnerLogin);
                            }
                            String _tmpRedirectUrl;
                            if (_cursor.isNull(_cursorIndexOfRedirectUrl)) {
                                _tmpRedirectUrl = null;
                            } else {
                                _tmpRedirectUrl = _cursor.getString(_cursorIndexOfRedirectUrl);
                            }
                            // status is read without a null check, so NULL gives a null status.
                            // Text outside the seven known names makes statusFromString throw
                            // IllegalArgumentException, which fails the lookup once the finally
                            // block has cleaned up.
                            final ValvotraOrderStatus _tmpStatus = statusFromString(_cursor.getString(_cursorIndexOfStatus));
                            // date is a primitive long read without a null check; refundDate below
                            // is nullable and keeps NULL as null.
                            final long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                            Long _tmpRefundDate;
                            if (_cursor.isNull(_cursorIndexOfRefundDate)) {
                                _tmpRefundDate = null;
                            } else {
                                _tmpRefundDate = _cursor.getLong(_cursorIndexOfRefundDate);
                            }
                            String _tmpAmount;
                            if (_cursor.isNull(_cursorIndexOfAmount)) {
                                _tmpAmount = null;
                            } else {
                                _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                            }
                            // Both money columns are text; the shared converter turns each into a
                            // BigDecimal, and a NULL column passes null to it.
                            BigDecimal _tmpAmount_1 = converter.stringToDecimal(_tmpAmount);
                            String _tmpRefundAmount;
                            if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
                                _tmpRefundAmount = null;
                            } else {
                                _tmpRefundAmount = _cursor.getString(_cursorIndexOfRefundAmount);
                            }
                            final BigDecimal _tmpRefundAmount_1 = converter.stringToDecimal(_tmpRefundAmount);
                            // Constructor order is id, organization, uuid, terminal, sub-partner
                            // login, redirect URL, status, date, refund date, amount, refund
                            // amount; every entity read in this class uses it.
                            _result = new ValvotraOrderEntity(_tmpId, _tmpOrganizationId, _tmpUuid, _tmpTerminalId, _tmpSubPartnerLogin, _tmpRedirectUrl, _tmpStatus, _tmpDate, _tmpRefundDate, _tmpAmount_1, _tmpRefundAmount_1);
                        } else {
                            _result = null;
                        }
                        return _result;
                    } finally {
                        // Runs whether mapping succeeds or throws, so neither the cursor nor the
                        // pooled statement is left open.
                        _cursor.close();
                        _statement.release();
                    }
                }, $completion);
    }

    /**
     * Same SQL, binding, row mapping and null-when-absent result as getOrderById, so a change to
     * the column mapping has to be made in both.
     */
    @Override
    public Object findOrderById(final String id, final Continuation<? super ValvotraOrderEntity> $completion) {
        final var _sql = "SELECT * FROM valvotra_orders WHERE id = ?";
        final var _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(),
                () -> {
                    final var _cursor = DBUtil.query(ValvotraOrderDao_Impl.this.database,
                            _statement, false, null);
                    try {
                        final var _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final var _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "organization_id");
                        final var _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                        final var _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "terminalId");
                        final var _cursorIndexOfSubPartnerLogin = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "subPartnerLogin");
                        final var _cursorIndexOfRedirectUrl = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "redirectUrl");
                        final var _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final var _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                        final var _cursorIndexOfRefundDate = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "refundDate");
                        final var _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                        final var _cursorIndexOfRefundAmount = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "refundAmount");
                        ValvotraOrderEntity _result = null;
                        // As above, a second matching row, if any, is never read.
                        if (_cursor.moveToFirst()) {
                            String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            String _tmpOrganizationId;
                            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                                _tmpOrganizationId = null;
                            } else {
                                _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                            }
                            String _tmpUuid;
                            if (_cursor.isNull(_cursorIndexOfUuid)) {
                                _tmpUuid = null;
                            } else {
                                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                            }
                            String _tmpTerminalId;
                            if (_cursor.isNull(_cursorIndexOfTerminalId)) {
                                _tmpTerminalId = null;
                            } else {
                                _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                            }
                            String _tmpSubPartnerLogin;
                            if (_cursor.isNull(_cursorIndexOfSubPartnerLogin)) {
                                _tmpSubPartnerLogin = null;
                            } else {
                                _tmpSubPartnerLogin = _cursor.getString(_cursorIndexOfSubPartnerLogin);
                            }
                            String _tmpRedirectUrl;
                            if (_cursor.isNull(_cursorIndexOfRedirectUrl)) {
                                _tmpRedirectUrl = null;
                            } else {
                                _tmpRedirectUrl = _cursor.getString(_cursorIndexOfRedirectUrl);
                            }
                            // Unknown status text throws here exactly as in getOrderById.
                            final ValvotraOrderStatus _tmpStatus = statusFromString(_cursor.getString(_cursorIndexOfStatus));
                            final long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                            Long _tmpRefundDate;
                            if (_cursor.isNull(_cursorIndexOfRefundDate)) {
                                _tmpRefundDate = null;
                            } else {
                                _tmpRefundDate = _cursor.getLong(_cursorIndexOfRefundDate);
                            }
                            String _tmpAmount;
                            if (_cursor.isNull(_cursorIndexOfAmount)) {
                                _tmpAmount = null;
                            } else {
                                _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                            }
                            BigDecimal _tmpAmount_1 = converter.stringToDecimal(_tmpAmount);
                            String _tmpRefundAmount;
                            if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
                                _tmpRefundAmount = null;
                            } else {
                                _tmpRefundAmount = _cursor.getString(_cursorIndexOfRefundAmount);
                            }
                            final BigDecimal _tmpRefundAmount_1 = converter.stringToDecimal(_tmpRefundAmount);
                            _result = new ValvotraOrderEntity(_tmpId, _tmpOrganizationId, _tmpUuid, _tmpTerminalId, _tmpSubPartnerLogin, _tmpRedirectUrl, _tmpStatus, _tmpDate, _tmpRefundDate, _tmpAmount_1, _tmpRefundAmount_1);
                        } else {
                            _result = null;
                        }
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                }, $completion);
    }

    /**
     * Resolves to a one-row report for one organization over the inclusive range from..to. The
     * completed figures cover COMPLETED orders dated in range, plus REFUNDED orders whose date and
     * refundDate both fall in range, so a sale refunded within the same period still counts as a
     * sale. The refunded figures cover REFUNDED orders whose refundDate is in range and sum
     * refundAmount, not amount.
     */
    @Override
    public Object getOrdersSummary(final long from, final long to, final String organizationId,
                                   final Continuation<? super com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraShortReport> $completion) {
        // Example with from = 100 and to = 200. A COMPLETED order dated 150 adds 1 and its amount
        // to the completed figures. A REFUNDED order dated 150 and refunded at 180 adds its amount
        // to the completed sum and its refundAmount to the refunded sum. A REFUNDED order dated 50
        // and refunded at 180 adds only to the refunded figures. BETWEEN includes both ends, so a
        // date of exactly 200 counts.
        final var _sql = "\n" +
                "        SELECT\n" +
                "            COUNT(DISTINCT CASE WHEN status = 'COMPLETED' AND date BETWEEN ? AND ? THEN id END) +\n" +
                "            COUNT(DISTINCT CASE WHEN status = 'REFUNDED' AND date BETWEEN ? AND ? AND refundDate BETWEEN ? AND ? THEN id END) AS completedOrdersCount,\n" +
                "            COALESCE(SUM(CASE WHEN status = 'COMPLETED' AND date BETWEEN ? AND ? THEN amount ELSE 0 END), 0) +\n" +
                "            COALESCE(SUM(CASE WHEN status = 'REFUNDED' AND date BETWEEN ? AND ? AND refundDate BETWEEN ? AND ? THEN amount ELSE 0 END), 0) AS completedOrdersSum,\n" +
                "            COUNT(DISTINCT CASE WHEN status = 'REFUNDED' AND refundDate BETWEEN ? AND ? THEN id END) AS refundedOrdersCount,\n" +
                "            COALESCE(SUM(CASE WHEN status = 'REFUNDED' AND refundDate BETWEEN ? AND ? THEN refundAmount ELSE 0 END), 0) AS refundedOrdersSum\n" +
                "        FROM valvotra_orders\n" +
                "        WHERE organization_id = ? \n" +
                "        AND ((status = 'COMPLETED' AND date BETWEEN ? AND ?)\n" +
                "        OR (status = 'REFUNDED' AND refundDate BETWEEN ? AND ?))\n" +
                "    ";
        // There are 21 placeholders: eight from/to pairs in the SELECT list at positions 1 to 16,
        // organizationId at 17, then two more pairs in WHERE. The binds below follow the order the
        // placeholders appear in the text, so reordering the SQL means renumbering every bind.
        final var _statement = RoomSQLiteQuery.acquire(_sql, 21);
        int _argIndex = 1;
        // Odd positions 1 to 15 take from and even positions 2 to 16 take to, following the
        // BETWEEN clauses of the four SELECT expressions in turn.
        _statement.bindLong(_argIndex, from);
        _argIndex = 2;
        _statement.bindLong(_argIndex, to);
        _argIndex = 3;
        _statement.bindLong(_argIndex, from);
        _argIndex = 4;
        _statement.bindLong(_argIndex, to);
        _argIndex = 5;
        _statement.bindLong(_argIndex, from);
        _argIndex = 6;
        _statement.bindLong(_argIndex, to);
        _argIndex = 7;
        _statement.bindLong(_argIndex, from);
        _argIndex = 8;
        _statement.bindLong(_argIndex, to);
        _argIndex = 9;
        _statement.bindLong(_argIndex, from);
        _argIndex = 10;
        _statement.bindLong(_argIndex, to);
        _argIndex = 11;
        _statement.bindLong(_argIndex, from);
        _argIndex = 12;
        _statement.bindLong(_argIndex, to);
        _argIndex = 13;
        _statement.bindLong(_argIndex, from);
        _argIndex = 14;
        _statement.bindLong(_argIndex, to);
        _argIndex = 15;
        _statement.bindLong(_argIndex, from);
        _argIndex = 16;
        _statement.bindLong(_argIndex, to);
        _argIndex = 17;
        // A null organizationId binds NULL, and organization_id = NULL matches no row, so the
        // report then shows zero counts and zero sums.
        if (organizationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, organizationId);
        }
        // Positions 18 to 21 are the WHERE range checks: first the COMPLETED date pair, then the
        // REFUNDED refundDate pair.
        _argIndex = 18;
        _statement.bindLong(_argIndex, from);
        _argIndex = 19;
        _statement.bindLong(_argIndex, to);
        _argIndex = 20;
        _statement.bindLong(_argIndex, from);
        _argIndex = 21;
        _statement.bindLong(_argIndex, to);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(),
                () -> {
                    final var _cursor = DBUtil.query(ValvotraOrderDao_Impl.this.database,
                            _statement, false, null);
                    try {
                        // The aggregate columns are read by fixed position in SELECT-list order,
                        // not by name; reordering the SELECT expressions would swap report fields
                        // without any error.
                        final var _cursorIndexOfCompletedOrdersCount = 0;
                        final var _cursorIndexOfCompletedOrdersSum = 1;
                        final var _cursorIndexOfRefundedOrdersCount = 2;
                        final var _cursorIndexOfRefundedOrdersSum = 3;
                        ValvotraShortReport _result = null;
                        // An aggregate query without GROUP BY returns exactly one row even when
                        // nothing matches, so the counts then read 0 and the COALESCE-wrapped sums
                        // read 0.
                        if (_cursor.moveToFirst()) {
                            final int _tmpCompletedOrdersCount;
                            _tmpCompletedOrdersCount = _cursor.getInt(_cursorIndexOfCompletedOrdersCount);
                            // The amount columns hold text, which SUM adds as numbers; the total
                            // is read back as text and parsed by the converter into a BigDecimal.
                            String _tmpCompletedOrdersSum;
                            if (_cursor.isNull(_cursorIndexOfCompletedOrdersSum)) {
                                _tmpCompletedOrdersSum = null;
                            } else {
                                _tmpCompletedOrdersSum = _cursor.getString(_cursorIndexOfCompletedOrdersSum);
                            }
                            final BigDecimal _tmpCompletedOrdersSum_1 = converter.stringToDecimal(_tmpCompletedOrdersSum);
                            final int _tmpRefundedOrdersCount;
                            _tmpRefundedOrdersCount = _cursor.getInt(_cursorIndexOfRefundedOrdersCount);
                            String _tmpRefundedOrdersSum;
                            if (_cursor.isNull(_cursorIndexOfRefundedOrdersSum)) {
                                _tmpRefundedOrdersSum = null;
                            } else {
                                _tmpRefundedOrdersSum = _cursor.getString(_cursorIndexOfRefundedOrdersSum);
                            }
                            final BigDecimal _tmpRefundedOrdersSum_1 = converter.stringToDecimal(_tmpRefundedOrdersSum);
                            // Constructor order is completed count, completed sum, refunded count,
                            // refunded sum.
                            _result = new ValvotraShortReport(_tmpCompletedOrdersCount, _tmpCompletedOrdersSum_1, _tmpRefundedOrdersCount, _tmpRefundedOrdersSum_1);
                        } else {
                            _result = null;
                        }
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                }, $completion);
    }

    /**
     * Lists the orders the summary's WHERE clause selects: COMPLETED ones dated in from..to and
     * REFUNDED ones whose refundDate is in from..to, both ends inclusive. A REFUNDED order is
     * chosen by refund date alone, so one dated before from but refunded inside the range is
     * listed. No ORDER BY is given, so SQLite decides the row order.
     */
    @Override
    public Object findOrdersByPeriod(final long from, final long to, final String organizationId,
                                     final Continuation<? super List<ValvotraOrderEntity>> $completion) {
        final var _sql = "\n" +
                "        SELECT * FROM valvotra_orders\n" +
                "        WHERE organization_id = ?\n" +
                "        AND ((status = 'COMPLETED' AND date BETWEEN ? AND ?)\n" +
                "        OR (status = 'REFUNDED' AND refundDate BETWEEN ? AND ?))\n" +
                "    ";
        // There are five placeholders: organizationId first, then the COMPLETED date pair, then
        // the REFUNDED refundDate pair.
        final var _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // A null organizationId binds NULL; since organization_id = NULL is never true, the result
        // is then an empty list.
        if (organizationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, organizationId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, from);
        _argIndex = 3;
        _statement.bindLong(_argIndex, to);
        _argIndex = 4;
        _statement.bindLong(_argIndex, from);
        _argIndex = 5;
        _statement.bindLong(_argIndex, to);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(),
                () -> {
                    final var _cursor = DBUtil.query(ValvotraOrderDao_Impl.this.database,
                            _statement, false, null);
                    try {
                        final var _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final var _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "organization_id");
                        final var _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                        final var _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "terminalId");
                        final var _cursorIndexOfSubPartnerLogin = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "subPartnerLogin");
                        final var _cursorIndexOfRedirectUrl = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "redirectUrl");
                        final var _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final var _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                        final var _cursorIndexOfRefundDate = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "refundDate");
                        final var _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                        final var _cursorIndexOfRefundAmount = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "refundAmount");
                        // Sized to the cursor's row count; an empty result gives an empty list,
                        // not null.
                        final List<ValvotraOrderEntity> _result = new ArrayList<ValvotraOrderEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final ValvotraOrderEntity _item;
                            String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            String _tmpOrganizationId;
                            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                                _tmpOrganizationId = null;
                            } else {
                                _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                            }
                            String _tmpUuid;
                            if (_cursor.isNull(_cursorIndexOfUuid)) {
                                _tmpUuid = null;
                            } else {
                                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                            }
                            String _tmpTerminalId;
                            if (_cursor.isNull(_cursorIndexOfTerminalId)) {
                                _tmpTerminalId = null;
                            } else {
                                _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                            }
                            String _tmpSubPartnerLogin;
                            if (_cursor.isNull(_cursorIndexOfSubPartnerLogin)) {
                                _tmpSubPartnerLogin = null;
                            } else {
                                _tmpSubPartnerLogin = _cursor.getString(_cursorIndexOfSubPartnerLogin);
                            }
                            String _tmpRedirectUrl;
                            if (_cursor.isNull(_cursorIndexOfRedirectUrl)) {
                                _tmpRedirectUrl = null;
                            } else {
                                _tmpRedirectUrl = _cursor.getString(_cursorIndexOfRedirectUrl);
                            }
                            // Status mapping works as in getOrderById: unknown text throws and
                            // fails the whole list.
                            final ValvotraOrderStatus _tmpStatus = statusFromString(_cursor.getString(_cursorIndexOfStatus));
                            final long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                            Long _tmpRefundDate;
                            if (_cursor.isNull(_cursorIndexOfRefundDate)) {
                                _tmpRefundDate = null;
                            } else {
                                _tmpRefundDate = _cursor.getLong(_cursorIndexOfRefundDate);
                            }
                            String _tmpAmount;
                            if (_cursor.isNull(_cursorIndexOfAmount)) {
                                _tmpAmount = null;
                            } else {
                                _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                            }
                            BigDecimal _tmpAmount_1 = converter.stringToDecimal(_tmpAmount);
                            String _tmpRefundAmount;
                            if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
                                _tmpRefundAmount = null;
                            } else {
                                _tmpRefundAmount = _cursor.getString(_cursorIndexOfRefundAmount);
                            }
                            final BigDecimal _tmpRefundAmount_1 = converter.stringToDecimal(_tmpRefundAmount);
                            _item = new ValvotraOrderEntity(_tmpId, _tmpOrganizationId, _tmpUuid, _tmpTerminalId, _tmpSubPartnerLogin, _tmpRedirectUrl, _tmpStatus, _tmpDate, _tmpRefundDate, _tmpAmount_1, _tmpRefundAmount_1);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                }, $completion);
    }

    /**
     * Maps each status to its exact constant name, the same text statusFromString accepts and the
     * summary SQL compares with 'COMPLETED' and 'REFUNDED'; null maps to null. The default branch
     * throws for any constant not listed, so a status added to the enum must be added here before
     * it can be stored.
     */
    public String statusToString(final ValvotraOrderStatus value) {
        if (value == null) {
            return null;
        } else {
            return switch (value) {
                case CREATED -> "CREATED";
                case SCORING -> "SCORING";
                case REJECTED -> "REJECTED";
                case APPROVED -> "APPROVED";
                case CANCELLED -> "CANCELLED";
                case REFUNDED -> "REFUNDED";
                case COMPLETED -> "COMPLETED";
                default ->
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
            };
        }
    }

    /**
     * Inverse of statusToString, with null text giving a null status. Matching is case-sensitive,
     * so 'completed' throws IllegalArgumentException rather than mapping to COMPLETED.
     */
    public ValvotraOrderStatus statusFromString(final String value) {
        if (value == null) {
            return null;
        } else {
            return switch (value) {
                case "CREATED" -> ValvotraOrderStatus.CREATED;
                case "SCORING" -> ValvotraOrderStatus.SCORING;
                case "REJECTED" -> ValvotraOrderStatus.REJECTED;
                case "APPROVED" -> ValvotraOrderStatus.APPROVED;
                case "CANCELLED" -> ValvotraOrderStatus.CANCELLED;
                case "REFUNDED" -> ValvotraOrderStatus.REFUNDED;
                case "COMPLETED" -> ValvotraOrderStatus.COMPLETED;
                default ->
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            };
        }
    }

    /**
     * An inner, non-static class, so bind can reach the outer converter and statusToString; it
     * fills the eleven placeholders in column order.
     */
    class ValvotraOrderInsertAdapter extends EntityInsertionAdapter<ValvotraOrderEntity> {
        ValvotraOrderInsertAdapter(final RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // OR REPLACE: a row that conflicts on a unique or primary key is removed and the new
            // row is inserted in its place, instead of the insert failing.
            return "INSERT OR REPLACE INTO `valvotra_orders` (`id`,`organization_id`,`uuid`,`terminalId`,`subPartnerLogin`,`redirectUrl`,`status`,`date`,`refundDate`,`amount`,`refundAmount`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(final SupportSQLiteStatement statement, final ValvotraOrderEntity value) {
            if (value.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, value.getId());
            }
            if (value.getOrganizationId() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, value.getOrganizationId());
            }
            if (value.getUuid() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, value.getUuid());
            }
            if (value.getTerminalId() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, value.getTerminalId());
            }
            if (value.getSubPartnerLogin() == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, value.getSubPartnerLogin());
            }
            if (value.getRedirectUrl() == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, value.getRedirectUrl());
            }
            if (value.getStatus() == null) {
                statement.bindNull(7);
            } else {
                // Status is stored as its name text; the null check above means statusToString is
                // never handed null here.
                statement.bindString(7, statusToString(value.getStatus()));
            }
            statement.bindLong(8, value.getDate());
            if (value.getRefundDate() == null) {
                statement.bindNull(9);
            } else {
                statement.bindLong(9, value.getRefundDate());
            }
            // Money goes through decimalToString and is stored as text; a null result binds NULL.
            final var _tmp = converter.decimalToString(value.getAmount());
            if (_tmp == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, _tmp);
            }
            final var _tmp_1 = converter.decimalToString(value.getRefundAmount());
            if (_tmp_1 == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, _tmp_1);
            }
        }
    }

    /**
     * Updates by id and writes every column, id included; because position 12 repeats the same id,
     * the key itself does not change.
     */
    class ValvotraOrderUpdateAdapter extends EntityDeletionOrUpdateAdapter<ValvotraOrderEntity> {
        ValvotraOrderUpdateAdapter(final RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // OR ABORT: a constraint violation undoes this statement's changes and the error
            // propagates out of update.
            return "UPDATE OR ABORT `valvotra_orders` SET `id` = ?,`organization_id` = ?,`uuid` = ?,`terminalId` = ?,`subPartnerLogin` = ?,`redirectUrl` = ?,`status` = ?,`date` = ?,`refundDate` = ?,`amount` = ?,`refundAmount` = ? WHERE `id` = ?";
        }

        @Override
        public void bind(final SupportSQLiteStatement statement, final ValvotraOrderEntity value) {
            if (value.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, value.getId());
            }
            if (value.getOrganizationId() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, value.getOrganizationId());
            }
            if (value.getUuid() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, value.getUuid());
            }
            if (value.getTerminalId() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, value.getTerminalId());
            }
            if (value.getSubPartnerLogin() == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, value.getSubPartnerLogin());
            }
            if (value.getRedirectUrl() == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, value.getRedirectUrl());
            }
            if (value.getStatus() == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, statusToString(value.getStatus()));
            }
            statement.bindLong(8, value.getDate());
            if (value.getRefundDate() == null) {
                statement.bindNull(9);
            } else {
                statement.bindLong(9, value.getRefundDate());
            }
            final var _tmp = converter.decimalToString(value.getAmount());
            if (_tmp == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, _tmp);
            }
            final var _tmp_1 = converter.decimalToString(value.getRefundAmount());
            if (_tmp_1 == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, _tmp_1);
            }
            // Position 12 fills WHERE id = ?; a null id binds NULL, which matches no row, so
            // nothing is updated.
            if (value.getId() == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, value.getId());
            }
        }
    }
}
