/*
 * Runs a receipts query against the database held by a ReceiptDaoImpl and turns every result row
 * into a ReceiptContainerEntity. call() opens a cursor, looks up each column index by name once,
 * and then walks the rows. Nullable columns are read behind an isNull check. Serialized text
 * columns go through ReceiptConverter, DatabaseConverters or the dao's failed-marks converter,
 * enum columns through the dao's string-to-enum helpers, and integer flags become booleans.
 * Whether mapping succeeds or throws, the cursor is closed and the RoomSQLiteQuery released in a
 * finally block.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo;
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt;
import com.melrinia.cashdesk.android.core.utm.Utm;
import com.melrinia.cashdesk.android.core.utm.UtmInfo;
import com.melrinia.cashdesk.android.db.converters.ReceiptConverter;


import java.util.concurrent.Callable;

/**
 * As a Callable, the read happens only when call() is invoked, and the object can be handed to any
 * code that runs Callables.
 */
public final class ReceiptTradeObjectQuery implements Callable {
  /**
   * Bound by the caller before call() and released in call()'s finally block, so one instance
   * serves one call.
   */
  public final RoomSQLiteQuery query;
  /**
   * Source of the database handle, the converters and the enum helpers used while mapping rows.
   */
  public final ReceiptDaoImpl dao;

  public ReceiptTradeObjectQuery(ReceiptDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Object call() throws Exception {
    // false means the cursor is read directly rather than copied first, and null means no
    // cancellation signal can stop the read.
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      // getColumnIndexOrThrow throws when a column is absent. A query must therefore select every
      // receipts column listed here, and a missing column fails before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCashierToken = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier_token");
      final int _cursorIndexOfCashierFio = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier_fio");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfOriginalId = CursorUtil.getColumnIndexOrThrow(_cursor, "original_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfTradeObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id");
      final int _cursorIndexOfOnlineOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "online_order_id");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final int _cursorIndexOfReceiptHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_history");
      final int _cursorIndexOfObvimexInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "obvimex_info");
      final int _cursorIndexOfTransactionInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_info");
      final int _cursorIndexOfLoyaltyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "loyalty_info");
      final int _cursorIndexOfLoyaltyForPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "loyalty_for_print");
      final int _cursorIndexOfInternalSession = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_session");
      final int _cursorIndexOfUtmInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "utm_info");
      final int _cursorIndexOfUtm = CursorUtil.getColumnIndexOrThrow(_cursor, "utm");
      final int _cursorIndexOfOrderAction = CursorUtil.getColumnIndexOrThrow(_cursor, "order_action");
      final int _cursorIndexOfSyncId = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_id");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
      final int _cursorIndexOfMainPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "main_payment_id");
      final int _cursorIndexOfMainReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "main_receipt_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "changed");
      final int _cursorIndexOfPrintReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "printReceipt");
      final int _cursorIndexOfFailedMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "failed_marks");
      final int _cursorIndexOfValvotraOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "valvotra_order_id");
      final int _cursorIndexOfIsFiscalizedForHoReCa = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fiscalized_for_HoReCa");
      final int _cursorIndexOfIsPaidForHoReCa = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid_for_HoReCa");
      final int _cursorIndexOfCreatedForHoReCa = CursorUtil.getColumnIndexOrThrow(_cursor, "created_for_HoReCa");
      final int _cursorIndexOfIsFiscalizedWithoutChangeForHoReCa = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fiscalized_without_change_for_HoReCa");
      final int _cursorIndexOfReturnedPaymentForRejected = CursorUtil.getColumnIndexOrThrow(_cursor, "returned_payment_for_rejected");
      // The list is sized to the row count up front. A query with zero rows returns an empty list,
      // not null.
      final java.util.List<com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity> _result = new java.util.ArrayList<com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row exactly once and stops
      // after the last.
      while(_cursor.moveToNext()) {
        final com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity _item;
        final long _tmpId;
        // id, like created and changed further down, is read straight into a primitive long with
        // no null check. The nullable columns that follow are handled differently.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final java.lang.String _tmpUid;
        // Each nullable column follows this pattern: a SQL NULL becomes a Java null instead of
        // whatever getString or getLong would return for it.
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final java.lang.String _tmpCashierToken;
        if (_cursor.isNull(_cursorIndexOfCashierToken)) {
          _tmpCashierToken = null;
        } else {
          _tmpCashierToken = _cursor.getString(_cursorIndexOfCashierToken);
        }
        final java.lang.String _tmpCashierFio;
        if (_cursor.isNull(_cursorIndexOfCashierFio)) {
          _tmpCashierFio = null;
        } else {
          _tmpCashierFio = _cursor.getString(_cursorIndexOfCashierFio);
        }
        final com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus _tmpStatus;
        // The status text is passed to the dao's helper without a null check. The helper decides
        // how a stored name maps to a ReceiptStatus constant.
        _tmpStatus = ReceiptDaoImpl.__ReceiptStatus_stringToEnum(dao, _cursor.getString(_cursorIndexOfStatus));
        final java.lang.Long _tmpOriginalId;
        if (_cursor.isNull(_cursorIndexOfOriginalId)) {
          _tmpOriginalId = null;
        } else {
          _tmpOriginalId = _cursor.getLong(_cursorIndexOfOriginalId);
        }
        final java.lang.String _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        final java.lang.String _tmpTradeObjectId;
        if (_cursor.isNull(_cursorIndexOfTradeObjectId)) {
          _tmpTradeObjectId = null;
        } else {
          _tmpTradeObjectId = _cursor.getString(_cursorIndexOfTradeObjectId);
        }
        final java.lang.Long _tmpOnlineOrderId;
        if (_cursor.isNull(_cursorIndexOfOnlineOrderId)) {
          _tmpOnlineOrderId = null;
        } else {
          _tmpOnlineOrderId = _cursor.getLong(_cursorIndexOfOnlineOrderId);
        }
        final Receipt _tmpReceipt;
        final java.lang.String _tmp;
        if (_cursor.isNull(_cursorIndexOfReceipt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfReceipt);
        }
        // Dereferences the converter field so that a missing converter fails here with a
        // NullPointerException. The conversion itself is a static call on the column text, which
        // may be null.
        dao.receiptConverter.getClass();
        _tmpReceipt = ReceiptConverter.receiptFromString(_tmp);
        final java.util.List _tmpReceiptHistory;
        final java.lang.String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfReceiptHistory)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfReceiptHistory);
        }
        // The history column decodes to a raw List through a static ReceiptConverter method. A
        // null column is passed on as null input.
        _tmpReceiptHistory = ReceiptConverter.receiptHistoryListFromString(_tmp_1);
        final com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo _tmpObvimexInfo;
        final java.lang.String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfObvimexInfo)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfObvimexInfo);
        }
        // obvimex_info has its own static decoder. As with the other serialized columns, the
        // decoder alone decides what a null input yields.
        _tmpObvimexInfo = ReceiptConverter.obvimexInfoFromString(_tmp_2);
        final TransactionInfo _tmpTransactionInfo;
        final java.lang.String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTransactionInfo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTransactionInfo);
        }
        // transaction_info is decoded into TransactionInfo. This is the column that ReceiptDao's
        // unpaid-order delete tests with IS NULL.
        _tmpTransactionInfo = ReceiptConverter.transactionInfoFromString(_tmp_3);
        final com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty _tmpLoyalty;
        final java.lang.String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLoyaltyInfo)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfLoyaltyInfo);
        }
        // loyalty_info and loyalty_for_print share one decoder, so both columns must hold the same
        // serialized AppliedLoyalty form.
        _tmpLoyalty = ReceiptConverter.appliedLoyaltyFromString(_tmp_4);
        final com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty _tmpLoyaltyForPrint;
        final java.lang.String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLoyaltyForPrint)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfLoyaltyForPrint);
        }
        _tmpLoyaltyForPrint = ReceiptConverter.appliedLoyaltyFromString(_tmp_5);
        final java.lang.Long _tmpInternalSession;
        if (_cursor.isNull(_cursorIndexOfInternalSession)) {
          _tmpInternalSession = null;
        } else {
          // internal_session stays a nullable Long. The session queries join on this column, and a
          // null never matches a session.
          _tmpInternalSession = _cursor.getLong(_cursorIndexOfInternalSession);
        }
        final UtmInfo _tmpUtmInfo;
        final java.lang.String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUtmInfo)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfUtmInfo);
        }
        // utm_info is decoded by ReceiptConverter into UtmInfo.
        _tmpUtmInfo = ReceiptConverter.utmInfoFromString(_tmp_6);
        final Utm _tmpUtm;
        final java.lang.String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfUtm)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfUtm);
        }
        // Same dereference of the converter field as for the receipt column; Utm goes through
        // DatabaseConverters rather than ReceiptConverter.
        dao.utmConverter.getClass();
        _tmpUtm = DatabaseConverters.utmFromString(_tmp_7);
        final com.melrinia.cashdesk.android.core.beans.OrderAction _tmpOrderAction;
        // order_action, like status, is read without a null check and mapped to an OrderAction by
        // a dao helper.
        _tmpOrderAction = ReceiptDaoImpl.__OrderAction_stringToEnum(dao, _cursor.getString(_cursorIndexOfOrderAction));
        final java.lang.Long _tmpSyncId;
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null;
        } else {
          _tmpSyncId = _cursor.getLong(_cursorIndexOfSyncId);
        }
        final com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus _tmpSyncStatus;
        // sync_status is mapped to SyncStatus the same way. ReceiptDao's sync queries filter on
        // this column.
        _tmpSyncStatus = ReceiptDaoImpl.__SyncStatus_stringToEnum(dao, _cursor.getString(_cursorIndexOfSyncStatus));
        final java.lang.Long _tmpExternalId;
        if (_cursor.isNull(_cursorIndexOfExternalId)) {
          _tmpExternalId = null;
        } else {
          _tmpExternalId = _cursor.getLong(_cursorIndexOfExternalId);
        }
        final java.lang.Long _tmpMainPaymentId;
        if (_cursor.isNull(_cursorIndexOfMainPaymentId)) {
          _tmpMainPaymentId = null;
        } else {
          _tmpMainPaymentId = _cursor.getLong(_cursorIndexOfMainPaymentId);
        }
        final java.lang.String _tmpMainReceiptId;
        if (_cursor.isNull(_cursorIndexOfMainReceiptId)) {
          _tmpMainReceiptId = null;
        } else {
          _tmpMainReceiptId = _cursor.getString(_cursorIndexOfMainReceiptId);
        }
        final java.lang.String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final long _tmpCreated;
        // created and changed are read as primitive longs. changed is the value that ReceiptDao's
        // period and session queries compare against.
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final long _tmpChanged;
        _tmpChanged = _cursor.getLong(_cursorIndexOfChanged);
        final boolean _tmpPrintReceipt;
        final int _tmp_8;
        // Flags are stored as integers: 0 gives false, and any other value, such as 1 or 2, gives
        // true.
        _tmp_8 = _cursor.getInt(_cursorIndexOfPrintReceipt);
        _tmpPrintReceipt = _tmp_8 != 0;
        final java.util.List _tmpFailedMarks;
        final java.lang.String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfFailedMarks)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfFailedMarks);
        }
        // Unlike the static converters above, failed marks are decoded by an instance method on
        // the dao's failedMarksConverter.
        _tmpFailedMarks = dao.failedMarksConverter.marksFromString(_tmp_9);
        final java.lang.String _tmpValvotraOrderId;
        if (_cursor.isNull(_cursorIndexOfValvotraOrderId)) {
          _tmpValvotraOrderId = null;
        } else {
          _tmpValvotraOrderId = _cursor.getString(_cursorIndexOfValvotraOrderId);
        }
        final boolean _tmpIsFiscalizedForHoReCa;
        final int _tmp_10;
        // The HoReCa flags and returned_payment_for_rejected follow the same integer-to-boolean
        // rule. is_fiscalized_for_HoReCa, is_paid_for_HoReCa and created_for_HoReCa are the
        // columns that findUnpaidHoReCaReceipts filters on.
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsFiscalizedForHoReCa);
        _tmpIsFiscalizedForHoReCa = _tmp_10 != 0;
        final boolean _tmpIsPaidForHoReCa;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsPaidForHoReCa);
        _tmpIsPaidForHoReCa = _tmp_11 != 0;
        final boolean _tmpCreatedForHoReCa;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCreatedForHoReCa);
        _tmpCreatedForHoReCa = _tmp_12 != 0;
        final boolean _tmpIsFiscalizedWithoutChangeForHoReCa;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsFiscalizedWithoutChangeForHoReCa);
        _tmpIsFiscalizedWithoutChangeForHoReCa = _tmp_13 != 0;
        final boolean _tmpReturnedPaymentForRejected;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfReturnedPaymentForRejected);
        _tmpReturnedPaymentForRejected = _tmp_14 != 0;
        // Arguments are passed by position, so their order must match the ReceiptContainerEntity
        // constructor exactly. A new column needs an index lookup, a read and an argument in the
        // matching place.
        _item = new com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity(_tmpId,_tmpUid,_tmpCashierToken,_tmpCashierFio,_tmpStatus,_tmpOriginalId,_tmpOrganizationId,_tmpTradeObjectId,_tmpOnlineOrderId,_tmpReceipt,_tmpReceiptHistory,_tmpObvimexInfo,_tmpTransactionInfo,_tmpLoyalty,_tmpLoyaltyForPrint,_tmpInternalSession,_tmpUtmInfo,_tmpUtm,_tmpOrderAction,_tmpSyncId,_tmpSyncStatus,_tmpExternalId,_tmpMainPaymentId,_tmpMainReceiptId,_tmpComment,_tmpCreated,_tmpChanged,_tmpPrintReceipt,_tmpFailedMarks,_tmpValvotraOrderId,_tmpIsFiscalizedForHoReCa,_tmpIsPaidForHoReCa,_tmpCreatedForHoReCa,_tmpIsFiscalizedWithoutChangeForHoReCa,_tmpReturnedPaymentForRejected);
        _result.add(_item);
      }
      // Returned as a plain Object because the class implements the raw Callable type. Callers
      // cast the result to a list of entities.
      return _result;
    } finally {
      // Runs after success and after any exception from index lookup, conversion or construction,
      // so the cursor is closed either way.
      _cursor.close();
      // release() returns the RoomSQLiteQuery to Room's pool, so this query must not be used once
      // call() returns. Each run needs a freshly acquired query.
      query.release();
    }
  }
}
