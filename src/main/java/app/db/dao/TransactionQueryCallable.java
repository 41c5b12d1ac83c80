/*
 * Runs a prepared Room query over transaction records and turns each cursor row into a
 * TransactionEntity, collected in a list sized from the cursor's row count. Column positions are
 * looked up by name once. Per row, nullable text columns are guarded with isNull, the amount text
 * becomes a BigDecimal through DatabaseConverters, and the terminal type is parsed with the app's
 * shared Gson instance. The cursor is closed and the query released in finally, whether mapping
 * succeeds or throws.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import com.melrinia.cashdesk.android.core.ExtensionsKt;
import com.melrinia.cashdesk.android.core.enums.TerminalType;
import com.melrinia.cashdesk.android.db.entity.TransactionEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TransactionQueryCallable implements Callable {
    public final TransactionDaoImpl dao;
    public final RoomSQLiteQuery query;

    public TransactionQueryCallable(TransactionDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        // The false flag skips Room's cursor copy and the null passes no cancellation signal, so
        // mapping reads directly from this cursor.
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // If the query omits any of these nine column names, the lookup throws before any row
            // is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfCardReaderProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "card_reader_provider");
            final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_id");
            final int _cursorIndexOfSlip = CursorUtil.getColumnIndexOrThrow(_cursor, "slip");
            final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminal_id");
            final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
            final int _cursorIndexOfTransactionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_time");
            final int _cursorIndexOfTerminalType = CursorUtil.getColumnIndexOrThrow(_cursor, "terminal_type");
            // With no matching rows the loop never runs, and an empty list is returned.
            final List<TransactionEntity> _result = new ArrayList<TransactionEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TransactionEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final BigDecimal _tmpAmount;
                final String _tmp;
                // Reading the amount as a string rather than a double keeps it out of floating
                // point before the converter builds the BigDecimal. A NULL amount reaches the
                // converter as null.
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAmount);
                }
                _tmpAmount = DatabaseConverters.toBigDecimal(_tmp);
                final String _tmpCardReaderProvider;
                if (_cursor.isNull(_cursorIndexOfCardReaderProvider)) {
                    _tmpCardReaderProvider = null;
                } else {
                    _tmpCardReaderProvider = _cursor.getString(_cursorIndexOfCardReaderProvider);
                }
                final long _tmpReceiptId;
                // receipt_id and transaction_time are read as primitive longs without an isNull
                // check, so the entity treats both columns as always present.
                _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
                final String _tmpSlip;
                if (_cursor.isNull(_cursorIndexOfSlip)) {
                    _tmpSlip = null;
                } else {
                    _tmpSlip = _cursor.getString(_cursorIndexOfSlip);
                }
                final String _tmpTerminalId;
                if (_cursor.isNull(_cursorIndexOfTerminalId)) {
                    _tmpTerminalId = null;
                } else {
                    _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId);
                }
                final String _tmpTransactionId;
                if (_cursor.isNull(_cursorIndexOfTransactionId)) {
                    _tmpTransactionId = null;
                } else {
                    _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
                }
                final long _tmpTransactionTime;
                _tmpTransactionTime = _cursor.getLong(_cursorIndexOfTransactionTime);
                final TerminalType _tmpTerminalType;
                final String _tmp_1;
                // Gson's fromJson returns null for null input, so a NULL terminal_type column
                // yields a null TerminalType rather than an exception.
                if (_cursor.isNull(_cursorIndexOfTerminalType)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfTerminalType);
                }
                // the terminal type column holds JSON
                _tmpTerminalType = ExtensionsKt.getGson().fromJson(_tmp_1, TerminalType.class);
                // Constructor arguments are positional and must follow the entity's parameter
                // order: id, amount, provider, receipt, slip, terminal id, transaction id, time,
                // type.
                _item = new TransactionEntity(_tmpId,_tmpAmount,_tmpCardReaderProvider,_tmpReceiptId,_tmpSlip,_tmpTerminalId,_tmpTransactionId,_tmpTransactionTime,_tmpTerminalType);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed first and the query released second. Both happen even if a
            // conversion or Gson parse throws midway.
            _cursor.close();
            query.release();
        }
    }
}
