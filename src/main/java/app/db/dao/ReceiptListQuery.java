/*
 * Reads every row of a prepared Room query into a list of ReceiptContainerEntity objects. call()
 * runs the query on the DAO's database and resolves each expected column's index by name once. It
 * then walks the cursor and turns each column into a Java value: nullable text and numbers through
 * isNull checks, enums through the DAO's string-to-enum helpers, JSON columns through
 * ReceiptConverter, DatabaseConverters or the DAO's failed-marks converter, and integer flags into
 * booleans. The cursor is closed and the query released in a finally block, so each instance's
 * query serves one call only.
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
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus;
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo;
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt;
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus;
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty;
import com.melrinia.cashdesk.android.core.utm.Utm;
import com.melrinia.cashdesk.android.core.utm.UtmInfo;
import com.melrinia.cashdesk.android.db.converters.ReceiptConverter;
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Binds nothing itself: the query arrives ready to run, and call() consumes it.
 */
public final class ReceiptListQuery implements Callable {
    /**
     * Room query run by call() and released at its end; after that this instance must not be
     * called again.
     */
    public final RoomSQLiteQuery query;
    /**
     * Supplies the database, the enum helpers and the failed-marks converter used while mapping
     * rows.
     */
    public final ReceiptDaoImpl dao;

    public ReceiptListQuery(ReceiptDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Returns one entity per cursor row in cursor order, or an empty list when the query yields no
     * rows. An exception from a column lookup or a converter escapes only after the finally block
     * has closed the cursor and released the query.
     */
    @Override
    public final List<ReceiptContainerEntity> call() throws Exception {
        ReceiptDaoImpl dao = this.dao;
        RoomDatabase database = dao.__db;
        RoomSQLiteQuery query = this.query;
        // Opens the cursor on the DAO's database with no cancellation signal and without asking
        // Room to copy the cursor.
        Cursor cursor = DBUtil.query(database, query, false, null);

        List<ReceiptContainerEntity> result;
        try {
            // Each column index is looked up once by name before the loop; getColumnIndexOrThrow
            // throws if the result lacks the column, so the query's result must include every one
            // of these 35 columns.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int cashierTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cashier_token");
            int cashierFioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cashier_fio");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int originalIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "original_id");
            int organizationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id");
            int tradeObjectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trade_object_id");
            int onlineOrderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "online_order_id");
            int receiptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receipt");
            int receiptHistoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receipt_history");
            int obvimexInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "obvimex_info");
            int transactionInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transaction_info");
            int loyaltyInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loyalty_info");
            int loyaltyForPrintIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loyalty_for_print");
            int internalSessionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "internal_session");
            int utmInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "utm_info");
            int utmIndex = CursorUtil.getColumnIndexOrThrow(cursor, "utm");
            int orderActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order_action");
            int syncIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sync_id");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sync_status");
            int externalIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "external_id");
            int mainPaymentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "main_payment_id");
            int mainReceiptIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "main_receipt_id");
            int commentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
            int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            int changedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "changed");
            int printReceiptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "printReceipt");
            int failedMarksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "failed_marks");
            int valvotraOrderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "valvotra_order_id");
            int fiscalizedForHoReCaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_fiscalized_for_HoReCa");
            int paidForHoReCaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_paid_for_HoReCa");
            int createdForHoReCaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_for_HoReCa");
            int fiscalizedWithoutChangeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_fiscalized_without_change_for_HoReCa");
            int returnedPaymentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "returned_payment_for_rejected");
            // Sizes the list to the cursor's row count up front, so adding rows never forces a
            // resize.
            result = new ArrayList<>(cursor.getCount());

            // moveToNext starts before the first row, so the first call lands on row one and the
            // loop stops after the last; for a three-row result the body runs three times.
            while (cursor.moveToNext()) {
                // id is read with getLong and no null check, as are created and changed further
                // down, so these columns are treated as always present.
                long id = cursor.getLong(idIndex);
                String uid;
                // Each nullable column is checked with isNull first, so SQL NULL reaches the
                // entity as null rather than as an empty value or 0.
                if (cursor.isNull(uidIndex)) {
                    uid = null;
                } else {
                    uid = cursor.getString(uidIndex);
                }

                String cashierToken;
                if (cursor.isNull(cashierTokenIndex)) {
                    cashierToken = null;
                } else {
                    cashierToken = cursor.getString(cashierTokenIndex);
                }

                String cashierFio;
                if (cursor.isNull(cashierFioIndex)) {
                    cashierFio = null;
                } else {
                    cashierFio = cursor.getString(cashierFioIndex);
                }

                // The status text goes straight to the DAO's helper with no null check; the result
                // fills the entity's status argument.
                ReceiptStatus status = ReceiptDaoImpl.__ReceiptStatus_stringToEnum(dao, cursor.getString(statusIndex));
                Long originalId;
                if (cursor.isNull(originalIdIndex)) {
                    originalId = null;
                } else {
                    // A boxed Long keeps a NULL original_id distinct from an original id of 0.
                    originalId = cursor.getLong(originalIdIndex);
                }

                String organizationId;
                if (cursor.isNull(organizationIdIndex)) {
                    organizationId = null;
                } else {
                    organizationId = cursor.getString(organizationIdIndex);
                }

                // The trade_object_id column is read into evneVexId, which fills the eighth
                // constructor argument.
                String evneVexId;
                if (cursor.isNull(tradeObjectIdIndex)) {
                    evneVexId = null;
                } else {
                    evneVexId = cursor.getString(tradeObjectIdIndex);
                }

                Long onlineOrderId;
                if (cursor.isNull(onlineOrderIdIndex)) {
                    onlineOrderId = null;
                } else {
                    onlineOrderId = cursor.getLong(onlineOrderIdIndex);
                }

                String receiptJson;
                if (cursor.isNull(receiptIndex)) {
                    receiptJson = null;
                } else {
                    receiptJson = cursor.getString(receiptIndex);
                }

                // receiptFromString gets null whenever the receipt column is NULL; what it returns
                // in that case is up to the converter.
                Receipt receipt = ReceiptConverter.receiptFromString(receiptJson);
                String receiptHistoryJson;
                if (cursor.isNull(receiptHistoryIndex)) {
                    receiptHistoryJson = null;
                } else {
                    receiptHistoryJson = cursor.getString(receiptHistoryIndex);
                }

                // receipt_history is parsed as a raw List and passed to the entity unchanged.
                List receiptHistory = ReceiptConverter.receiptHistoryListFromString(receiptHistoryJson);
                // json is reused for the obvimex, transaction and loyalty columns. Each
                // block reassigns it on both branches, so no value carries over from the column
                // before.
                String json;
                if (cursor.isNull(obvimexInfoIndex)) {
                    json = null;
                } else {
                    json = cursor.getString(obvimexInfoIndex);
                }

                ObvimexInfo obvimexInfo = ReceiptConverter.obvimexInfoFromString(json);
                if (cursor.isNull(transactionInfoIndex)) {
                    json = null;
                } else {
                    json = cursor.getString(transactionInfoIndex);
                }

                TransactionInfo transactionInfo = ReceiptConverter.transactionInfoFromString(json);
                if (cursor.isNull(loyaltyInfoIndex)) {
                    json = null;
                } else {
                    json = cursor.getString(loyaltyInfoIndex);
                }

                // loyalty_info here and loyalty_for_print below both go through
                // appliedLoyaltyFromString, so the two columns share one stored format.
                AppliedLoyalty loyaltyInfo = ReceiptConverter.appliedLoyaltyFromString(json);
                if (cursor.isNull(loyaltyForPrintIndex)) {
                    json = null;
                } else {
                    json = cursor.getString(loyaltyForPrintIndex);
                }

                AppliedLoyalty loyaltyForPrint = ReceiptConverter.appliedLoyaltyFromString(json);
                Long internalSession;
                if (cursor.isNull(internalSessionIndex)) {
                    internalSession = null;
                } else {
                    internalSession = cursor.getLong(internalSessionIndex);
                }

                String utmInfoJson;
                if (cursor.isNull(utmInfoIndex)) {
                    utmInfoJson = null;
                } else {
                    utmInfoJson = cursor.getString(utmInfoIndex);
                }

                UtmInfo utmInfo = ReceiptConverter.utmInfoFromString(utmInfoJson);
                String utmJson;
                if (cursor.isNull(utmIndex)) {
                    utmJson = null;
                } else {
                    utmJson = cursor.getString(utmIndex);
                }

                // utm goes through DatabaseConverters, not ReceiptConverter, so its format follows that
                // class.
                Utm utm = DatabaseConverters.utmFromString(utmJson);
                // order_action, and sync_status below, are read like status: no isNull check,
                // converted by the DAO's enum helpers.
                OrderAction orderAction = ReceiptDaoImpl.__OrderAction_stringToEnum(dao, cursor.getString(orderActionIndex));
                Long syncId;
                if (cursor.isNull(syncIdIndex)) {
                    syncId = null;
                } else {
                    syncId = cursor.getLong(syncIdIndex);
                }

                SyncStatus syncStatus = ReceiptDaoImpl.__SyncStatus_stringToEnum(dao, cursor.getString(syncStatusIndex));
                Long externalId;
                if (cursor.isNull(externalIdIndex)) {
                    externalId = null;
                } else {
                    externalId = cursor.getLong(externalIdIndex);
                }

                Long mainPaymentId;
                if (cursor.isNull(mainPaymentIdIndex)) {
                    mainPaymentId = null;
                } else {
                    mainPaymentId = cursor.getLong(mainPaymentIdIndex);
                }

                String mainReceiptId;
                if (cursor.isNull(mainReceiptIdIndex)) {
                    mainReceiptId = null;
                } else {
                    mainReceiptId = cursor.getString(mainReceiptIdIndex);
                }

                String comment;
                if (cursor.isNull(commentIndex)) {
                    comment = null;
                } else {
                    comment = cursor.getString(commentIndex);
                }

                long created = cursor.getLong(createdIndex);
                long changed = cursor.getLong(changedIndex);
                boolean printReceipt;
                // Integer flags become booleans by testing for non-zero: a stored 1 gives true, 0
                // gives false, and any other non-zero value such as 2 also gives true.
                if (cursor.getInt(printReceiptIndex) != 0) {
                    printReceipt = true;
                } else {
                    printReceipt = false;
                }

                String failedMarksJson;
                if (cursor.isNull(failedMarksIndex)) {
                    failedMarksJson = null;
                } else {
                    failedMarksJson = cursor.getString(failedMarksIndex);
                }

                // failed_marks goes through the DAO's own failedMarksConverter instance rather
                // than a static converter, so its format follows that object.
                List failedMarks = dao.failedMarksConverter.marksFromString(failedMarksJson);
                String valvotraOrderId;
                if (cursor.isNull(valvotraOrderIdIndex)) {
                    valvotraOrderId = null;
                } else {
                    valvotraOrderId = cursor.getString(valvotraOrderIdIndex);
                }

                boolean fiscalizedForHoReCa;
                // The HoReCa flags and the rejected-payment flag below use the same non-zero test
                // as printReceipt.
                if (cursor.getInt(fiscalizedForHoReCaIndex) != 0) {
                    fiscalizedForHoReCa = true;
                } else {
                    fiscalizedForHoReCa = false;
                }

                boolean paidForHoReCa;
                if (cursor.getInt(paidForHoReCaIndex) != 0) {
                    paidForHoReCa = true;
                } else {
                    paidForHoReCa = false;
                }

                boolean createdForHoReCa;
                if (cursor.getInt(createdForHoReCaIndex) != 0) {
                    createdForHoReCa = true;
                } else {
                    createdForHoReCa = false;
                }

                boolean fiscalizedWithoutChange;
                if (cursor.getInt(fiscalizedWithoutChangeIndex) != 0) {
                    fiscalizedWithoutChange = true;
                } else {
                    fiscalizedWithoutChange = false;
                }

                boolean returnedPaymentForRejected;
                if (cursor.getInt(returnedPaymentIndex) != 0) {
                    returnedPaymentForRejected = true;
                } else {
                    returnedPaymentForRejected = false;
                }

                // Arguments are positional and must stay in ReceiptContainerEntity's constructor
                // order. Many neighbours share a type, such as the Long ids and the run of
                // booleans, so a swap would still compile but store values in the wrong fields.
                result.add(
                        new ReceiptContainerEntity(
                                id,
                                uid,
                                cashierToken,
                                cashierFio,
                                status,
                                originalId,
                                organizationId,
                                evneVexId,
                                onlineOrderId,
                                receipt,
                                receiptHistory,
                                obvimexInfo,
                                transactionInfo,
                                loyaltyInfo,
                                loyaltyForPrint,
                                internalSession,
                                utmInfo,
                                utm,
                                orderAction,
                                syncId,
                                syncStatus,
                                externalId,
                                mainPaymentId,
                                mainReceiptId,
                                comment,
                                created,
                                changed,
                                printReceipt,
                                failedMarks,
                                valvotraOrderId,
                                fiscalizedForHoReCa,
                                paidForHoReCa,
                                createdForHoReCa,
                                fiscalizedWithoutChange,
                                returnedPaymentForRejected
                        )
                );
            }
        } finally {
            // Runs on success and on any exception, closing the cursor before the query is
            // released.
            cursor.close();
            // Returns the query to Room's pool; after this the query object must not be used by
            // this instance again.
            query.release();
        }

        // Reached only when the try block completed; an exception skips this line.
        return result;
    }
}
