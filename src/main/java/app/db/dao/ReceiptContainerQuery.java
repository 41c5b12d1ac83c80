/*
 * Loads at most one receipt container from a prepared query and rebuilds it as a
 * ReceiptContainerEntity from thirty-five columns of the first row. Plain columns are copied
 * directly, and nullable ones keep SQL NULL as Java null. Enum columns go through ReceiptDaoImpl's
 * parsers, and serialized columns go through ReceiptConverter, DatabaseConverters or the DAO's
 * failedMarksConverter. Integer flags become booleans. The DAO supplies the database, the parsers
 * and that converter; the caller supplies the bound query, which is released in a finally block,
 * so one instance serves a single call.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.beans.OrderAction;
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo;
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory;
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus;
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo;
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt;
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus;
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty;
import com.melrinia.cashdesk.android.core.utm.Utm;
import com.melrinia.cashdesk.android.core.utm.UtmInfo;
import com.melrinia.cashdesk.android.db.converters.ReceiptConverter;
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity;

import java.util.List;
import java.util.concurrent.Callable;


public final class ReceiptContainerQuery implements Callable<ReceiptContainerEntity> {
    /**
     * The query is owned by this callable and goes back to Room's pool at the end of call, so it
     * must not be used afterwards.
     */
    public final RoomSQLiteQuery query;

    /**
     * The constructor only stores the query and the DAO; nothing runs until call.
     */
    public ReceiptContainerQuery(ReceiptDaoImpl receiptDaoImpl, RoomSQLiteQuery query) {
        this.query = query;
        this.dao = receiptDaoImpl;
    }

    /**
     * The DAO supplies the database, the status, order-action and sync-status parsers, and the
     * converter instance for failed marks.
     */
    public final ReceiptDaoImpl dao;

    /**
     * Runs the query on the calling thread and returns one mapped entity or null. Any exception
     * from the cursor, a parser or a converter propagates after cleanup.
     */
    @Override
    public ReceiptContainerEntity call() throws Exception {
        ReceiptContainerEntity receiptContainerEntity_;
        // The database is taken from the DAO on each call rather than stored in this object.
        final RoomDatabase __db = this.dao.__db;
        // Reads straight from the live cursor, with no in-memory copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, this.query, false, null);
        try {
            // All thirty-five column positions are resolved before any row is read.
            // getColumnIndexOrThrow throws if a name is missing, so a SELECT that omits any of
            // these columns fails here rather than partway through a row.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfCashierToken = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier_token");
            final int _cursorIndexOfCashierFIO = CursorUtil.getColumnIndexOrThrow(_cursor, "cashier_fio");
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
            // Declared final and assigned on both branches of the row check, so the compiler
            // ensures every path sets it.
            final ReceiptContainerEntity _result;
            // Only the first row is mapped and any further rows are ignored. An empty result makes
            // the method return null instead of throwing.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUid;
                // Nullable text and integer columns share one pattern: isNull is checked first, so
                // SQL NULL becomes Java null rather than a default value.
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpCashierToken;
                if (_cursor.isNull(_cursorIndexOfCashierToken)) {
                    _tmpCashierToken = null;
                } else {
                    _tmpCashierToken = _cursor.getString(_cursorIndexOfCashierToken);
                }
                final String _tmpCashierFIO;
                if (_cursor.isNull(_cursorIndexOfCashierFIO)) {
                    _tmpCashierFIO = null;
                } else {
                    _tmpCashierFIO = _cursor.getString(_cursorIndexOfCashierFIO);
                }
                final ReceiptStatus _tmpStatus;
                final String _tmp;
                // status is read without a null check and handed, NULL included, to the DAO's
                // string-to-enum parser.
                _tmp = _cursor.getString(_cursorIndexOfStatus);
                _tmpStatus = ReceiptDaoImpl.__ReceiptStatus_stringToEnum(dao, _tmp);
                // original_id, online_order_id, sync_id, external_id and main_payment_id are all
                // nullable Long columns read this way.
                final Long _tmpOriginalId;
                if (_cursor.isNull(_cursorIndexOfOriginalId)) {
                    _tmpOriginalId = null;
                } else {
                    _tmpOriginalId = _cursor.getLong(_cursorIndexOfOriginalId);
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
                final Long _tmpOnlineOrderId;
                if (_cursor.isNull(_cursorIndexOfOnlineOrderId)) {
                    _tmpOnlineOrderId = null;
                } else {
                    _tmpOnlineOrderId = _cursor.getLong(_cursorIndexOfOnlineOrderId);
                }
                // Serialized columns are read as text, with NULL passed on as null, and then
                // decoded by a converter.
                final Receipt _tmpReceipt;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfReceipt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfReceipt);
                }
                // A NULL receipt column reaches receiptFromString as null, and what comes back is
                // up to that converter.
                _tmpReceipt = ReceiptConverter.receiptFromString(_tmp_1);

                final List<ReceiptHistory> _tmpReceiptHistory;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfReceiptHistory)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfReceiptHistory);
                }
                // receipt_history decodes to a List of ReceiptHistory entries. A NULL column
                // reaches the converter as null, not as an empty string.
                _tmpReceiptHistory = ReceiptConverter.receiptHistoryListFromString(_tmp_2);
                final ObvimexInfo _tmpObvimexInfo;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfObvimexInfo)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfObvimexInfo);
                }
                // obvimex_info and transaction_info each have their own ReceiptConverter decoder,
                // and each is given null for a NULL column.
                _tmpObvimexInfo = ReceiptConverter.obvimexInfoFromString(_tmp_3);
                final TransactionInfo _tmpTransactionInfo;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfTransactionInfo)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfTransactionInfo);
                }
                _tmpTransactionInfo = ReceiptConverter.transactionInfoFromString(_tmp_4);
                final AppliedLoyalty _tmpLoyaltyInfo;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfLoyaltyInfo)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfLoyaltyInfo);
                }
                _tmpLoyaltyInfo = ReceiptConverter.appliedLoyaltyFromString(_tmp_5);
                // loyalty_for_print is a separate AppliedLoyalty column decoded by the same
                // converter as loyalty_info, so the two can hold different values.
                final AppliedLoyalty _tmpLoyaltyForPrint;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfLoyaltyForPrint)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfLoyaltyForPrint);
                }
                _tmpLoyaltyForPrint = ReceiptConverter.appliedLoyaltyFromString(_tmp_6);
                // internal_session is a nullable Long, so a NULL here stays null instead of
                // becoming 0.
                final Long _tmpInternalSession;
                if (_cursor.isNull(_cursorIndexOfInternalSession)) {
                    _tmpInternalSession = null;
                } else {
                    _tmpInternalSession = _cursor.getLong(_cursorIndexOfInternalSession);
                }
                final UtmInfo _tmpUtmInfo;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfUtmInfo)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfUtmInfo);
                }
                _tmpUtmInfo = ReceiptConverter.utmInfoFromString(_tmp_7);
                final Utm _tmpUtm;
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfUtm)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfUtm);
                }
                // Unlike the other serialized columns, utm is decoded by DatabaseConverters rather
                // than ReceiptConverter.
                _tmpUtm = DatabaseConverters.toUtm(_tmp_8);
                final OrderAction _tmpOrderAction;
                final String _tmp_9;
                // order_action, like status, has no null check before its parser.
                _tmp_9 = _cursor.getString(_cursorIndexOfOrderAction);
                _tmpOrderAction = ReceiptDaoImpl.__OrderAction_stringToEnum(dao, _tmp_9);
                final Long _tmpSyncId;
                if (_cursor.isNull(_cursorIndexOfSyncId)) {
                    _tmpSyncId = null;
                } else {
                    _tmpSyncId = _cursor.getLong(_cursorIndexOfSyncId);
                }
                final SyncStatus _tmpSyncStatus;
                final String _tmp_10;
                // sync_status is likewise passed to its parser without a null check.
                _tmp_10 = _cursor.getString(_cursorIndexOfSyncStatus);
                _tmpSyncStatus = ReceiptDaoImpl.__SyncStatus_stringToEnum(dao, _tmp_10);
                final Long _tmpExternalId;
                if (_cursor.isNull(_cursorIndexOfExternalId)) {
                    _tmpExternalId = null;
                } else {
                    _tmpExternalId = _cursor.getLong(_cursorIndexOfExternalId);
                }
                // main_payment_id is read as a Long while main_receipt_id is read as text, so the
                // two references use different column types.
                final Long _tmpMainPaymentId;
                if (_cursor.isNull(_cursorIndexOfMainPaymentId)) {
                    _tmpMainPaymentId = null;
                } else {
                    _tmpMainPaymentId = _cursor.getLong(_cursorIndexOfMainPaymentId);
                }
                final String _tmpMainReceiptId;
                if (_cursor.isNull(_cursorIndexOfMainReceiptId)) {
                    _tmpMainReceiptId = null;
                } else {
                    _tmpMainReceiptId = _cursor.getString(_cursorIndexOfMainReceiptId);
                }
                final String _tmpComment;
                if (_cursor.isNull(_cursorIndexOfComment)) {
                    _tmpComment = null;
                } else {
                    _tmpComment = _cursor.getString(_cursorIndexOfComment);
                }
                // created and changed are primitive longs read without a null check, unlike the
                // nullable Long columns above.
                final long _tmpCreated;
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                final long _tmpChanged;
                _tmpChanged = _cursor.getLong(_cursorIndexOfChanged);
                final boolean _tmpPrintReceipt;
                final int _tmp_11;
                // Flags are stored as integers and mapped with != 0. For example, 0 gives false,
                // while 1 or any other nonzero value such as 2 gives true.
                _tmp_11 = _cursor.getInt(_cursorIndexOfPrintReceipt);
                _tmpPrintReceipt = _tmp_11 != 0;
                final List _tmpFailedMarks;
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfFailedMarks)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfFailedMarks);
                }
                // failed_marks uses the DAO's converter instance rather than a static helper, and
                // the result is a raw List. A NULL column reaches marksFromString as null.
                _tmpFailedMarks = dao.failedMarksConverter.marksFromString(_tmp_12);
                final String _tmpValvotraOrderId;
                // valvotra_order_id is nullable text, read with the same isNull check.
                if (_cursor.isNull(_cursorIndexOfValvotraOrderId)) {
                    _tmpValvotraOrderId = null;
                } else {
                    _tmpValvotraOrderId = _cursor.getString(_cursorIndexOfValvotraOrderId);
                }
                // The HoReCa flags and returned_payment_for_rejected follow the same != 0 rule.
                final boolean _tmpIsFiscalizedForHoReCa;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfIsFiscalizedForHoReCa);
                _tmpIsFiscalizedForHoReCa = _tmp_13 != 0;
                final boolean _tmpIsPaidForHoReCa;
                final int _tmp_14;
                _tmp_14 = _cursor.getInt(_cursorIndexOfIsPaidForHoReCa);
                _tmpIsPaidForHoReCa = _tmp_14 != 0;
                final boolean _tmpCreatedForHoReCa;
                final int _tmp_15;
                _tmp_15 = _cursor.getInt(_cursorIndexOfCreatedForHoReCa);
                _tmpCreatedForHoReCa = _tmp_15 != 0;
                final boolean _tmpIsFiscalizedWithoutChangeForHoReCa;
                final int _tmp_16;
                _tmp_16 = _cursor.getInt(_cursorIndexOfIsFiscalizedWithoutChangeForHoReCa);
                _tmpIsFiscalizedWithoutChangeForHoReCa = _tmp_16 != 0;
                final boolean _tmpReturnedPaymentForRejected;
                final int _tmp_17;
                _tmp_17 = _cursor.getInt(_cursorIndexOfReturnedPaymentForRejected);
                _tmpReturnedPaymentForRejected = _tmp_17 != 0;
                // The constructor is positional, so these thirty-five arguments must match its
                // parameter order exactly. Adding a column means adding its index lookup, its read
                // and its argument at the matching position.
                _result = new ReceiptContainerEntity(_tmpId,_tmpUid,_tmpCashierToken,_tmpCashierFIO,_tmpStatus,_tmpOriginalId,_tmpOrganizationId,_tmpTradeObjectId,_tmpOnlineOrderId,_tmpReceipt,_tmpReceiptHistory,_tmpObvimexInfo,_tmpTransactionInfo,_tmpLoyaltyInfo,_tmpLoyaltyForPrint,_tmpInternalSession,_tmpUtmInfo,_tmpUtm,_tmpOrderAction,_tmpSyncId,_tmpSyncStatus,_tmpExternalId,_tmpMainPaymentId,_tmpMainReceiptId,_tmpComment,_tmpCreated,_tmpChanged,_tmpPrintReceipt,_tmpFailedMarks,_tmpValvotraOrderId,_tmpIsFiscalizedForHoReCa,_tmpIsPaidForHoReCa,_tmpCreatedForHoReCa,_tmpIsFiscalizedWithoutChangeForHoReCa,_tmpReturnedPaymentForRejected);
            } else {
                // When no row matched, this null reaches the caller unchanged.
                _result = null;
            }
            receiptContainerEntity_ = _result;
        } finally {
            // Both steps run whether mapping succeeds or a parser or converter throws, so a
            // decoding failure still closes the cursor and returns the query to the pool.
            _cursor.close();
            query.release();
        }
        return receiptContainerEntity_;
    }
}
