/*
 * Runs a prepared RoomSQLiteQuery from ReceiptDaoImpl and turns every result row into a
 * ReceiptContainerEntity, returning them as a list in cursor order. Column positions are looked up
 * once by name, and then each row is read field by field. Plain columns come straight from the
 * cursor, JSON columns go through the dao's converters, and enum columns go through
 * ReceiptDaoImpl's string-to-enum helpers. The callable closes the cursor and releases the query
 * when it finishes, whether mapping succeeds or throws.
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

public final class UnpaidHoReCaReceiptsQuery implements Callable {
    /**
     * The caller binds its arguments beforehand; it is released at the end of call.
     */
    public final RoomSQLiteQuery query;
    /**
     * Provides the database, the converters and the enum helpers used while mapping rows.
     */
    public final ReceiptDaoImpl receiptDao;

    public UnpaidHoReCaReceiptsQuery(ReceiptDaoImpl receiptDao, RoomSQLiteQuery query) {
        this.receiptDao = receiptDao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // These locals are declared up front and assigned again for every row before the entity is
        // built from them.
        Long onlineOrderId;
        String receiptJson;
        String historyJson;
        String obvimexJson;
        ReceiptStatus receiptStatus;
        Long originalId;
        String transactionJson;
        String cashierToken;
        Long internalSession;
        String organizationId;
        Receipt receipt;
        List history;
        ObvimexInfo obvimexInfo;
        TransactionInfo transactionInfo;
        AppliedLoyalty loyalty;
        AppliedLoyalty loyaltyForPrint;
        Long syncId;
        UtmInfo utmInfo;
        String evneVexId;
        OrderAction orderAction;
        Long externalIdValue;
        SyncStatus syncStatus;
        Long mainPaymentId;
        Long externalId;
        String loyaltyJson;
        String loyaltyForPrintJson;
        boolean printReceipt;
        boolean fiscalizedForHoReCa;
        boolean paidForHoReCa;
        boolean createdForHoReCa;
        boolean fiscalizedWithoutChangeForHoReCa;
        String failedMarksJson;
        boolean returnedPaymentForRejected;
        RoomDatabase roomDatabase = this.receiptDao.__db;
        // Taken once before the loop; its parse methods are called statically on ReceiptConverter.
        ReceiptConverter receiptConverter = this.receiptDao.receiptConverter;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        // DBUtil.query opens the cursor on the dao's database; false skips copying the cursor, and
        // null means no cancellation signal is passed.
        Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks any of
            // these 35 names, so the query must select every column the entity needs; looking them
            // up once keeps the loop to plain index reads.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int cashierTokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cashier_token");
            int cashierFioColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cashier_fio");
            int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int originalIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "original_id");
            int organizationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id");
            int tradeObjectIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "trade_object_id");
            int onlineOrderIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "online_order_id");
            int receiptColumn = CursorUtil.getColumnIndexOrThrow(cursor, "receipt");
            int receiptHistoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "receipt_history");
            int obvimexInfoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "obvimex_info");
            int transactionInfoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "transaction_info");
            int loyaltyInfoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "loyalty_info");
            int loyaltyForPrintColumn = CursorUtil.getColumnIndexOrThrow(cursor, "loyalty_for_print");
            int internalSessionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "internal_session");
            int utmInfoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "utm_info");
            int utmColumn = CursorUtil.getColumnIndexOrThrow(cursor, "utm");
            int orderActionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "order_action");
            int syncIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sync_id");
            int syncStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sync_status");
            int externalIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "external_id");
            int mainPaymentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "main_payment_id");
            int mainReceiptIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "main_receipt_id");
            int commentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
            int createdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            int changedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "changed");
            int printReceiptColumn = CursorUtil.getColumnIndexOrThrow(cursor, "printReceipt");
            int failedMarksColumn = CursorUtil.getColumnIndexOrThrow(cursor, "failed_marks");
            int valvotraOrderIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "valvotra_order_id");
            int fiscalizedForHoReCaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_fiscalized_for_HoReCa");
            int paidForHoReCaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_paid_for_HoReCa");
            int createdForHoReCaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created_for_HoReCa");
            int fiscalizedWithoutChangeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_fiscalized_without_change_for_HoReCa");
            int returnedPaymentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "returned_payment_for_rejected");
            // Sized to the row count so the list need not grow; an empty result gives an empty
            // list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // moveToNext starts before the first row and returns false once past the last, so each
            // row is visited exactly once.
            while (cursor.moveToNext()) {
                // id, created and changed are read as plain longs with no null check.
                long id = cursor.getLong(idColumn);
                // Text columns such as uid, cashier_token and cashier_fio become null when NULL
                // and otherwise hold the stored string.
                String uid = cursor.isNull(uidColumn) ? null : cursor.getString(uidColumn);
                String cashierTokenValue = cursor.isNull(cashierTokenColumn) ? null : cursor.getString(cashierTokenColumn);
                String cashierFio = cursor.isNull(cashierFioColumn) ? null : cursor.getString(cashierFioColumn);
                // status goes to the ReceiptDaoImpl mapper without an isNull check, unlike the
                // nullable text columns around it.
                ReceiptStatus status = ReceiptDaoImpl.__ReceiptStatus_stringToEnum(this.receiptDao, cursor.getString(statusColumn));
                // Nullable integer columns are boxed into Long only when present; for example,
                // original_id NULL gives null and 42 gives Long 42.
                Long originalIdValue = cursor.isNull(originalIdColumn) ? null : Long.valueOf(cursor.getLong(originalIdColumn));
                String organizationIdValue = cursor.isNull(organizationIdColumn) ? null : cursor.getString(organizationIdColumn);
                String tradeObjectIdValue = cursor.isNull(tradeObjectIdColumn) ? null : cursor.getString(tradeObjectIdColumn);
                Long onlineOrderIdValue = cursor.isNull(onlineOrderIdColumn) ? null : Long.valueOf(cursor.getLong(onlineOrderIdColumn));
                // Each JSON column is read as text, or as null when the column is NULL, and the
                // converter turns that text into an object.
                if (cursor.isNull(receiptColumn)) {
                    receiptJson = null;
                } else {
                    receiptJson = cursor.getString(receiptColumn);
                }
                receiptConverter.getClass();
                // receiptFromString is static and receives null when the receipt column is NULL;
                // what it returns then is up to the converter.
                Receipt parsedReceipt = ReceiptConverter.receiptFromString(receiptJson);
                // Both branches copy the same earlier values into the outer locals, and only the
                // JSON text differs; the blocks below follow the same shape.
                if (cursor.isNull(receiptHistoryColumn)) {
                    onlineOrderId = onlineOrderIdValue;
                    historyJson = null;
                } else {
                    onlineOrderId = onlineOrderIdValue;
                    historyJson = cursor.getString(receiptHistoryColumn);
                }
                // The history text is parsed into a List, and a NULL column passes null to the
                // converter.
                List parsedHistory = ReceiptConverter.receiptHistoryListFromString(historyJson);
                if (cursor.isNull(obvimexInfoColumn)) {
                    obvimexJson = null;
                    receiptStatus = status;
                    originalId = originalIdValue;
                } else {
                    receiptStatus = status;
                    originalId = originalIdValue;
                    obvimexJson = cursor.getString(obvimexInfoColumn);
                }
                ObvimexInfo parsedObvimexInfo = ReceiptConverter.obvimexInfoFromString(obvimexJson);
                if (cursor.isNull(transactionInfoColumn)) {
                    transactionJson = null;
                    cashierToken = cashierTokenValue;
                } else {
                    cashierToken = cashierTokenValue;
                    transactionJson = cursor.getString(transactionInfoColumn);
                }
                TransactionInfo parsedTransactionInfo = ReceiptConverter.transactionInfoFromString(transactionJson);
                // This block also moves trade_object_id into evneVexId, which fills the entity's
                // eighth argument.
                if (cursor.isNull(loyaltyInfoColumn)) {
                    evneVexId = tradeObjectIdValue;
                    transactionInfo = parsedTransactionInfo;
                    organizationId = organizationIdValue;
                    receipt = parsedReceipt;
                    history = parsedHistory;
                    obvimexInfo = parsedObvimexInfo;
                    loyaltyJson = null;
                } else {
                    transactionInfo = parsedTransactionInfo;
                    receipt = parsedReceipt;
                    history = parsedHistory;
                    obvimexInfo = parsedObvimexInfo;
                    organizationId = organizationIdValue;
                    evneVexId = tradeObjectIdValue;
                    loyaltyJson = cursor.getString(loyaltyInfoColumn);
                }
                // loyalty_info and loyalty_for_print use the same parse method and both become
                // AppliedLoyalty, passed as arguments 14 and 15.
                AppliedLoyalty parsedLoyalty = ReceiptConverter.appliedLoyaltyFromString(loyaltyJson);
                if (cursor.isNull(loyaltyForPrintColumn)) {
                    loyalty = parsedLoyalty;
                    loyaltyForPrintJson = null;
                } else {
                    loyalty = parsedLoyalty;
                    loyaltyForPrintJson = cursor.getString(loyaltyForPrintColumn);
                }
                AppliedLoyalty parsedLoyaltyForPrint = ReceiptConverter.appliedLoyaltyFromString(loyaltyForPrintJson);
                // internal_session, sync_id, external_id and main_payment_id are optional numbers:
                // NULL stays null, and any other value is boxed as a Long.
                if (cursor.isNull(internalSessionColumn)) {
                    loyaltyForPrint = parsedLoyaltyForPrint;
                    internalSession = null;
                } else {
                    loyaltyForPrint = parsedLoyaltyForPrint;
                    internalSession = Long.valueOf(cursor.getLong(internalSessionColumn));
                }
                // utm_info is parsed by ReceiptConverter, while utm goes through
                // DatabaseConverters, giving two separate fields, UtmInfo and Utm.
                UtmInfo parsedUtmInfo = ReceiptConverter.utmInfoFromString(cursor.isNull(utmInfoColumn) ? null : cursor.getString(utmInfoColumn));
                String utmJson = cursor.isNull(utmColumn) ? null : cursor.getString(utmColumn);
                this.receiptDao.utmConverter.getClass();
                // Same pattern as above: the getClass call checks that utmConverter is non-null
                // before the static DatabaseConverters.toUtm is used.
                Utm utm = DatabaseConverters.toUtm(utmJson);
                // order_action and sync_status are mapped through ReceiptDaoImpl enum helpers
                // straight from getString, with no null check.
                OrderAction parsedOrderAction = ReceiptDaoImpl.__OrderAction_stringToEnum(this.receiptDao, cursor.getString(orderActionColumn));
                if (cursor.isNull(syncIdColumn)) {
                    orderAction = parsedOrderAction;
                    syncId = null;
                    utmInfo = parsedUtmInfo;
                } else {
                    syncId = Long.valueOf(cursor.getLong(syncIdColumn));
                    orderAction = parsedOrderAction;
                    utmInfo = parsedUtmInfo;
                }
                SyncStatus parsedSyncStatus = ReceiptDaoImpl.__SyncStatus_stringToEnum(this.receiptDao, cursor.getString(syncStatusColumn));
                if (cursor.isNull(externalIdColumn)) {
                    syncStatus = parsedSyncStatus;
                    externalIdValue = null;
                } else {
                    externalIdValue = Long.valueOf(cursor.getLong(externalIdColumn));
                    syncStatus = parsedSyncStatus;
                }
                // main_payment_id is boxed when present; the same block copies externalIdValue
                // into externalId, the value passed as argument 22.
                if (cursor.isNull(mainPaymentIdColumn)) {
                    mainPaymentId = null;
                    externalId = externalIdValue;
                } else {
                    externalId = externalIdValue;
                    mainPaymentId = Long.valueOf(cursor.getLong(mainPaymentIdColumn));
                }
                // main_receipt_id, comment and valvotra_order_id are free text kept as null when
                // NULL.
                String mainReceiptId = cursor.isNull(mainReceiptIdColumn) ? null : cursor.getString(mainReceiptIdColumn);
                String comment = cursor.isNull(commentColumn) ? null : cursor.getString(commentColumn);
                // created and changed are taken as raw longs, and no date conversion happens here.
                long created = cursor.getLong(createdColumn);
                long changed = cursor.getLong(changedColumn);
                // SQLite stores booleans as integers; any nonzero value is true, so 1 or 2 gives
                // true and 0 gives false.
                int printReceiptFlag = cursor.getInt(printReceiptColumn);
                if (printReceiptFlag != 0) {
                    printReceipt = true;
                } else {
                    printReceipt = false;
                }
                if (cursor.isNull(failedMarksColumn)) {
                    failedMarksJson = null;
                } else {
                    failedMarksJson = cursor.getString(failedMarksColumn);
                }
                // Unlike the static ReceiptConverter parses, failed marks use an instance method
                // on the dao's failedMarksConverter, which is called with null when the column is
                // NULL.
                List failedMarks = this.receiptDao.failedMarksConverter.marksFromString(failedMarksJson);
                String valvotraOrderId = cursor.isNull(valvotraOrderIdColumn) ? null : cursor.getString(valvotraOrderIdColumn);
                // The four HoReCa flags and returned_payment_for_rejected follow the same nonzero
                // rule as printReceipt.
                if (cursor.getInt(fiscalizedForHoReCaColumn) != 0) {
                    fiscalizedForHoReCa = true;
                } else {
                    fiscalizedForHoReCa = false;
                }
                if (cursor.getInt(paidForHoReCaColumn) != 0) {
                    paidForHoReCa = true;
                } else {
                    paidForHoReCa = false;
                }
                if (cursor.getInt(createdForHoReCaColumn) != 0) {
                    createdForHoReCa = true;
                } else {
                    createdForHoReCa = false;
                }
                if (cursor.getInt(fiscalizedWithoutChangeColumn) != 0) {
                    fiscalizedWithoutChangeForHoReCa = true;
                } else {
                    fiscalizedWithoutChangeForHoReCa = false;
                }
                int returnedPaymentFlag = cursor.getInt(returnedPaymentColumn);
                if (returnedPaymentFlag != 0) {
                    returnedPaymentForRejected = true;
                } else {
                    returnedPaymentForRejected = false;
                }
                // Arguments are positional and must follow the ReceiptContainerEntity constructor
                // order; the 35 values correspond to the 35 columns looked up above, for example
                // valvotraOrderId goes 30th and returnedPaymentForRejected last.
                arrayList.add(new ReceiptContainerEntity(id, uid, cashierToken, cashierFio, receiptStatus, originalId, organizationId, evneVexId, onlineOrderId, receipt, history, obvimexInfo, transactionInfo, loyalty, loyaltyForPrint, internalSession, utmInfo, utm, orderAction, syncId, syncStatus, externalId, mainPaymentId, mainReceiptId, comment, created, changed, printReceipt, failedMarks, valvotraOrderId, fiscalizedForHoReCa, paidForHoReCa, createdForHoReCa, fiscalizedWithoutChangeForHoReCa, returnedPaymentForRejected));
            }
            return arrayList;
        } finally {
            // Cleanup runs whether mapping succeeds or throws: the cursor is closed first, then
            // the query is released back to Room, after which it must not be reused.
            cursor.close();
            roomSQLiteQuery.release();
        }
    }
}
