/*
 * Maps each row of a caller-bound receipt query into a ReceiptContainerEntity. Thirty-five column
 * indices are resolved once, and then each row is read. Nullable columns go through isNull checks
 * and enum columns through the DAO's string-to-enum helpers. Serialized columns go through
 * ReceiptConverter, DatabaseConverters or the DAO's failedMarksConverter, and integer flags become
 * booleans. The cursor is closed and the query released in finally, so one instance serves one
 * call.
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

public final class ReceiptContainerCallable implements Callable<List<? extends ReceiptContainerEntity>> {
    public final ReceiptDaoImpl receiptDao;
    /**
     * Released by call(), so neither this callable nor the caller may run it again afterwards.
     */
    public final RoomSQLiteQuery query;

    public ReceiptContainerCallable(ReceiptDaoImpl receiptDao, RoomSQLiteQuery query) {
        this.receiptDao = receiptDao;
        this.query = query;
    }

    @Override
    public final List<? extends ReceiptContainerEntity> call() throws Exception {
        ReceiptDaoImpl receiptDao = this.receiptDao;
        RoomDatabase database = receiptDao.__db;
        RoomSQLiteQuery query = this.query;
        // No cursor copy and no cancellation signal are requested, so the read is not interrupted
        // once it starts.
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<ReceiptContainerEntity> list;
        try {
            // All thirty-five lookups happen before the loop; a column missing from the SELECT
            // throws here before any row is read, and finally still closes the cursor.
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
            int fiscalizedWithoutChangeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    "is_fiscalized_without_change_for_HoReCa");
            int returnedPaymentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "returned_payment_for_rejected");
            // Pre-sized to the row count; an empty result yields an empty list.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                // Nullable text and id columns are checked with isNull first, so a NULL stays null
                // instead of becoming an empty string or 0.
                String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                String cashierToken = cursor.isNull(cashierTokenIndex) ? null : cursor.getString(cashierTokenIndex);
                String cashierFio = cursor.isNull(cashierFioIndex) ? null : cursor.getString(cashierFioIndex);
                // status, order_action and sync_status are read without a null check; the DAO's
                // static helpers take the DAO plus the raw string, and any handling of null or
                // unknown text lies in them.
                ReceiptStatus status = ReceiptDaoImpl.__ReceiptStatus_stringToEnum(receiptDao, cursor.getString(statusIndex));
                Long originalId = cursor.isNull(originalIdIndex) ? null
                        : Long.valueOf(cursor.getLong(originalIdIndex));
                String organizationId = cursor.isNull(organizationIdIndex) ? null
                        : cursor.getString(organizationIdIndex);
                // trade_object_id is held in evneVexId and passed as the eighth constructor
                // argument.
                String evneVexId = cursor.isNull(tradeObjectIdIndex) ? null
                        : cursor.getString(tradeObjectIdIndex);
                Long onlineOrderId = cursor.isNull(onlineOrderIdIndex) ? null
                        : Long.valueOf(cursor.getLong(onlineOrderIdIndex));
                String receiptJson = cursor.isNull(receiptIndex) ? null : cursor.getString(receiptIndex);
                // Each serialized column is handed to its ReceiptConverter decoder as a string, or
                // as null when the column is NULL, and the decoder builds the object.
                Receipt receipt = ReceiptConverter.receiptFromString(receiptJson);
                List receiptHistory = ReceiptConverter.receiptHistoryListFromString(
                        cursor.isNull(receiptHistoryIndex) ? null : cursor.getString(receiptHistoryIndex));
                ObvimexInfo obvimexInfo = ReceiptConverter.obvimexInfoFromString(
                        cursor.isNull(obvimexInfoIndex) ? null : cursor.getString(obvimexInfoIndex));
                TransactionInfo transactionInfo = ReceiptConverter.transactionInfoFromString(
                        cursor.isNull(transactionInfoIndex) ? null : cursor.getString(transactionInfoIndex));
                AppliedLoyalty loyaltyInfo = ReceiptConverter.appliedLoyaltyFromString(
                        cursor.isNull(loyaltyInfoIndex) ? null : cursor.getString(loyaltyInfoIndex));
                // loyalty_info and loyalty_for_print share one decoder but stay separate values in
                // the entity.
                AppliedLoyalty loyaltyForPrint = ReceiptConverter.appliedLoyaltyFromString(
                        cursor.isNull(loyaltyForPrintIndex) ? null : cursor.getString(loyaltyForPrintIndex));
                Long internalSession = cursor.isNull(internalSessionIndex) ? null
                        : Long.valueOf(cursor.getLong(internalSessionIndex));
                UtmInfo utmInfo = ReceiptConverter.utmInfoFromString(
                        cursor.isNull(utmInfoIndex) ? null : cursor.getString(utmInfoIndex));
                String utmJson = cursor.isNull(utmIndex) ? null : cursor.getString(utmIndex);
                // utm is decoded by DatabaseConverters while utm_info above uses ReceiptConverter,
                // so changes to either format must touch the matching converter.
                Utm utm = DatabaseConverters.utmFromString(utmJson);
                OrderAction orderAction = ReceiptDaoImpl.__OrderAction_stringToEnum(receiptDao, cursor.getString(orderActionIndex));
                Long syncId = cursor.isNull(syncIdIndex) ? null : Long.valueOf(cursor.getLong(syncIdIndex));
                SyncStatus syncStatus = ReceiptDaoImpl.__SyncStatus_stringToEnum(receiptDao, cursor.getString(syncStatusIndex));
                Long externalId = cursor.isNull(externalIdIndex) ? null
                        : Long.valueOf(cursor.getLong(externalIdIndex));
                Long mainPaymentId = cursor.isNull(mainPaymentIdIndex) ? null
                        : Long.valueOf(cursor.getLong(mainPaymentIdIndex));
                String mainReceiptId = cursor.isNull(mainReceiptIdIndex) ? null
                        : cursor.getString(mainReceiptIdIndex);
                String comment = cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex);
                // created and changed are read as plain longs with no null check.
                long created = cursor.getLong(createdIndex);
                long changed = cursor.getLong(changedIndex);
                // Flag columns follow the nonzero rule: 0 gives false, while 1 or 2 both give
                // true.
                boolean printReceipt = cursor.getInt(printReceiptIndex) != 0;
                String failedMarksJson = cursor.isNull(failedMarksIndex) ? null : cursor.getString(failedMarksIndex);
                // Unlike the static decoders, failed marks go through the converter instance that
                // the DAO holds.
                List failedMarks = receiptDao.failedMarksConverter.marksFromString(failedMarksJson);
                String valvotraOrderId = cursor.isNull(valvotraOrderIdIndex) ? null
                        : cursor.getString(valvotraOrderIdIndex);
                boolean fiscalizedForHoReCa = cursor.getInt(fiscalizedForHoReCaIndex) != 0;
                boolean paidForHoReCa = cursor.getInt(paidForHoReCaIndex) != 0;
                boolean createdForHoReCa = cursor.getInt(createdForHoReCaIndex) != 0;
                boolean fiscalizedWithoutChange = cursor.getInt(fiscalizedWithoutChangeIndex) != 0;
                // Kept as an int here and turned into a boolean only in the constructor call, by
                // the same nonzero rule.
                int returnedPayment = cursor.getInt(returnedPaymentIndex);
                // All thirty-five values are positional and several share a type, such as the Long
                // ids, String ids and booleans, so a swap here still compiles but mixes fields;
                // keep this order matched to the constructor.
                list.add(new ReceiptContainerEntity(id, uid, cashierToken, cashierFio, status, originalId,
                        organizationId, evneVexId, onlineOrderId, receipt, receiptHistory, obvimexInfo,
                        transactionInfo, loyaltyInfo, loyaltyForPrint, internalSession, utmInfo, utm, orderAction,
                        syncId, syncStatus, externalId, mainPaymentId, mainReceiptId, comment, created, changed,
                        printReceipt, failedMarks, valvotraOrderId, fiscalizedForHoReCa, paidForHoReCa,
                        createdForHoReCa, fiscalizedWithoutChange, returnedPayment != 0));
            }
        } finally {
            // Runs on success and on any exception, closing the cursor before the query returns to
            // Room's pool.
            cursor.close();
            query.release();
        }
        return list;
    }
}
