/*
 * Runs a prepared Room query on the receipt DAO's database and maps every row to a
 * ReceiptContainerEntity. Column positions are resolved by name once, before any row is read. For
 * each row, nullable columns become null, text payload columns go through ReceiptConverter, the
 * DAO's utm and failed-marks converters, and enum columns go through the DAO's string-to-enum
 * helpers. The cursor and the query are both released in a finally block, so they are freed even
 * when a column is missing or a conversion throws.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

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


public final class ReceiptOrgSyncStatusQuery implements Callable<List<? extends ReceiptContainerEntity>> {

    /**
     * Released at the end of call(), so an instance serves one execution.
     */
    public final RoomSQLiteQuery query;
    public final ReceiptDaoImpl dao;

    public ReceiptOrgSyncStatusQuery(ReceiptDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<? extends ReceiptContainerEntity> call() throws Exception {
        ReceiptDaoImpl dao = this.dao;
        // The converter instance is read once; below it is only null-checked, because its
        // conversions are static calls.
        ReceiptConverter receiptConverter = dao.receiptConverter;
        Cursor query = DBUtil.query(dao.__db, this.query, false, null);
        ArrayList arrayList;
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks a named
            // column, so a projection missing any of these columns fails before any row is read,
            // and the finally still closes the cursor.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int uidIndex = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int cashierTokenIndex = CursorUtil.getColumnIndexOrThrow(query, "cashier_token");
            int cashierFioIndex = CursorUtil.getColumnIndexOrThrow(query, "cashier_fio");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(query, "status");
            int originalIdIndex = CursorUtil.getColumnIndexOrThrow(query, "original_id");
            int organizationIdIndex = CursorUtil.getColumnIndexOrThrow(query, "organization_id");
            int tradeObjectIdIndex = CursorUtil.getColumnIndexOrThrow(query, "trade_object_id");
            int onlineOrderIdIndex = CursorUtil.getColumnIndexOrThrow(query, "online_order_id");
            int receiptIndex = CursorUtil.getColumnIndexOrThrow(query, "receipt");
            int receiptHistoryIndex = CursorUtil.getColumnIndexOrThrow(query, "receipt_history");
            int obvimexInfoIndex = CursorUtil.getColumnIndexOrThrow(query, "obvimex_info");
            int transactionInfoIndex = CursorUtil.getColumnIndexOrThrow(query, "transaction_info");
            int loyaltyInfoIndex = CursorUtil.getColumnIndexOrThrow(query, "loyalty_info");
            int loyaltyForPrintIndex = CursorUtil.getColumnIndexOrThrow(query, "loyalty_for_print");
            int internalSessionIndex = CursorUtil.getColumnIndexOrThrow(query, "internal_session");
            int utmInfoIndex = CursorUtil.getColumnIndexOrThrow(query, "utm_info");
            int utmIndex = CursorUtil.getColumnIndexOrThrow(query, "utm");
            int orderActionIndex = CursorUtil.getColumnIndexOrThrow(query, "order_action");
            int syncIdIndex = CursorUtil.getColumnIndexOrThrow(query, "sync_id");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "sync_status");
            int externalIdIndex = CursorUtil.getColumnIndexOrThrow(query, "external_id");
            int mainPaymentIdIndex = CursorUtil.getColumnIndexOrThrow(query, "main_payment_id");
            int mainReceiptIdIndex = CursorUtil.getColumnIndexOrThrow(query, "main_receipt_id");
            int commentIndex = CursorUtil.getColumnIndexOrThrow(query, "comment");
            int createdIndex = CursorUtil.getColumnIndexOrThrow(query, "created");
            int changedIndex = CursorUtil.getColumnIndexOrThrow(query, "changed");
            int printReceiptIndex = CursorUtil.getColumnIndexOrThrow(query, "printReceipt");
            int failedMarksIndex = CursorUtil.getColumnIndexOrThrow(query, "failed_marks");
            int valvotraOrderIdIndex = CursorUtil.getColumnIndexOrThrow(query, "valvotra_order_id");
            int isFiscalizedForHoReCaIndex = CursorUtil.getColumnIndexOrThrow(query, "is_fiscalized_for_HoReCa");
            int isPaidForHoReCaIndex = CursorUtil.getColumnIndexOrThrow(query, "is_paid_for_HoReCa");
            int createdForHoReCaIndex = CursorUtil.getColumnIndexOrThrow(query, "created_for_HoReCa");
            int isFiscalizedWithoutChangeForHoReCaIndex = CursorUtil.getColumnIndexOrThrow(query, "is_fiscalized_without_change_for_HoReCa");
            int returnedPaymentForRejectedIndex = CursorUtil.getColumnIndexOrThrow(query, "returned_payment_for_rejected");
            // The list is sized to the row count; with zero rows the loop never runs and an empty
            // list is returned.
            arrayList = new ArrayList(query.getCount());
            // A fresh cursor sits before the first row, so the first moveToNext lands on row 0 and
            // the loop visits every row once.
            while (query.moveToNext()) {
                // id, created and changed are read without an isNull check, unlike the nullable
                // columns around them.
                long id = query.getLong(idIndex);
                String uid = query.isNull(uidIndex) ? null : query.getString(uidIndex);
                String cashierToken = query.isNull(cashierTokenIndex) ? null : query.getString(cashierTokenIndex);
                String cashierFio = query.isNull(cashierFioIndex) ? null : query.getString(cashierFioIndex);
                // The status text goes straight to the DAO's helper with no null check; the helper
                // turns it into a ReceiptStatus.
                ReceiptStatus status = ReceiptDaoImpl.__ReceiptStatus_stringToEnum(dao, query.getString(statusIndex));
                Long originalId = query.isNull(originalIdIndex) ? null : Long.valueOf(query.getLong(originalIdIndex));
                String organizationId = query.isNull(organizationIdIndex) ? null : query.getString(organizationIdIndex);
                // The trade_object_id value is held in evneVexId and passed as the eighth
                // constructor argument.
                String evneVexId = query.isNull(tradeObjectIdIndex) ? null : query.getString(tradeObjectIdIndex);
                Long onlineOrderId = query.isNull(onlineOrderIdIndex) ? null : Long.valueOf(query.getLong(onlineOrderIdIndex));
                String receiptJson = query.isNull(receiptIndex) ? null : query.getString(receiptIndex);
                // Calling getClass() on the converter throws NullPointerException if it is null,
                // before the static conversion runs.
                receiptConverter.getClass();
                Receipt receipt = ReceiptConverter.receiptFromString(receiptJson);
                // Each inline ternary passes null for a SQL NULL column, which leaves null
                // handling to the converter.
                List receiptHistory = ReceiptConverter.receiptHistoryListFromString(query.isNull(receiptHistoryIndex) ? null : query.getString(receiptHistoryIndex));
                ObvimexInfo obvimexInfo = ReceiptConverter.obvimexInfoFromString(query.isNull(obvimexInfoIndex) ? null : query.getString(obvimexInfoIndex));
                TransactionInfo transactionInfo = ReceiptConverter.transactionInfoFromString(query.isNull(transactionInfoIndex) ? null : query.getString(transactionInfoIndex));
                AppliedLoyalty loyaltyInfo = ReceiptConverter.appliedLoyaltyFromString(query.isNull(loyaltyInfoIndex) ? null : query.getString(loyaltyInfoIndex));
                // The same appliedLoyaltyFromString conversion serves both loyalty_info and
                // loyalty_for_print, and the two results stay separate arguments.
                AppliedLoyalty loyaltyForPrint = ReceiptConverter.appliedLoyaltyFromString(query.isNull(loyaltyForPrintIndex) ? null : query.getString(loyaltyForPrintIndex));
                Long internalSession = query.isNull(internalSessionIndex) ? null : Long.valueOf(query.getLong(internalSessionIndex));
                UtmInfo utmInfo = ReceiptConverter.utmInfoFromString(query.isNull(utmInfoIndex) ? null : query.getString(utmInfoIndex));
                String utmJson = query.isNull(utmIndex) ? null : query.getString(utmIndex);
                // The same getClass() null check is applied to utmConverter, although stringToUtm
                // is a static DatabaseConverters method.
                dao.utmConverter.getClass();
                Utm utm = DatabaseConverters.stringToUtm(utmJson);
                // order_action and sync_status are read without isNull and handed as-is to the
                // DAO's enum helpers.
                OrderAction orderAction = ReceiptDaoImpl.__OrderAction_stringToEnum(dao, query.getString(orderActionIndex));
                Long syncId = query.isNull(syncIdIndex) ? null : Long.valueOf(query.getLong(syncIdIndex));
                SyncStatus syncStatus = ReceiptDaoImpl.__SyncStatus_stringToEnum(dao, query.getString(syncStatusIndex));
                Long externalId = query.isNull(externalIdIndex) ? null : Long.valueOf(query.getLong(externalIdIndex));
                Long mainPaymentId = query.isNull(mainPaymentIdIndex) ? null : Long.valueOf(query.getLong(mainPaymentIdIndex));
                String mainReceiptId = query.isNull(mainReceiptIdIndex) ? null : query.getString(mainReceiptIdIndex);
                String comment = query.isNull(commentIndex) ? null : query.getString(commentIndex);
                long created = query.getLong(createdIndex);
                long changed = query.getLong(changedIndex);
                // Booleans are stored as integers, and any nonzero value counts as true: 1 or 2
                // give true, 0 gives false.
                boolean printReceipt = query.getInt(printReceiptIndex) != 0;
                String failedMarksJson = query.isNull(failedMarksIndex) ? null : query.getString(failedMarksIndex);
                // Unlike the static conversions above, failed marks use an instance method on the
                // DAO's converter.
                List failedMarks = dao.failedMarksConverter.stringToList(failedMarksJson);
                String valvotraOrderId = query.isNull(valvotraOrderIdIndex) ? null : query.getString(valvotraOrderIdIndex);
                boolean isFiscalizedForHoReCa = query.getInt(isFiscalizedForHoReCaIndex) != 0;
                boolean isPaidForHoReCa = query.getInt(isPaidForHoReCaIndex) != 0;
                boolean createdForHoReCa = query.getInt(createdForHoReCaIndex) != 0;
                boolean isFiscalizedWithoutChangeForHoReCa = query.getInt(isFiscalizedWithoutChangeForHoReCaIndex) != 0;
                // Read as an int here and turned into a boolean at construction by the same
                // nonzero rule.
                int returnedPaymentForRejected = query.getInt(returnedPaymentForRejectedIndex);
                // Arguments are positional and must follow the ReceiptContainerEntity constructor
                // order, so adding a column means updating both the index lookups and this call.
                arrayList.add(new ReceiptContainerEntity(id, uid, cashierToken, cashierFio, status, originalId, organizationId, evneVexId, onlineOrderId, receipt, receiptHistory, obvimexInfo, transactionInfo, loyaltyInfo, loyaltyForPrint, internalSession, utmInfo, utm, orderAction, syncId, syncStatus, externalId, mainPaymentId, mainReceiptId, comment, created, changed, printReceipt, failedMarks, valvotraOrderId, isFiscalizedForHoReCa, isPaidForHoReCa, createdForHoReCa, isFiscalizedWithoutChangeForHoReCa, returnedPaymentForRejected != 0));
            }
        } finally {
            // Runs on both the normal and the exception path; the cursor is closed before the
            // query is released.
            query.close();
            this.query.release();
        }
        // This is reached only when the try block completes, which means arrayList has been
        // assigned; any exception propagates after cleanup instead.
        return arrayList;
    }
}
