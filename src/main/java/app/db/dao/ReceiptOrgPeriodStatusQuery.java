/*
 * Runs a receipt query on the DAO's database and turns every row into a ReceiptContainerEntity,
 * returning them as a list in cursor order, or an empty list if no rows match. Column positions
 * are looked up once by name before the loop. Each row then reads its scalars directly, decodes
 * JSON text columns through ReceiptConverter, DatabaseConverters or the DAO's failed-marks
 * converter, and maps enum text through ReceiptDaoImpl helpers. The cursor and the acquired
 * RoomSQLiteQuery are both released in a finally block, so each instance serves one call.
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
 * Implements Callable so the query can run on whatever executor the caller chooses. call returns a
 * raw ArrayList of entities.
 */
public final class ReceiptOrgPeriodStatusQuery implements Callable {
    public final ReceiptDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ReceiptOrgPeriodStatusQuery(ReceiptDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        ReceiptContainerEntity receiptContainerEntity;
        ReceiptDaoImpl dao = this.dao;
        RoomDatabase database = dao.__db;
        RoomSQLiteQuery query = this.query;
        // false tells DBUtil not to copy the cursor into memory first, and null means no
        // cancellation signal, so the query runs to completion once started.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing. The
            // query must therefore select every one of these columns under exactly these names,
            // including the camel-case printReceipt.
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
            // Presized to the row count so that adding each entity does not grow the backing
            // array.
            ArrayList entities = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                String cashierToken = cursor.isNull(cashierTokenIndex) ? null : cursor.getString(cashierTokenIndex);
                // Declared inside the loop so both flags start at 0 for every row, and no value
                // carries over from the previous row.
                int fiscalizedForHoReCaFlag = 0;
                int printReceiptFlag = 0;
                String cashierFio = cursor.isNull(cashierFioIndex) ? null : cursor.getString(cashierFioIndex);
                // status, order_action and sync_status are read without an isNull check and passed
                // straight to the ReceiptDaoImpl helpers, unlike the nullable columns around them.
                ReceiptStatus receiptStatus = ReceiptDaoImpl.__ReceiptStatus_stringToEnum(dao, cursor.getString(statusIndex));
                // A nullable integer column becomes null rather than 0, so a stored NULL and a
                // stored 0 stay distinct.
                Long originalId = cursor.isNull(originalIdIndex)
                        ? null : Long.valueOf(cursor.getLong(originalIdIndex));
                String organizationId = cursor.isNull(organizationIdIndex) ? null : cursor.getString(organizationIdIndex);
                String evneVexId = cursor.isNull(tradeObjectIdIndex) ? null : cursor.getString(tradeObjectIdIndex);
                Long onlineOrderId = cursor.isNull(onlineOrderIdIndex) ? null : Long.valueOf(cursor.getLong(onlineOrderIdIndex));
                String receiptJson = cursor.isNull(receiptIndex) ? null : cursor.getString(receiptIndex);
                // The JSON columns pass possibly null text to their converters; what a null or
                // malformed string yields is decided by each converter.
                Receipt receipt = ReceiptConverter.receiptFromString(receiptJson);
                String receiptHistoryJson = cursor.isNull(receiptHistoryIndex) ? null : cursor.getString(receiptHistoryIndex);

                List parseReceiptsList = ReceiptConverter.receiptHistoryListFromString(receiptHistoryJson);

                String obvimexInfoJson = cursor.isNull(obvimexInfoIndex) ? null : cursor.getString(obvimexInfoIndex);
                ObvimexInfo obvimexInfo = ReceiptConverter.obvimexInfoFromString(obvimexInfoJson);

                String transactionInfoJson = cursor.isNull(transactionInfoIndex) ? null : cursor.getString(transactionInfoIndex);
                TransactionInfo transactionInfo = ReceiptConverter.transactionInfoFromString(transactionInfoJson);


                String loyaltyInfoJson = cursor.isNull(loyaltyInfoIndex) ? null : cursor.getString(loyaltyInfoIndex);
                AppliedLoyalty appliedLoyalty = ReceiptConverter.appliedLoyaltyFromString(loyaltyInfoJson);
                String loyaltyForPrintJson = cursor.isNull(loyaltyForPrintIndex) ? null : cursor.getString(loyaltyForPrintIndex);
                // The same decoder serves loyalty_info and loyalty_for_print, and the two results
                // fill separate constructor slots.
                AppliedLoyalty appliedLoyalty2 = ReceiptConverter.appliedLoyaltyFromString(loyaltyForPrintJson);
                Long internalSession = cursor.isNull(internalSessionIndex)
                        ? null : cursor.getLong(internalSessionIndex);
                String utmInfoJson = cursor.isNull(utmInfoIndex) ? null : cursor.getString(utmInfoIndex);
                UtmInfo utmInfo = ReceiptConverter.utmInfoFromString(utmInfoJson);
                String utmJson = cursor.isNull(utmIndex) ? null : cursor.getString(utmIndex);

                // Unlike the other JSON columns, the utm column is decoded by DatabaseConverters and not
                // by ReceiptConverter.
                Utm utm = DatabaseConverters.utmFromString(utmJson);
                OrderAction orderAction = ReceiptDaoImpl.__OrderAction_stringToEnum(dao, cursor.getString(orderActionIndex));
                Long syncId = cursor.isNull(syncIdIndex)
                        ? null : cursor.getLong(syncIdIndex);
                SyncStatus syncStatus = ReceiptDaoImpl.__SyncStatus_stringToEnum(dao, cursor.getString(syncStatusIndex));
                Long externalId = cursor.isNull(externalIdIndex)
                        ? null : cursor.getLong(externalIdIndex);
                Long mainPaymentId = cursor.isNull(mainPaymentIdIndex)
                        ? null : cursor.getLong(mainPaymentIdIndex);
                String mainReceiptId = cursor.isNull(mainReceiptIdIndex) ? null : cursor.getString(mainReceiptIdIndex);
                String comment = cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex);
                // created and changed are read as plain longs with no null check.
                long created = cursor.getLong(createdIndex);
                long changed = cursor.getLong(changedIndex);
                // Any non-zero integer counts as true: 1 or 2 set the flag, and 0 leaves it false.
                if (cursor.getInt(printReceiptIndex) != 0) {
                    printReceiptFlag = 1;
                }
                String failedMarksJson = cursor.isNull(failedMarksIndex) ? null : cursor.getString(failedMarksIndex);
                // failed_marks is decoded by a converter instance held on the DAO, not by a static
                // helper.
                List parseFailedMarks = dao.failedMarksConverter.marksFromString(failedMarksJson);
                String valvotraOrderId = cursor.isNull(valvotraOrderIdIndex) ? null : cursor.getString(valvotraOrderIdIndex);
                if (cursor.getInt(fiscalizedForHoReCaIndex) != 0) {
                    fiscalizedForHoReCaFlag = 1;
                }
                // Arguments are positional and must follow ReceiptContainerEntity's parameter
                // order. Neighbours of the same type, such as created and changed or the trailing
                // HoReCa booleans, would swap silently if reordered.
                receiptContainerEntity = new ReceiptContainerEntity(id,
                        uid,
                        cashierToken,
                        cashierFio,
                        receiptStatus,
                        originalId,
                        organizationId,
                        evneVexId,
                        onlineOrderId,
                        receipt,
                        parseReceiptsList,
                        obvimexInfo,
                        transactionInfo,
                        appliedLoyalty,
                        appliedLoyalty2,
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
                        printReceiptFlag != 0,
                        parseFailedMarks,
                        valvotraOrderId,
                        fiscalizedForHoReCaFlag != 0,
                        cursor.getInt(paidForHoReCaIndex) != 0,
                        cursor.getInt(createdForHoReCaIndex) != 0,
                        cursor.getInt(fiscalizedWithoutChangeIndex) != 0,
                        cursor.getInt(returnedPaymentIndex) != 0);
                entities.add(receiptContainerEntity);
            }
            return entities;
        } finally {
            // This runs whether mapping succeeds or throws. release hands the query back to Room's
            // shared pool, so the query must not be used after call returns.
            cursor.close();
            query.release();
        }
    }
}
