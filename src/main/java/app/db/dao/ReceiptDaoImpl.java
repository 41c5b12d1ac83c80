/*
 * Stores and reads receipt rows in the SQLite table receipts through Room, mapping each
 * ReceiptContainerEntity to 35 columns in one fixed order that the insert binder, the update
 * binder and every row mapping share. Write methods run through CoroutinesRoom.execute with its
 * transaction flag set, and the write bodies shown also open their own transaction around a single
 * statement. Reads run with the flag cleared and a cancellation signal. Nested objects are written
 * as JSON by ExtensionsKt.toJson and parsed back by ReceiptConverter or DatabaseConverters. Enums
 * are stored as their constant names by the static switch helpers at the end, and booleans are
 * stored as 1 or 0.
 */
package app.db.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.db.converters.DatabaseConverters;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.ExtensionsKt;
import com.melrinia.cashdesk.android.core.beans.OrderAction;
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo;
import com.melrinia.cashdesk.android.core.documents.receipt.MarkCheck;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


/**
 * Implements ReceiptDao against the RoomDatabase passed to the constructor. Both adapters and the
 * statement holders are built once there and reused by every later call, so the methods themselves
 * only acquire, bind, run and release. Each public method returns Object because it is a
 * suspending function seen from Java: the result arrives through the Continuation argument, and
 * the returned Object is whatever CoroutinesRoom.execute hands back.
 */
@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class ReceiptDaoImpl implements ReceiptDao {
  // The database every query, adapter and statement holder in this class runs on. The write bodies
  // also call beginTransaction, setTransactionSuccessful and endTransaction on it directly, so it
  // has to be the same instance that the adapters and statement holders were built with.
  public final RoomDatabase __db;

  public final ReceiptConverter receiptConverter = ReceiptConverter.INSTANCE;

  public final DatabaseConverters utmConverter = new DatabaseConverters(24);

  // Converts the failed_marks column in both directions: marksToString while binding parameter 29
  // in the insert and update binders, and marksFromString while rebuilding entities in the row
  // mappings. Any change to the stored format has to keep the two calls in step, or rows written
  // before the change will no longer parse.
  public final DatabaseConverters failedMarksConverter = new DatabaseConverters(6);

  // Holds the INSERT OR ABORT statement and its 35-parameter binder for a single entity. It is
  // created once in the constructor, so the SQL text is built only one time.
  public final EntityInsertionAdapter<ReceiptContainerEntity> __insertionAdapterOfReceiptContainerEntity;

  // Holds the UPDATE OR ABORT statement keyed on id. updateReceipt calls its handle method inside
  // a transaction that it opens and closes itself.
  public final EntityDeletionOrUpdateAdapter<ReceiptContainerEntity> __updateAdapterOfReceiptContainerEntity;

  // Each statement holder in this group wraps one reusable statement behind acquire and release.
  // The methods shown here release in a finally block whatever they acquired, even when executing
  // the statement throws.
  public final ReceiptDeleteUnpaidByOnlineOrderStatement __preparedStmtOfDeleteUnpaidByOnlineOrder;

  public final ReceiptUpdateSyncStatusStatement __preparedStmtOfUpdateSyncStatus;

  public final ReceiptUpdateSyncStatusAndIdStatement __preparedStmtOfUpdateSyncStatusAndId;

  // Acquired by deleteById, which binds the receipt id as the one and only argument before running
  // it.
  public final ReceiptDeleteByIdStatement __preparedStmtOfDeleteById;

  // Acquired by deleteOpenByOnlineOrder, which binds the online order id as argument 1.
  public final ReceiptDeleteOpenByOnlineOrderStatement __preparedStmtOfDeleteOpenByOnlineOrder;

  // Acquired by deleteOpenByTradeObject, which binds the trade object id as argument 1, or NULL
  // when that id is null.
  public final ReceiptDeleteOpenByTradeObjectStatement __preparedStmtOfDeleteOpenByTradeObject;

  // Acquired by deleteSyncedByOrganization, which binds the organization id as argument 1, or NULL
  // when that id is null.
  public final ReceiptDeleteSyncedStatement __preparedStmtOfDeleteSynced;

  // Builds everything once against the given database: the insertion adapter, the update adapter
  // and seven statement holders. Both binders defined here must keep their parameter positions in
  // exactly the column order written in their SQL strings. If a column is added, it has to be
  // added to both strings, both binders and every row mapping below.
  public ReceiptDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter supplies Room with the SQL text through createQuery and with the
    // values through bind. The same instance is reused for each insert.
    this.__insertionAdapterOfReceiptContainerEntity = new EntityInsertionAdapter<ReceiptContainerEntity>(__db) {
      @Override
      public String createQuery() {
        // The 35 placeholders follow the column list one to one. nullif(?, 0) turns an id of 0
        // into NULL before it is stored, so an id of 0 reaches SQLite as NULL while an id of 17 is
        // written as 17. OR ABORT makes a constraint conflict fail the statement with an exception
        // rather than replace or skip the row.
        return "INSERT OR ABORT INTO `receipts` (`id`,`uid`,`cashier_token`,`cashier_fio`,`status`,`original_id`,`organization_id`,`trade_object_id`,`online_order_id`,`receipt`,`receipt_history`,`obvimex_info`,`transaction_info`,`loyalty_info`,`loyalty_for_print`,`internal_session`,`utm_info`,`utm`,`order_action`,`sync_id`,`sync_status`,`external_id`,`main_payment_id`,`main_receipt_id`,`comment`,`created`,`changed`,`printReceipt`,`failed_marks`,`valvotra_order_id`,`is_fiscalized_for_HoReCa`,`is_paid_for_HoReCa`,`created_for_HoReCa`,`is_fiscalized_without_change_for_HoReCa`,`returned_payment_for_rejected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 35 from the entity in column order. Each nullable field is tested
      // first and bound with bindNull, so Java null is stored as SQL NULL and the row mappings can
      // read it back as null through their isNull checks.
      @Override
      public void bind(SupportSQLiteStatement stmt, ReceiptContainerEntity value) {
        // id is a primitive long, so it is bound without a null test. The nullif in the SQL is
        // what treats 0 as "no id yet".
        stmt.bindLong(1, value.getId());
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getCashierToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCashierToken());
        }
        if (value.getCashierFio() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCashierFio());
        }
        // Status is stored as its constant name through __ReceiptStatus_enumToString. For example,
        // CLOSED becomes the text 'CLOSED', which is the exact form that the literal status
        // comparisons in the session and unpaid queries below expect.
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, __ReceiptStatus_enumToString(value.getStatus()));
        }
        // The null test must come before bindLong. bindLong takes a primitive long, so unboxing a
        // null Long would throw NullPointerException instead of storing NULL.
        if (value.getOriginalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOriginalId());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrganizationId());
        }
        // getEvneVexId fills the trade_object_id column at position 8. The row mappings read that
        // column back as the eighth constructor argument.
        if (value.getEvneVexId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEvneVexId());
        }
        if (value.getOnlineOrderId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getOnlineOrderId());
        }
        final String _tmp;
        // The receipt object is stored as JSON text produced by ExtensionsKt.toJson. NULL is bound
        // only when toJson itself returns null, and on read the text goes back through
        // ReceiptConverter.receiptFromString, so both sides must agree on one JSON shape.
        _tmp = ExtensionsKt.toJson(value.getReceipt());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        final String _tmp_1;
        // The whole history list is serialized into a single JSON string in one column. Entries
        // are therefore never queried one by one in SQL, and a reader always receives the list
        // parsed in full.
        final List<ReceiptHistory> _tmp_2 = value.getReceiptHistory();
        _tmp_1 = ExtensionsKt.toJson(_tmp_2);
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_3;
        _tmp_3 = ExtensionsKt.toJson(value.getObvimexInfo());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = ExtensionsKt.toJson(value.getTransactionInfo());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = ExtensionsKt.toJson(value.getLoyaltyInfo());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = ExtensionsKt.toJson(value.getLoyaltyForPrint());
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_6);
        }
        // internal_session is bound as a number here. The session queries below compare this same
        // column against a string argument.
        if (value.getInternalSession() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getInternalSession());
        }
        final String _tmp_7;
        // utm_info is written with toJson but read back through
        // ReceiptConverter.utmInfoFromString, so that parser has to accept what toJson produces
        // for a UtmInfo.
        _tmp_7 = ExtensionsKt.toJson(value.getUtmInfo());
        if (_tmp_7 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_7);
        }
        final String _tmp_8;
        // utm is written with toJson and read back through DatabaseConverters.utmFromString. This
        // writer and that reader are two separate classes, so they must stay compatible with each
        // other.
        _tmp_8 = ExtensionsKt.toJson(value.getUtm());
        if (_tmp_8 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_8);
        }
        if (value.getOrderAction() == null) {
          stmt.bindNull(19);
        } else {
          // Order action is stored as its constant name. For example, PREPAYMENT is stored as
          // 'PREPAYMENT', and __OrderAction_stringToEnum turns it back on read.
          stmt.bindString(19, __OrderAction_enumToString(ReceiptDaoImpl.this, value.getOrderAction()));
        }
        if (value.getSyncId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getSyncId());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(21);
        } else {
          // Sync status is stored as NOT_SYNC, READY or SYNCED. These are the same strings the
          // sync-status queries bind, so an equality test in SQL matches what was written here.
          stmt.bindString(21, __SyncStatus_enumToString(value.getSyncStatus()));
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getExternalId());
        }
        if (value.getMainPaymentId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getMainPaymentId());
        }
        if (value.getMainReceiptId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMainReceiptId());
        }
        if (value.getComment() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getComment());
        }
        // created and changed are primitive longs and are always bound. changed is the value that
        // the period queries and the session queries filter and sort on.
        stmt.bindLong(26, value.getCreated());
        stmt.bindLong(27, value.getChanged());
        final int _tmp_9;
        // Booleans are stored as 1 or 0. findUnpaidHoReCaReceipts compares against exactly these
        // two values, for example is_paid_for_HoReCa = 0, so a different encoding would break that
        // query.
        _tmp_9 = value.getPrintReceipt() ? 1 : 0;
        stmt.bindLong(28, _tmp_9);
        final String _tmp_10;
        // The failed marks list goes through the converter instance held in the
        // failedMarksConverter field. NULL is bound only when marksToString returns null.
        _tmp_10 = failedMarksConverter.marksToString(value.getFailedMarks());
        if (_tmp_10 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_10);
        }
        if (value.getValvotraOrderId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getValvotraOrderId());
        }
        final int _tmp_11;
        // Positions 31 to 35 are the remaining flags. Each is written as 1 or 0 using the same
        // rule as printReceipt at position 28.
        _tmp_11 = value.isFiscalizedForHoreca() ? 1 : 0;
        stmt.bindLong(31, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isPaidForHoreca() ? 1 : 0;
        stmt.bindLong(32, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.getCreatedForHoreca() ? 1 : 0;
        stmt.bindLong(33, _tmp_13);
        final int _tmp_14;
        _tmp_14 = value.isFiscalizedWithoutChangeForHoreca() ? 1 : 0;
        stmt.bindLong(34, _tmp_14);
        final int _tmp_15;
        _tmp_15 = value.getReturnedPaymentForRejected() ? 1 : 0;
        stmt.bindLong(35, _tmp_15);
      }
    };
    // The deletion adapter is created but never kept.
    new ReceiptContainerDeletionAdapter(__db);
    // Writes every column of the row whose id matches the entity's id. OR ABORT turns a constraint
    // conflict into an exception, and updateReceipt then rolls back because it never marks its
    // transaction successful.
    this.__updateAdapterOfReceiptContainerEntity = new EntityDeletionOrUpdateAdapter<ReceiptContainerEntity>(__db) {
      @Override
      public String createQuery() {
        // 36 placeholders: the 35 SET values come in the same order as the insert, and the 36th
        // fills WHERE id = ?. The id appears twice, so with the same value in both places the key
        // itself stays unchanged.
        return "UPDATE OR ABORT `receipts` SET `id` = ?,`uid` = ?,`cashier_token` = ?,`cashier_fio` = ?,`status` = ?,`original_id` = ?,`organization_id` = ?,`trade_object_id` = ?,`online_order_id` = ?,`receipt` = ?,`receipt_history` = ?,`obvimex_info` = ?,`transaction_info` = ?,`loyalty_info` = ?,`loyalty_for_print` = ?,`internal_session` = ?,`utm_info` = ?,`utm` = ?,`order_action` = ?,`sync_id` = ?,`sync_status` = ?,`external_id` = ?,`main_payment_id` = ?,`main_receipt_id` = ?,`comment` = ?,`created` = ?,`changed` = ?,`printReceipt` = ?,`failed_marks` = ?,`valvotra_order_id` = ?,`is_fiscalized_for_HoReCa` = ?,`is_paid_for_HoReCa` = ?,`created_for_HoReCa` = ?,`is_fiscalized_without_change_for_HoReCa` = ?,`returned_payment_for_rejected` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReceiptContainerEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getCashierToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCashierToken());
        }
        if (value.getCashierFio() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCashierFio());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          // Status is written as its constant name here as well, so an update can move a row into
          // or out of the status sets that the read queries filter on.
          stmt.bindString(5, __ReceiptStatus_enumToString(value.getStatus()));
        }
        if (value.getOriginalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOriginalId());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrganizationId());
        }
        if (value.getEvneVexId() == null) {
          stmt.bindNull(8);
        } else {
          // The trade object id is rewritten on every update. A null in the entity therefore
          // clears the stored value rather than leaving it as it was.
          stmt.bindString(8, value.getEvneVexId());
        }
        if (value.getOnlineOrderId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getOnlineOrderId());
        }
        final String _tmp;
        // Every JSON column is serialized again on each update, even if only one field changed,
        // because the SET list names all 35 columns.
        _tmp = ExtensionsKt.toJson(value.getReceipt());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        final String _tmp_1;
        final List<ReceiptHistory> _tmp_2 = value.getReceiptHistory();
        _tmp_1 = ExtensionsKt.toJson(_tmp_2);
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_3;
        _tmp_3 = ExtensionsKt.toJson(value.getObvimexInfo());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = ExtensionsKt.toJson(value.getTransactionInfo());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = ExtensionsKt.toJson(value.getLoyaltyInfo());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = ExtensionsKt.toJson(value.getLoyaltyForPrint());
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_6);
        }
        if (value.getInternalSession() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getInternalSession());
        }
        final String _tmp_7;
        _tmp_7 = ExtensionsKt.toJson(value.getUtmInfo());
        if (_tmp_7 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = ExtensionsKt.toJson(value.getUtm());
        if (_tmp_8 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_8);
        }
        if (value.getOrderAction() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, __OrderAction_enumToString(ReceiptDaoImpl.this, value.getOrderAction()));
        }
        if (value.getSyncId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getSyncId());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, __SyncStatus_enumToString(value.getSyncStatus()));
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getExternalId());
        }
        if (value.getMainPaymentId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getMainPaymentId());
        }
        if (value.getMainReceiptId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMainReceiptId());
        }
        if (value.getComment() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getComment());
        }
        // created is overwritten with whatever the entity holds. Callers that update a loaded
        // entity keep the original value only if they carry it over unchanged.
        stmt.bindLong(26, value.getCreated());
        stmt.bindLong(27, value.getChanged());
        final int _tmp_9;
        _tmp_9 = value.getPrintReceipt() ? 1 : 0;
        stmt.bindLong(28, _tmp_9);
        final String _tmp_10;
        // Same converter as the insert path, so a row written by either path can be read back by
        // marksFromString.
        _tmp_10 = failedMarksConverter.marksToString(value.getFailedMarks());
        if (_tmp_10 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_10);
        }
        if (value.getValvotraOrderId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getValvotraOrderId());
        }
        final int _tmp_11;
        _tmp_11 = value.isFiscalizedForHoreca() ? 1 : 0;
        stmt.bindLong(31, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isPaidForHoreca() ? 1 : 0;
        stmt.bindLong(32, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.getCreatedForHoreca() ? 1 : 0;
        stmt.bindLong(33, _tmp_13);
        final int _tmp_14;
        _tmp_14 = value.isFiscalizedWithoutChangeForHoreca() ? 1 : 0;
        stmt.bindLong(34, _tmp_14);
        final int _tmp_15;
        _tmp_15 = value.getReturnedPaymentForRejected() ? 1 : 0;
        stmt.bindLong(35, _tmp_15);
        // Position 36 is the WHERE key. If no row has this id, the UPDATE changes zero rows and
        // raises no error.
        stmt.bindLong(36, value.getId());
      }
    };
    // The seven statement holders are created once here against __db. Each holder is later handed
    // back through release after every use.
    this.__preparedStmtOfDeleteUnpaidByOnlineOrder = new ReceiptDeleteUnpaidByOnlineOrderStatement(__db);
    this.__preparedStmtOfUpdateSyncStatus = new ReceiptUpdateSyncStatusStatement(__db);
    this.__preparedStmtOfUpdateSyncStatusAndId = new ReceiptUpdateSyncStatusAndIdStatement(__db);
    this.__preparedStmtOfDeleteById = new ReceiptDeleteByIdStatement(__db);
    this.__preparedStmtOfDeleteOpenByOnlineOrder = new ReceiptDeleteOpenByOnlineOrderStatement(__db);
    this.__preparedStmtOfDeleteOpenByTradeObject = new ReceiptDeleteOpenByTradeObjectStatement(__db);
    this.__preparedStmtOfDeleteSynced = new ReceiptDeleteSyncedStatement(__db);
  }

  // The insert work is passed to ReceiptContainerInsertTask together with this DAO and the entity.
  // CoroutinesRoom.execute runs it with the transaction flag true and resumes the caller through
  // $completion once it finishes or fails.
  @Override
  public Object insertReceipt(final ReceiptContainerEntity receiptContainerEntity,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new ReceiptContainerInsertTask(this, receiptContainerEntity),
        (kotlin.coroutines.Continuation) $completion);
  }

  // Applies the update adapter to one entity inside an explicit transaction opened by this method.
  // setTransactionSuccessful is reached only if handle returns normally, so any exception leaves
  // endTransaction to roll the change back.
  @Override
  public Object updateReceipt(final ReceiptContainerEntity receipts,
      kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows it changed, and this method drops that number. An
          // entity whose id is not in the table therefore completes without any sign that nothing
          // was written.
          __updateAdapterOfReceiptContainerEntity.handle(receipts);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          // endTransaction sits in finally so that the transaction is closed on both the success
          // path and the exception path. It commits only when setTransactionSuccessful was called
          // first.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the single row with the given id. The statement is acquired and bound before the
  // transaction begins, and it is released only after the transaction has ended.
  @Override
  public Object deleteById(final long id, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // id is the only argument, bound at index 1. A primitive long cannot be null, so no null
        // branch is needed.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows, which is ignored here.
          // Deleting an id that does not exist finishes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing after endTransaction hands the statement back to its holder even when the
          // delete threw.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // The order id and status are handed to ReceiptStatusUpdateTransaction along with this DAO. The
  // work runs under CoroutinesRoom.execute with the transaction flag set, the same as the other
  // writes.
  @Override
  public Object deleteUnpaidByOrderAndStatus(final long orderId, final ReceiptStatus status,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new ReceiptStatusUpdateTransaction(this, orderId, status), $completion);
  }

  // Same acquire, bind, transaction and release sequence as deleteById, with the online order id
  // bound as argument 1 of that holder's statement.
  @Override
  public Object deleteOpenByOnlineOrder(final long onlineOrderId,
      kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOpenByOnlineOrder.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, onlineOrderId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOpenByOnlineOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same sequence as the other deletes. The trade object id may be null, and in that case it is
  // bound as SQL NULL rather than being left unbound.
  @Override
  public Object deleteOpenByTradeObject(final String evneVexId,
      kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOpenByTradeObject.acquire();
        int _argIndex = 1;
        // The null branch is needed because bindString does not take a null value. A null id goes
        // in through bindNull instead.
        if (evneVexId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, evneVexId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOpenByTradeObject.release(_stmt);
        }
      }
    }, $completion);
  }

  // Passes the arguments to ReceiptSyncUpdateTransaction in the order syncStatus, then id, which
  // is the reverse of this method's own parameter order. Keep this in mind when editing either
  // side.
  @Override
  public Object updateSyncStatus(final long id, final SyncStatus syncStatus,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new ReceiptSyncUpdateTransaction(this, syncStatus, id), $completion);
  }

  // The task constructor takes syncStatus, serverId, id, while this method declares id, serverId,
  // syncStatus. Swapping the two long values by mistake would still compile, because both are
  // long.
  @Override
  public Object updateSyncStatusAndServerId(final long id, final long serverId,
      final SyncStatus syncStatus, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new SyncStatusUpdateCallable(this, syncStatus, serverId, id), $completion);
  }

  // Lists the rows of one organization whose sync_status equals the given value. In SQL, a
  // comparison with NULL is never true, so a null organizationId or a null syncStatus yields an
  // empty list rather than the rows with NULL in that column.
  @Override
  public Object findBySyncStatus(final String organizationId,
      final SyncStatus syncStatus, Continuation<? super List<ReceiptContainerEntity>> $completion) {
    final String _sql = "SELECT * FROM receipts WHERE organization_id = ? AND sync_status = ?";
    // Acquires a query with exactly two arguments. The count must match the placeholders in _sql,
    // or binding index 2 would fall outside the allocated arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, organizationId);
    }
    _argIndex = 2;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The status is bound by name, using the same text the binders store. For example, READY
      // binds 'READY'.
      _statement.bindString(_argIndex, __SyncStatus_enumToString(syncStatus));
    }
    // The cancellation signal is handed to CoroutinesRoom.execute together with the mapping task.
    // The query runs on Room's executor, and the caller resumes with the mapped list.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ReceiptOrgSyncStatusQuery(this, _statement), (kotlin.coroutines.Continuation) $completion);
  }

  // Returns the receipts of one organization, in the statuses CLOSED, ON_REGISTRATION or QUEUE,
  // that belong to the latest-opened session row for the given internal session and were changed
  // after that session opened.
  @Override
  public Object findLastSessionReceiptsByOrganization(final String internalSessionId,
      final String organizationId, kotlin.coroutines.Continuation<? super List<ReceiptContainerEntity>> $completion) {
    // The CTE picks, for this internal session, the receipt_sessions row with the largest open
    // value. SQLite takes the bare rst.id from that same row. Receipts are then joined to that row
    // only and kept when changed > open. If no session row matches, the CTE yields one row with
    // NULLs, the join matches nothing, and the list is empty.
    final String _sql = "WITH max_session as (SELECT rst.id, max(open) max_open FROM receipt_sessions rst WHERE rst.internal_session = ?)SELECT r.* FROM receipts r JOIN receipt_sessions rs on r.internal_session = rs.internal_session JOIN max_session ON rs.id = max_session.id   WHERE r.organization_id = ?   AND (r.status = 'CLOSED' OR r.status = 'ON_REGISTRATION' OR r.status = 'QUEUE')   AND r.internal_session = ?   AND rs.open = max_session.max_open   AND r.changed > rs.open";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // internalSessionId fills placeholders 1 and 3 and has no null branch, unlike organizationId.
    // Callers pass a non-null session id.
    _statement.bindString(_argIndex, internalSessionId);
    _argIndex = 2;
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null organizationId is bound as NULL, and the equality test in the WHERE clause then
      // matches no receipt.
      _statement.bindString(_argIndex, organizationId);
    }
    _argIndex = 3;
    _statement.bindString(_argIndex, internalSessionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ReceiptContainerEntity>>() {
      @Override
      public List<ReceiptContainerEntity> call() throws Exception {
        // The cursor is opened on Room's executor thread, inside the call method. Nothing is read
        // from the database until CoroutinesRoom.execute invokes this callable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws IllegalArgumentException if the result set lacks a column, for example after a
          // schema change the query no longer matches.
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
          final int _cursorIndexOfIsFiscalizedForHoreca = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fiscalized_for_HoReCa");
          final int _cursorIndexOfIsPaidForHoreca = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid_for_HoReCa");
          final int _cursorIndexOfCreatedForHoreca = CursorUtil.getColumnIndexOrThrow(_cursor, "created_for_HoReCa");
          final int _cursorIndexOfIsFiscalizedWithoutChangeForHoreca = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fiscalized_without_change_for_HoReCa");
          final int _cursorIndexOfReturnedPaymentForRejected = CursorUtil.getColumnIndexOrThrow(_cursor, "returned_payment_for_rejected");
          // The list is sized from the cursor row count. Each row that moveToNext reaches produces
          // one entity, so an empty result gives an empty list, never null.
          final List<ReceiptContainerEntity> _result = new ArrayList<ReceiptContainerEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReceiptContainerEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUid;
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
            final String _tmpCashierFio;
            if (_cursor.isNull(_cursorIndexOfCashierFio)) {
              _tmpCashierFio = null;
            } else {
              _tmpCashierFio = _cursor.getString(_cursorIndexOfCashierFio);
            }
            final ReceiptStatus _tmpStatus;
            // Status is read with getString and no isNull check. A NULL column yields null on
            // Android's SQLite cursor, which the helper maps to null. A text that is not a known
            // name throws IllegalArgumentException, which aborts the whole list.
            _tmpStatus = __ReceiptStatus_stringToEnum(ReceiptDaoImpl.this, _cursor.getString(_cursorIndexOfStatus));
            final Long _tmpOriginalId;
            if (_cursor.isNull(_cursorIndexOfOriginalId)) {
              _tmpOriginalId = null;
            } else {
              // getLong runs only after isNull has returned false. Otherwise a NULL original_id
              // would be read as 0 and could not be told apart from a real value.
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
            final Receipt _tmpReceipt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfReceipt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfReceipt);
            }
            // The receipt JSON, or null, is parsed by ReceiptConverter.receiptFromString. What
            // comes back for a null column is decided by that converter.
            _tmpReceipt = ReceiptConverter.receiptFromString(_tmp);
            final List<ReceiptHistory> _tmpReceiptHistory;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReceiptHistory)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfReceiptHistory);
            }
            _tmpReceiptHistory = ReceiptConverter.receiptHistoryListFromString(_tmp_1);
            final ObvimexInfo _tmpObvimexInfo;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfObvimexInfo)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfObvimexInfo);
            }
            _tmpObvimexInfo = ReceiptConverter.obvimexInfoFromString(_tmp_2);
            final TransactionInfo _tmpTransactionInfo;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTransactionInfo)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTransactionInfo);
            }
            _tmpTransactionInfo = ReceiptConverter.transactionInfoFromString(_tmp_3);
            final AppliedLoyalty _tmpLoyaltyInfo;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLoyaltyInfo)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLoyaltyInfo);
            }
            _tmpLoyaltyInfo = ReceiptConverter.appliedLoyaltyFromString(_tmp_4);
            final AppliedLoyalty _tmpLoyaltyForPrint;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLoyaltyForPrint)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLoyaltyForPrint);
            }
            _tmpLoyaltyForPrint = ReceiptConverter.appliedLoyaltyFromString(_tmp_5);
            final Long _tmpInternalSession;
            if (_cursor.isNull(_cursorIndexOfInternalSession)) {
              _tmpInternalSession = null;
            } else {
              _tmpInternalSession = _cursor.getLong(_cursorIndexOfInternalSession);
            }
            final UtmInfo _tmpUtmInfo;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUtmInfo)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfUtmInfo);
            }
            _tmpUtmInfo = ReceiptConverter.utmInfoFromString(_tmp_6);
            final Utm _tmpUtm;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfUtm)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfUtm);
            }
            // utm is the one JSON column parsed through DatabaseConverters rather than
            // ReceiptConverter.
            _tmpUtm = DatabaseConverters.utmFromString(_tmp_7);
            final OrderAction _tmpOrderAction;
            // Order action and sync status follow the same pattern as status: read without isNull,
            // so null maps to null and an unknown name throws.
            _tmpOrderAction = __OrderAction_stringToEnum(ReceiptDaoImpl.this, _cursor.getString(_cursorIndexOfOrderAction));
            final Long _tmpSyncId;
            if (_cursor.isNull(_cursorIndexOfSyncId)) {
              _tmpSyncId = null;
            } else {
              _tmpSyncId = _cursor.getLong(_cursorIndexOfSyncId);
            }
            final SyncStatus _tmpSyncStatus;
            _tmpSyncStatus = __SyncStatus_stringToEnum(ReceiptDaoImpl.this, _cursor.getString(_cursorIndexOfSyncStatus));
            final Long _tmpExternalId;
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getLong(_cursorIndexOfExternalId);
            }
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
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpChanged;
            _tmpChanged = _cursor.getLong(_cursorIndexOfChanged);
            final boolean _tmpPrintReceipt;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfPrintReceipt);
            // Any nonzero value reads as true. For example, a stored 2 still gives true, and only
            // 0 gives false.
            _tmpPrintReceipt = _tmp_8 != 0;
            final List<MarkCheck> _tmpFailedMarks;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfFailedMarks)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfFailedMarks);
            }
            // Failed marks are parsed through the same converter instance that the binders use to
            // write them.
            _tmpFailedMarks = failedMarksConverter.marksFromString(_tmp_9);
            final String _tmpValvotraOrderId;
            if (_cursor.isNull(_cursorIndexOfValvotraOrderId)) {
              _tmpValvotraOrderId = null;
            } else {
              _tmpValvotraOrderId = _cursor.getString(_cursorIndexOfValvotraOrderId);
            }
            final boolean _tmpIsFiscalizedForHoreca;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsFiscalizedForHoreca);
            _tmpIsFiscalizedForHoreca = _tmp_10 != 0;
            final boolean _tmpIsPaidForHoreca;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsPaidForHoreca);
            _tmpIsPaidForHoreca = _tmp_11 != 0;
            final boolean _tmpCreatedForHoreca;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfCreatedForHoreca);
            _tmpCreatedForHoreca = _tmp_12 != 0;
            final boolean _tmpIsFiscalizedWithoutChangeForHoreca;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsFiscalizedWithoutChangeForHoreca);
            _tmpIsFiscalizedWithoutChangeForHoreca = _tmp_13 != 0;
            final boolean _tmpReturnedPaymentForRejected;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfReturnedPaymentForRejected);
            _tmpReturnedPaymentForRejected = _tmp_14 != 0;
            // The 35 constructor arguments follow the column order of the table. Inserting a new
            // field means adding it in the same position here, in both binders, and in every other
            // row mapping.
            _item = new ReceiptContainerEntity(_tmpId,_tmpUid,_tmpCashierToken,_tmpCashierFio,_tmpStatus,_tmpOriginalId,_tmpOrganizationId,_tmpTradeObjectId,_tmpOnlineOrderId,_tmpReceipt,_tmpReceiptHistory,_tmpObvimexInfo,_tmpTransactionInfo,_tmpLoyaltyInfo,_tmpLoyaltyForPrint,_tmpInternalSession,_tmpUtmInfo,_tmpUtm,_tmpOrderAction,_tmpSyncId,_tmpSyncStatus,_tmpExternalId,_tmpMainPaymentId,_tmpMainReceiptId,_tmpComment,_tmpCreated,_tmpChanged,_tmpPrintReceipt,_tmpFailedMarks,_tmpValvotraOrderId,_tmpIsFiscalizedForHoreca,_tmpIsPaidForHoreca,_tmpCreatedForHoreca,_tmpIsFiscalizedWithoutChangeForHoreca,_tmpReturnedPaymentForRejected);
            _result.add(_item);
          }
          // Reached only after moveToNext has returned false, so the list holds every matching
          // row, in whatever order SQLite produced them, since the query has no ORDER BY.
          return _result;
        } finally {
          // The finally block closes the cursor and releases the query arguments even when a
          // converter or enum helper throws partway through the rows.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same as findLastSessionReceiptsByOrganization, except that the receipts are filtered by
  // trade_object_id instead of organization_id.
  @Override
  public Object findLastSessionReceiptsByTradeObject(final String internalSessionId,
      final String evneVexId, kotlin.coroutines.Continuation<? super List<ReceiptContainerEntity>> $completion) {
    // Only the second condition differs from the organization variant. The CTE, the status list
    // and the changed > open rule are the same text.
    final String _sql = "WITH max_session as (SELECT rst.id, max(open) max_open FROM receipt_sessions rst WHERE rst.internal_session = ?)SELECT r.* FROM receipts r JOIN receipt_sessions rs on r.internal_session = rs.internal_session JOIN max_session ON rs.id = max_session.id   WHERE r.trade_object_id = ?   AND (r.status = 'CLOSED' OR r.status = 'ON_REGISTRATION' OR r.status = 'QUEUE')   AND r.internal_session = ?   AND rs.open = max_session.max_open   AND r.changed > rs.open";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The session id is again bound at positions 1 and 3 with no null branch. Position 2 takes the
    // trade object id, or NULL.
    _statement.bindString(_argIndex, internalSessionId);
    _argIndex = 2;
    if (evneVexId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, evneVexId);
    }
    _argIndex = 3;
    _statement.bindString(_argIndex, internalSessionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ReceiptContainerEntity>>() {
      @Override
      public List<ReceiptContainerEntity> call() throws Exception {
        // Like the other list readers, this runs the query only when CoroutinesRoom.execute calls
        // the callable. The statement is released in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final int _cursorIndexOfIsFiscalizedForHoreca = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fiscalized_for_HoReCa");
          final int _cursorIndexOfIsPaidForHoreca = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid_for_HoReCa");
          final int _cursorIndexOfCreatedForHoreca = CursorUtil.getColumnIndexOrThrow(_cursor, "created_for_HoReCa");
          final int _cursorIndexOfIsFiscalizedWithoutChangeForHoreca = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fiscalized_without_change_for_HoReCa");
          final int _cursorIndexOfReturnedPaymentForRejected = CursorUtil.getColumnIndexOrThrow(_cursor, "returned_payment_for_rejected");
          final List<ReceiptContainerEntity> _result = new ArrayList<ReceiptContainerEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReceiptContainerEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUid;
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
            final String _tmpCashierFio;
            if (_cursor.isNull(_cursorIndexOfCashierFio)) {
              _tmpCashierFio = null;
            } else {
              _tmpCashierFio = _cursor.getString(_cursorIndexOfCashierFio);
            }
            final ReceiptStatus _tmpStatus;
            // An unknown status text stored in any matching row makes this whole call fail with
            // IllegalArgumentException instead of skipping that row.
            _tmpStatus = __ReceiptStatus_stringToEnum(ReceiptDaoImpl.this, _cursor.getString(_cursorIndexOfStatus));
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
            final Receipt _tmpReceipt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfReceipt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfReceipt);
            }
            _tmpReceipt = ReceiptConverter.receiptFromString(_tmp);
            final List<ReceiptHistory> _tmpReceiptHistory;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReceiptHistory)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfReceiptHistory);
            }
            _tmpReceiptHistory = ReceiptConverter.receiptHistoryListFromString(_tmp_1);
            final ObvimexInfo _tmpObvimexInfo;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfObvimexInfo)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfObvimexInfo);
            }
            _tmpObvimexInfo = ReceiptConverter.obvimexInfoFromString(_tmp_2);
            final TransactionInfo _tmpTransactionInfo;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTransactionInfo)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTransactionInfo);
            }
            _tmpTransactionInfo = ReceiptConverter.transactionInfoFromString(_tmp_3);
            final AppliedLoyalty _tmpLoyaltyInfo;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLoyaltyInfo)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLoyaltyInfo);
            }
            _tmpLoyaltyInfo = ReceiptConverter.appliedLoyaltyFromString(_tmp_4);
            final AppliedLoyalty _tmpLoyaltyForPrint;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLoyaltyForPrint)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLoyaltyForPrint);
            }
            _tmpLoyaltyForPrint = ReceiptConverter.appliedLoyaltyFromString(_tmp_5);
            final Long _tmpInternalSession;
            if (_cursor.isNull(_cursorIndexOfInternalSession)) {
              _tmpInternalSession = null;
            } else {
              _tmpInternalSession = _cursor.getLong(_cursorIndexOfInternalSession);
            }
            final UtmInfo _tmpUtmInfo;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUtmInfo)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfUtmInfo);
            }
            _tmpUtmInfo = ReceiptConverter.utmInfoFromString(_tmp_6);
            final Utm _tmpUtm;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfUtm)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfUtm);
            }
            // utm is read through DatabaseConverters.utmFromString, matching the organization
            // variant, so both session queries decode the column the same way.
            _tmpUtm = DatabaseConverters.utmFromString(_tmp_7);
            final OrderAction _tmpOrderAction;
            _tmpOrderAction = __OrderAction_stringToEnum(ReceiptDaoImpl.this, _cursor.getString(_cursorIndexOfOrderAction));
            final Long _tmpSyncId;
            if (_cursor.isNull(_cursorIndexOfSyncId)) {
              _tmpSyncId = null;
            } else {
              _tmpSyncId = _cursor.getLong(_cursorIndexOfSyncId);
            }
            final SyncStatus _tmpSyncStatus;
            _tmpSyncStatus = __SyncStatus_stringToEnum(ReceiptDaoImpl.this, _cursor.getString(_cursorIndexOfSyncStatus));
            final Long _tmpExternalId;
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getLong(_cursorIndexOfExternalId);
            }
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
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpChanged;
            _tmpChanged = _cursor.getLong(_cursorIndexOfChanged);
            final boolean _tmpPrintReceipt;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfPrintReceipt);
            // printReceipt follows the nonzero-is-true rule, as in every other row mapping here.
            _tmpPrintReceipt = _tmp_8 != 0;
            final List<MarkCheck> _tmpFailedMarks;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfFailedMarks)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfFailedMarks);
            }
            _tmpFailedMarks = failedMarksConverter.marksFromString(_tmp_9);
            final String _tmpValvotraOrderId;
            if (_cursor.isNull(_cursorIndexOfValvotraOrderId)) {
              _tmpValvotraOrderId = null;
            } else {
              _tmpValvotraOrderId = _cursor.getString(_cursorIndexOfValvotraOrderId);
            }
            final boolean _tmpIsFiscalizedForHoreca;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsFiscalizedForHoreca);
            _tmpIsFiscalizedForHoreca = _tmp_10 != 0;
            final boolean _tmpIsPaidForHoreca;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsPaidForHoreca);
            _tmpIsPaidForHoreca = _tmp_11 != 0;
            final boolean _tmpCreatedForHoreca;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfCreatedForHoreca);
            _tmpCreatedForHoreca = _tmp_12 != 0;
            final boolean _tmpIsFiscalizedWithoutChangeForHoreca;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsFiscalizedWithoutChangeForHoreca);
            _tmpIsFiscalizedWithoutChangeForHoreca = _tmp_13 != 0;
            final boolean _tmpReturnedPaymentForRejected;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfReturnedPaymentForRejected);
            _tmpReturnedPaymentForRejected = _tmp_14 != 0;
            // Built with the same 35 arguments in the same order as the organization variant.
            _item = new ReceiptContainerEntity(_tmpId,_tmpUid,_tmpCashierToken,_tmpCashierFio,_tmpStatus,_tmpOriginalId,_tmpOrganizationId,_tmpTradeObjectId,_tmpOnlineOrderId,_tmpReceipt,_tmpReceiptHistory,_tmpObvimexInfo,_tmpTransactionInfo,_tmpLoyaltyInfo,_tmpLoyaltyForPrint,_tmpInternalSession,_tmpUtmInfo,_tmpUtm,_tmpOrderAction,_tmpSyncId,_tmpSyncStatus,_tmpExternalId,_tmpMainPaymentId,_tmpMainReceiptId,_tmpComment,_tmpCreated,_tmpChanged,_tmpPrintReceipt,_tmpFailedMarks,_tmpValvotraOrderId,_tmpIsFiscalizedForHoreca,_tmpIsPaidForHoreca,_tmpCreatedForHoreca,_tmpIsFiscalizedWithoutChangeForHoreca,_tmpReturnedPaymentForRejected);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released whether the loop finished or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same acquire, bind, transaction and release sequence as the other deletes. The organization id
  // is bound at index 1, or as NULL when it is null.
  @Override
  public Object deleteSyncedByOrganization(final String organizationId,
      kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSynced.acquire();
        int _argIndex = 1;
        if (organizationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, organizationId);
        }
        __db.beginTransaction();
        try {
          // Runs the delete inside the transaction opened just above. If it throws,
          // setTransactionSuccessful is skipped and endTransaction rolls back.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSynced.release(_stmt);
        }
      }
    }, $completion);
  }

  // Lists receipts of one organization and trade object with the given sync status that are unpaid
  // and have the created flag set. A receipt qualifies if it is OPEN, or CLOSED with the
  // fiscalized flag, and no CLOSED receipt points back to it through original_id.
  @Override
  public Object findUnpaidHoReCaReceipts(final String organizationId, final String evneVexId,
      final SyncStatus syncStatus, Continuation<? super List<ReceiptContainerEntity>> $completion) {
    // Example: receipt 5 is OPEN, is_paid_for_HoReCa is 0, created_for_HoReCa is 1, and the sync
    // status matches, so it is listed. Once any receipt with original_id 5 and status CLOSED
    // exists, the NOT EXISTS test drops receipt 5.
    final String _sql = "SELECT * FROM receipts WHERE organization_id = ? AND trade_object_id = ? AND sync_status = ? AND (status = 'OPEN' OR (status = 'CLOSED' AND is_fiscalized_for_HoReCa = 1)) AND is_paid_for_HoReCa = 0 AND NOT EXISTS (SELECT 1 FROM receipts r2 WHERE r2.original_id = receipts.id AND r2.status = 'CLOSED') AND created_for_HoReCa = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, organizationId);
    }
    _argIndex = 2;
    if (evneVexId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, evneVexId);
    }
    _argIndex = 3;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      // All three arguments are bound as strings or as NULL. A NULL in any of them makes its
      // equality test false, which empties the result.
      _statement.bindString(_argIndex, __SyncStatus_enumToString(syncStatus));
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new UnpaidHoReCaReceiptsQuery(this, _statement), $completion);
  }

  // Loads the receipt with the given id, or returns null when there is no such row. Only the first
  // row is mapped, and id selects at most one row here.
  @Override
  public Object findById(final long id,
      kotlin.coroutines.Continuation<? super ReceiptContainerEntity> $completion) {
    final String _sql = "SELECT * FROM receipts WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long at index 1, the one placeholder in the query.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ReceiptContainerEntity>() {
      @Override
      public ReceiptContainerEntity call() throws Exception {
        // The query runs without a copy of the cursor, and the result is read directly inside this
        // call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final int _cursorIndexOfIsFiscalizedForHoreca = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fiscalized_for_HoReCa");
          final int _cursorIndexOfIsPaidForHoreca = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid_for_HoReCa");
          final int _cursorIndexOfCreatedForHoreca = CursorUtil.getColumnIndexOrThrow(_cursor, "created_for_HoReCa");
          final int _cursorIndexOfIsFiscalizedWithoutChangeForHoreca = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fiscalized_without_change_for_HoReCa");
          final int _cursorIndexOfReturnedPaymentForRejected = CursorUtil.getColumnIndexOrThrow(_cursor, "returned_payment_for_rejected");
          final ReceiptContainerEntity _result;
          // moveToFirst returns false on an empty result. That branch sets _result to null instead
          // of throwing.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUid;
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
            final String _tmpCashierFio;
            if (_cursor.isNull(_cursorIndexOfCashierFio)) {
              _tmpCashierFio = null;
            } else {
              _tmpCashierFio = _cursor.getString(_cursorIndexOfCashierFio);
            }
            final ReceiptStatus _tmpStatus;
            // Status decoding can throw for an unknown stored name. In that case the caller gets
            // the exception rather than a null entity.
            _tmpStatus = __ReceiptStatus_stringToEnum(ReceiptDaoImpl.this, _cursor.getString(_cursorIndexOfStatus));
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
            final Receipt _tmpReceipt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfReceipt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfReceipt);
            }
            _tmpReceipt = ReceiptConverter.receiptFromString(_tmp);
            final List<ReceiptHistory> _tmpReceiptHistory;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReceiptHistory)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfReceiptHistory);
            }
            _tmpReceiptHistory = ReceiptConverter.receiptHistoryListFromString(_tmp_1);
            final ObvimexInfo _tmpObvimexInfo;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfObvimexInfo)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfObvimexInfo);
            }
            _tmpObvimexInfo = ReceiptConverter.obvimexInfoFromString(_tmp_2);
            final TransactionInfo _tmpTransactionInfo;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTransactionInfo)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTransactionInfo);
            }
            _tmpTransactionInfo = ReceiptConverter.transactionInfoFromString(_tmp_3);
            final AppliedLoyalty _tmpLoyaltyInfo;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLoyaltyInfo)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLoyaltyInfo);
            }
            _tmpLoyaltyInfo = ReceiptConverter.appliedLoyaltyFromString(_tmp_4);
            final AppliedLoyalty _tmpLoyaltyForPrint;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLoyaltyForPrint)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLoyaltyForPrint);
            }
            _tmpLoyaltyForPrint = ReceiptConverter.appliedLoyaltyFromString(_tmp_5);
            final Long _tmpInternalSession;
            if (_cursor.isNull(_cursorIndexOfInternalSession)) {
              _tmpInternalSession = null;
            } else {
              _tmpInternalSession = _cursor.getLong(_cursorIndexOfInternalSession);
            }
            final UtmInfo _tmpUtmInfo;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUtmInfo)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfUtmInfo);
            }
            _tmpUtmInfo = ReceiptConverter.utmInfoFromString(_tmp_6);
            final Utm _tmpUtm;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfUtm)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfUtm);
            }
            _tmpUtm = DatabaseConverters.utmFromString(_tmp_7);
            final OrderAction _tmpOrderAction;
            _tmpOrderAction = __OrderAction_stringToEnum(ReceiptDaoImpl.this, _cursor.getString(_cursorIndexOfOrderAction));
            final Long _tmpSyncId;
            if (_cursor.isNull(_cursorIndexOfSyncId)) {
              _tmpSyncId = null;
            } else {
              _tmpSyncId = _cursor.getLong(_cursorIndexOfSyncId);
            }
            final SyncStatus _tmpSyncStatus;
            _tmpSyncStatus = __SyncStatus_stringToEnum(ReceiptDaoImpl.this, _cursor.getString(_cursorIndexOfSyncStatus));
            final Long _tmpExternalId;
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getLong(_cursorIndexOfExternalId);
            }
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
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpChanged;
            _tmpChanged = _cursor.getLong(_cursorIndexOfChanged);
            final boolean _tmpPrintReceipt;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfPrintReceipt);
            _tmpPrintReceipt = _tmp_8 != 0;
            final List<MarkCheck> _tmpFailedMarks;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfFailedMarks)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfFailedMarks);
            }
            // Failed marks are parsed through the same converter instance used when the row was
            // written.
            _tmpFailedMarks = failedMarksConverter.marksFromString(_tmp_9);
            final String _tmpValvotraOrderId;
            if (_cursor.isNull(_cursorIndexOfValvotraOrderId)) {
              _tmpValvotraOrderId = null;
            } else {
              _tmpValvotraOrderId = _cursor.getString(_cursorIndexOfValvotraOrderId);
            }
            final boolean _tmpIsFiscalizedForHoreca;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsFiscalizedForHoreca);
            _tmpIsFiscalizedForHoreca = _tmp_10 != 0;
            final boolean _tmpIsPaidForHoreca;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsPaidForHoreca);
            _tmpIsPaidForHoreca = _tmp_11 != 0;
            final boolean _tmpCreatedForHoreca;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfCreatedForHoreca);
            _tmpCreatedForHoreca = _tmp_12 != 0;
            final boolean _tmpIsFiscalizedWithoutChangeForHoreca;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsFiscalizedWithoutChangeForHoreca);
            _tmpIsFiscalizedWithoutChangeForHoreca = _tmp_13 != 0;
            final boolean _tmpReturnedPaymentForRejected;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfReturnedPaymentForRejected);
            _tmpReturnedPaymentForRejected = _tmp_14 != 0;
            // The single entity is built with the same 35-argument order as the list readers.
            _result = new ReceiptContainerEntity(_tmpId,_tmpUid,_tmpCashierToken,_tmpCashierFio,_tmpStatus,_tmpOriginalId,_tmpOrganizationId,_tmpTradeObjectId,_tmpOnlineOrderId,_tmpReceipt,_tmpReceiptHistory,_tmpObvimexInfo,_tmpTransactionInfo,_tmpLoyaltyInfo,_tmpLoyaltyForPrint,_tmpInternalSession,_tmpUtmInfo,_tmpUtm,_tmpOrderAction,_tmpSyncId,_tmpSyncStatus,_tmpExternalId,_tmpMainPaymentId,_tmpMainReceiptId,_tmpComment,_tmpCreated,_tmpChanged,_tmpPrintReceipt,_tmpFailedMarks,_tmpValvotraOrderId,_tmpIsFiscalizedForHoreca,_tmpIsPaidForHoreca,_tmpCreatedForHoreca,_tmpIsFiscalizedWithoutChangeForHoreca,_tmpReturnedPaymentForRejected);
          } else {
            // null here means "no row with this id". Callers have to handle null as the result of
            // a successful lookup.
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup runs for the found, not-found and exception paths alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs the same SQL as findById, but the row is mapped by ReceiptContainerQuery. Any difference
  // between the two methods' results lies in that class's mapping.
  @Override
  public Object loadById(final long id, kotlin.coroutines.Continuation<? super ReceiptContainerEntity> $completion) {
    final String _sql = "SELECT * FROM receipts WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the single placeholder of the query.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ReceiptContainerQuery(this, _statement), $completion);
  }

  // Looks up a receipt by sync_id rather than by its local id. The row is mapped by
  // ReceiptContainerQuery, the same task that loadById uses.
  @Override
  public Object findBySyncId(final long syncId, kotlin.coroutines.Continuation<? super ReceiptContainerEntity> $completion) {
    final String _sql = "SELECT * FROM receipts WHERE sync_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // syncId is a primitive long, so it is always bound and never NULL.
    _statement.bindLong(_argIndex, syncId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ReceiptContainerQuery(this, _statement), $completion);
  }

  // Looks up a receipt by online order id. The query has no ORDER BY and only the first row is
  // mapped, so when several receipts share one order, SQL does not fix which of them is returned.
  @Override
  public Object findByOnlineOrderId(final long onlineOrderId,
      kotlin.coroutines.Continuation<? super ReceiptContainerEntity> $completion) {
    final String _sql = "SELECT * FROM receipts WHERE online_order_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The online order id fills the single placeholder.
    _statement.bindLong(_argIndex, onlineOrderId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ReceiptContainerEntity>() {
      @Override
      public ReceiptContainerEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final int _cursorIndexOfIsFiscalizedForHoreca = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fiscalized_for_HoReCa");
          final int _cursorIndexOfIsPaidForHoreca = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid_for_HoReCa");
          final int _cursorIndexOfCreatedForHoreca = CursorUtil.getColumnIndexOrThrow(_cursor, "created_for_HoReCa");
          final int _cursorIndexOfIsFiscalizedWithoutChangeForHoreca = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fiscalized_without_change_for_HoReCa");
          final int _cursorIndexOfReturnedPaymentForRejected = CursorUtil.getColumnIndexOrThrow(_cursor, "returned_payment_for_rejected");
          final ReceiptContainerEntity _result;
          // A missing order gives null. When there are several matches, only the row reached first
          // is read, and the rest are left in the cursor, which is closed below.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUid;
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
            final String _tmpCashierFio;
            if (_cursor.isNull(_cursorIndexOfCashierFio)) {
              _tmpCashierFio = null;
            } else {
              _tmpCashierFio = _cursor.getString(_cursorIndexOfCashierFio);
            }
            final ReceiptStatus _tmpStatus;
            _tmpStatus = __ReceiptStatus_stringToEnum(ReceiptDaoImpl.this, _cursor.getString(_cursorIndexOfStatus));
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
            final Receipt _tmpReceipt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfReceipt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfReceipt);
            }
            _tmpReceipt = ReceiptConverter.receiptFromString(_tmp);
            final List<ReceiptHistory> _tmpReceiptHistory;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReceiptHistory)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfReceiptHistory);
            }
            _tmpReceiptHistory = ReceiptConverter.receiptHistoryListFromString(_tmp_1);
            final ObvimexInfo _tmpObvimexInfo;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfObvimexInfo)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfObvimexInfo);
            }
            _tmpObvimexInfo = ReceiptConverter.obvimexInfoFromString(_tmp_2);
            final TransactionInfo _tmpTransactionInfo;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTransactionInfo)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTransactionInfo);
            }
            _tmpTransactionInfo = ReceiptConverter.transactionInfoFromString(_tmp_3);
            final AppliedLoyalty _tmpLoyaltyInfo;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLoyaltyInfo)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLoyaltyInfo);
            }
            _tmpLoyaltyInfo = ReceiptConverter.appliedLoyaltyFromString(_tmp_4);
            final AppliedLoyalty _tmpLoyaltyForPrint;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLoyaltyForPrint)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLoyaltyForPrint);
            }
            _tmpLoyaltyForPrint = ReceiptConverter.appliedLoyaltyFromString(_tmp_5);
            final Long _tmpInternalSession;
            if (_cursor.isNull(_cursorIndexOfInternalSession)) {
              _tmpInternalSession = null;
            } else {
              _tmpInternalSession = _cursor.getLong(_cursorIndexOfInternalSession);
            }
            final UtmInfo _tmpUtmInfo;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUtmInfo)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfUtmInfo);
            }
            _tmpUtmInfo = ReceiptConverter.utmInfoFromString(_tmp_6);
            final Utm _tmpUtm;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfUtm)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfUtm);
            }
            _tmpUtm = DatabaseConverters.utmFromString(_tmp_7);
            final OrderAction _tmpOrderAction;
            // Unknown order action names throw here too, so one malformed row makes this lookup
            // fail.
            _tmpOrderAction = __OrderAction_stringToEnum(ReceiptDaoImpl.this, _cursor.getString(_cursorIndexOfOrderAction));
            final Long _tmpSyncId;
            if (_cursor.isNull(_cursorIndexOfSyncId)) {
              _tmpSyncId = null;
            } else {
              _tmpSyncId = _cursor.getLong(_cursorIndexOfSyncId);
            }
            final SyncStatus _tmpSyncStatus;
            _tmpSyncStatus = __SyncStatus_stringToEnum(ReceiptDaoImpl.this, _cursor.getString(_cursorIndexOfSyncStatus));
            final Long _tmpExternalId;
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getLong(_cursorIndexOfExternalId);
            }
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
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpChanged;
            _tmpChanged = _cursor.getLong(_cursorIndexOfChanged);
            final boolean _tmpPrintReceipt;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfPrintReceipt);
            _tmpPrintReceipt = _tmp_8 != 0;
            final List<MarkCheck> _tmpFailedMarks;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfFailedMarks)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfFailedMarks);
            }
            _tmpFailedMarks = failedMarksConverter.marksFromString(_tmp_9);
            final String _tmpValvotraOrderId;
            if (_cursor.isNull(_cursorIndexOfValvotraOrderId)) {
              _tmpValvotraOrderId = null;
            } else {
              _tmpValvotraOrderId = _cursor.getString(_cursorIndexOfValvotraOrderId);
            }
            final boolean _tmpIsFiscalizedForHoreca;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsFiscalizedForHoreca);
            _tmpIsFiscalizedForHoreca = _tmp_10 != 0;
            final boolean _tmpIsPaidForHoreca;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsPaidForHoreca);
            _tmpIsPaidForHoreca = _tmp_11 != 0;
            final boolean _tmpCreatedForHoreca;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfCreatedForHoreca);
            _tmpCreatedForHoreca = _tmp_12 != 0;
            final boolean _tmpIsFiscalizedWithoutChangeForHoreca;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsFiscalizedWithoutChangeForHoreca);
            _tmpIsFiscalizedWithoutChangeForHoreca = _tmp_13 != 0;
            final boolean _tmpReturnedPaymentForRejected;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfReturnedPaymentForRejected);
            _tmpReturnedPaymentForRejected = _tmp_14 != 0;
            // Same 35-argument construction as findById.
            _result = new ReceiptContainerEntity(_tmpId,_tmpUid,_tmpCashierToken,_tmpCashierFio,_tmpStatus,_tmpOriginalId,_tmpOrganizationId,_tmpTradeObjectId,_tmpOnlineOrderId,_tmpReceipt,_tmpReceiptHistory,_tmpObvimexInfo,_tmpTransactionInfo,_tmpLoyaltyInfo,_tmpLoyaltyForPrint,_tmpInternalSession,_tmpUtmInfo,_tmpUtm,_tmpOrderAction,_tmpSyncId,_tmpSyncStatus,_tmpExternalId,_tmpMainPaymentId,_tmpMainReceiptId,_tmpComment,_tmpCreated,_tmpChanged,_tmpPrintReceipt,_tmpFailedMarks,_tmpValvotraOrderId,_tmpIsFiscalizedForHoreca,_tmpIsPaidForHoreca,_tmpCreatedForHoreca,_tmpIsFiscalizedWithoutChangeForHoreca,_tmpReturnedPaymentForRejected);
          } else {
            // No receipt for this order means a null result, not an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts receipts for one online order whose status is in the given list. The IN list is built
  // at call time with one placeholder per list element.
  @Override
  public Object countByOnlineOrderAndStatuses(final long onlineOrderId, final List<? extends ReceiptStatus> list,
      Continuation<? super Integer> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM receipts WHERE online_order_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND status IN (");
    // The list must be non-null, because size() is called on it directly. Its size decides both
    // the placeholder count and the argument count.
    final int _inputSize = list.size();
    // Example: two statuses give "... online_order_id = ? AND status IN (?,?)". An empty list adds
    // no placeholders at all.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument for the order id plus one for each status. With two statuses this is 3
    // arguments, and the statuses take indexes 2 and 3.
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, onlineOrderId);
    _argIndex = 2;
    // Statuses are bound in list order, from index 2 upward. A null element binds NULL, and that
    // element then matches no row.
    for (ReceiptStatus _item : (List<ReceiptStatus>) list) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, __ReceiptStatus_enumToString(_item));
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The count is read by FirstIntQuery, which is given this DAO and the bound query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new FirstIntQuery(this, _statement), $completion);
  }

  // Counts receipts for one online order with the given sync status. A null syncStatus binds NULL,
  // and no row then passes the equality test.
  @Override
  public Object countByOnlineOrderAndSyncStatus(final long onlineOrderId,
      final SyncStatus syncStatus, Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM receipts WHERE online_order_id = ? AND sync_status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, onlineOrderId);
    _argIndex = 2;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The status is bound by its stored name, for example NOT_SYNC as 'NOT_SYNC'.
      _statement.bindString(_argIndex, __SyncStatus_enumToString(syncStatus));
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ReceiptCountBySyncStatusQuery(this, _statement), $completion);
  }

  // Lists receipts for one online order in one status, newest created value first. A null status
  // binds NULL and gives an empty list.
  @Override
  public Object findByOrderAndStatus(final long onlineOrderId, final ReceiptStatus status,
      Continuation<? super List<ReceiptContainerEntity>> $completion) {
    final String _sql = "SELECT * FROM receipts WHERE online_order_id = ? AND status = ? ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, onlineOrderId);
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The status name here must match what the binders wrote for the row to be found.
      _statement.bindString(_argIndex, __ReceiptStatus_enumToString(status));
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ReceiptListQuery(this, _statement), $completion);
  }

  // Lists receipts of one trade object in one status whose changed value lies in the half-open
  // range from startTime inclusive to endTime exclusive, ordered from the latest change down.
  @Override
  public Object findByTradeObjectAndPeriod(final long startTime, final long endTime,
      final ReceiptStatus status, final String evneVexId, Continuation<? super List<ReceiptContainerEntity>> $completion) {
    // Example: with startTime 100 and endTime 200, a receipt changed at 100 is included and one
    // changed at 200 is not. Back-to-back ranges therefore never count a receipt twice.
    final String _sql = "SELECT * FROM receipts WHERE trade_object_id = ? AND changed >= ? AND changed < ? AND status = ? ORDER BY changed DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // The binding order follows the SQL, not the parameter list. evneVexId is parameter four of
    // the method but is bound at index 1, and the times take indexes 2 and 3.
    int _argIndex = 1;
    if (evneVexId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, evneVexId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 4;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __ReceiptStatus_enumToString(status));
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ReceiptTradeObjectQuery(this, _statement), $completion);
  }

  // Same half-open period rule as the trade object variant, with organization_id as the filter. A
  // receipt changed exactly at endTime falls into the next period.
  @Override
  public Object findByOrganizationAndPeriodAndStatus(final long startTime, final long endTime,
      final ReceiptStatus status, final String organizationId,
      Continuation<? super List<ReceiptContainerEntity>> $completion) {
    final String _sql = "SELECT * FROM receipts WHERE organization_id = ? AND changed >= ? AND changed < ? AND status = ? ORDER BY changed DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The organization id takes index 1 even though it is the last method parameter. The times
      // follow at indexes 2 and 3, and the status at index 4.
      _statement.bindString(_argIndex, organizationId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 4;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __ReceiptStatus_enumToString(status));
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ReceiptOrgPeriodStatusQuery(this, _statement), $completion);
  }

  // Lists an organization's receipts whose sync status is in one list and whose status is in
  // another, newest change first. Both IN lists are sized from the arguments at call time.
  @Override
  public Object findByOrganizationAndSyncStatuses(final String organizationId,
      final ArrayList<SyncStatus> syncStatuses, final ArrayList<ReceiptStatus> statuses,
      Continuation<? super List<ReceiptContainerEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM receipts WHERE organization_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND sync_status in (");
    final int _inputSize = syncStatuses.size();
    // Placeholders for the first list are written before the status list, so the binding below
    // must also finish the sync statuses before it starts on the statuses.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND status in (");
    final int _inputSize_1 = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") ORDER BY changed DESC");
    final String _sql = _stringBuilder.toString();
    // Example: 2 sync statuses and 3 statuses give 2 + 1 + 3 = 6 arguments. The organization is at
    // 1, the sync statuses at 2 and 3, and the statuses at 4 to 6.
    final int _argCount = _inputSize + 1 + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, organizationId);
    }
    _argIndex = 2;
    // Each status is bound by the name the enum converters store.
    for (SyncStatus _item : syncStatuses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, __SyncStatus_enumToString(_item));
      }
      _argIndex++;
    }
    // Restarts the index at the first status placeholder, which is _inputSize + 2. With 2 sync
    // statuses that is 4, the same value the loop above already reached.
    _argIndex = _inputSize + 2;
    for (ReceiptStatus _item_1 : statuses) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, __ReceiptStatus_enumToString(_item_1));
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The bound query goes to ReceiptContainerCallable for mapping. Both argument lists must be
    // non-null, since size() is called on each of them.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ReceiptContainerCallable(this, _statement), (kotlin.coroutines.Continuation) $completion);
  }

  // Lists receipts matching all four equality filters. Any null argument binds NULL and empties
  // the result, since the SQL has no IS NULL test.
  @Override
  public Object findByOrganizationTradeObjectSyncAndStatus(final String organizationId,
      final String evneVexId, final SyncStatus syncStatus, final ReceiptStatus status,
      Continuation<? super List<ReceiptContainerEntity>> $completion) {
    final String _sql = "SELECT * FROM receipts WHERE organization_id = ? AND trade_object_id = ? AND sync_status = ? AND status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, organizationId);
    }
    _argIndex = 2;
    if (evneVexId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, evneVexId);
    }
    _argIndex = 3;
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __SyncStatus_enumToString(syncStatus));
    }
    _argIndex = 4;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Status is the fourth and last argument, bound by its stored name.
      _statement.bindString(_argIndex, __ReceiptStatus_enumToString(status));
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ReceiptContainerListQuery(this, _statement), (kotlin.coroutines.Continuation) $completion);
  }

  // Maps each of the seven ReceiptStatus constants to its own name, and null to null. A constant
  // added to the enum but not listed here reaches the default case and throws
  // IllegalArgumentException, which makes every write of such a receipt fail.
  public static String __ReceiptStatus_enumToString(ReceiptStatus _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case QUEUE: return "QUEUE";
      case CLOSED: return "CLOSED";
      case OPEN: return "OPEN";
      case DELETED: return "DELETED";
      case ON_REGISTRATION: return "ON_REGISTRATION";
      case POSTPONED: return "POSTPONED";
      case REJECTED: return "REJECTED";
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Reverses __ReceiptStatus_enumToString for the seven stored names. The match is exact and
  // case-sensitive, so 'closed' in lower case throws IllegalArgumentException rather than mapping
  // to CLOSED.
  public static ReceiptStatus __ReceiptStatus_stringToEnum(ReceiptDaoImpl dao, String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "QUEUE": return ReceiptStatus.QUEUE;
      case "CLOSED": return ReceiptStatus.CLOSED;
      case "OPEN": return ReceiptStatus.OPEN;
      case "DELETED": return ReceiptStatus.DELETED;
      case "ON_REGISTRATION": return ReceiptStatus.ON_REGISTRATION;
      case "POSTPONED": return ReceiptStatus.POSTPONED;
      case "REJECTED": return ReceiptStatus.REJECTED;
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Maps NOT_SYNC, READY and SYNCED to their names, and null to null. Any other constant throws,
  // so a new sync state needs a case here and in __SyncStatus_stringToEnum before it can be
  // stored.
  public static String __SyncStatus_enumToString(SyncStatus _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case NOT_SYNC: return "NOT_SYNC";
      case READY: return "READY";
      case SYNCED: return "SYNCED";
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Turns a stored sync status name back into its constant. Unknown text throws, which fails the
  // whole read that hit the row.
  public static SyncStatus __SyncStatus_stringToEnum(ReceiptDaoImpl dao, String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "NOT_SYNC": return SyncStatus.NOT_SYNC;
      case "READY": return SyncStatus.READY;
      case "SYNCED": return SyncStatus.SYNCED;
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Maps each of the seven OrderAction constants to its own name, and null to null. A constant not
  // listed here throws IllegalArgumentException when an entity carrying it is bound.
  public static String __OrderAction_enumToString(ReceiptDaoImpl dao, OrderAction _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case FULL_PAYMENT: return "FULL_PAYMENT";
      case PREPAYMENT: return "PREPAYMENT";
      case CREDIT: return "CREDIT";
      case ISSUE: return "ISSUE";
      case PAYMENT: return "PAYMENT";
      case RETURN: return "RETURN";
      case GIVE_ORDER: return "GIVE_ORDER";
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Turns a stored order action name back into its constant. null stays null, and text outside the
  // seven known names throws IllegalArgumentException.
  public static OrderAction __OrderAction_stringToEnum(ReceiptDaoImpl dao, String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "FULL_PAYMENT": return OrderAction.FULL_PAYMENT;
      case "PREPAYMENT": return OrderAction.PREPAYMENT;
      case "CREDIT": return OrderAction.CREDIT;
      case "ISSUE": return OrderAction.ISSUE;
      case "PAYMENT": return OrderAction.PAYMENT;
      case "RETURN": return OrderAction.RETURN;
      case "GIVE_ORDER": return OrderAction.GIVE_ORDER;
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
