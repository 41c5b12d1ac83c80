/*
 * Stores and reads displacement documents in the displacement_documents table through Room. Writes
 * go through two entity adapters built in the constructor and a reusable delete-by-id statement;
 * both adapters bind the same sixteen entity values in one shared order. Reads bind a
 * RoomSQLiteQuery on the calling thread, run it through CoroutinesRoom.execute and turn each
 * cursor row back into a DisplacementDocumentEntity using the same field mapping. Status is stored
 * as its constant name through the two static converters at the end, while amount and related
 * documents pass through the two DatabaseConverters fields. Each DAO method takes a Continuation
 * and returns Object, the form Kotlin suspend functions take.
 */
package app.db.dao;

import kotlin.Unit;
import app.db.converters.DatabaseConverters;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocumentStatus;
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.RelatedDocument;
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;



/**
 * Every field is final and set either at declaration or in the constructor; the only state that
 * changes between calls lives inside Room's adapters, the shared delete statement and the
 * database.
 */
public final class DisplacementDocumentDaoImpl implements DisplacementDocumentDao {
  /**
   * Database that every read, write and transaction in this class runs against; deleteById opens
   * and closes its transaction on it directly.
   */
  public final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and the bind logic below; it is created once in the
   * constructor.
   */
  public final EntityInsertionAdapter<DisplacementDocumentEntity> __insertionAdapterOfDisplacementDocumentEntity;

  /**
   * Holds the UPDATE text and a bind that fills seventeen parameters, the last being the entity id
   * again for the WHERE clause.
   */
  public final EntityDeletionOrUpdateAdapter<DisplacementDocumentEntity> __updateAdapterOfDisplacementDocumentEntity;

  /**
   * One reusable compiled delete; each acquire in deleteById is paired with a release in its
   * finally block, so the statement is free for the next call.
   */
  public final DisplacementDocumentDeleteStatement __preparedStmtOfDeleteById;

  /**
   * Used only for the amount column: BigDecimal to text when binding, and text back to BigDecimal
   * when reading.
   */
  public final DatabaseConverters __decimalConverter = new DatabaseConverters(0);

  /**
   * Used only for related_documents: the RelatedDocument list to one text value when binding, and
   * back to a list when reading.
   */
  public final DatabaseConverters __listConverter = new DatabaseConverters(15);

  /**
   * Only creates the adapters and the delete statement around the given database; no SQL runs
   * here, because Room asks for each query text and binding later, when a statement is used.
   */
  public DisplacementDocumentDaoImpl(@NonNull RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDisplacementDocumentEntity = new EntityInsertionAdapter<DisplacementDocumentEntity>(__db) {
          @Override
          @NonNull
          public final String createQuery() {
            // nullif turns a bound id of 0 into NULL, so an entity with id 0 is inserted without
            // an id value, while id 42 is kept as 42; OR REPLACE makes a clash on a unique key
            // replace the existing row instead of failing.
            return "INSERT OR REPLACE INTO `displacement_documents` (`id`,`organization_id`,`trade_object_id_from`,`trade_object_id_to`,`document_number`,`document_date`,`status`,`responsible_user_id`,`responsible_person`,`amount`,`description`,`accepted_user_id`,`acceptedPerson`,`related_documents`,`is_sent`,`from_server`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
          }

          @Override
          public final void bind(@NonNull final SupportSQLiteStatement statement,
              final DisplacementDocumentEntity entity) {
            // Parameter positions match the column list one to one: 1 id, 2 organization_id, 3
            // trade_object_id_from, 4 trade_object_id_to and so on up to 16 from_server. Moving a
            // column on one side without the other writes values into the wrong columns.
            statement.bindLong(1, entity.getId());
            // Every nullable field follows this pattern: a null value is bound with bindNull, and
            // only a present value reaches bindString or bindLong.
            if (entity.getOrganizationId() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, entity.getOrganizationId());
            }
            // getEvneVexIdFrom feeds trade_object_id_from and getEvneVexIdTo feeds
            // trade_object_id_to; the read methods fill the same constructor slots from those two
            // columns.
            if (entity.getEvneVexIdFrom() == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, entity.getEvneVexIdFrom());
            }
            if (entity.getEvneVexIdTo() == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, entity.getEvneVexIdTo());
            }
            if (entity.getDocumentNumber() == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, entity.getDocumentNumber());
            }
            // document_date, like id, is a primitive long and is bound without a null check.
            statement.bindLong(6, entity.getDocumentDate());
            if (entity.getStatus() == null) {
              statement.bindNull(7);
            } else {
              // Stored as the constant's name, for example SENT as the text SENT; a constant the
              // converter does not list throws IllegalArgumentException here, and the write fails.
              statement.bindString(7, __DisplacementDocumentStatus_enumToString(DisplacementDocumentDaoImpl.this, entity.getStatus()));
            }
            if (entity.getResponsibleUserId() == null) {
              statement.bindNull(8);
            } else {
              // The Long is unboxed only after the null check, so a null user id never reaches
              // bindLong.
              statement.bindLong(8, entity.getResponsibleUserId());
            }
            if (entity.getResponsiblePerson() == null) {
              statement.bindNull(9);
            } else {
              statement.bindString(9, entity.getResponsiblePerson());
            }
            final String _tmp;
            // The converter fixes the stored text form of the amount; when it returns null, the
            // column is set to NULL.
            _tmp = __decimalConverter.bigDecimalToString(entity.getAmount());
            if (_tmp == null) {
              statement.bindNull(10);
            } else {
              statement.bindString(10, _tmp);
            }
            if (entity.getDescription() == null) {
              statement.bindNull(11);
            } else {
              statement.bindString(11, entity.getDescription());
            }
            if (entity.getAcceptedUserId() == null) {
              statement.bindNull(12);
            } else {
              statement.bindLong(12, entity.getAcceptedUserId());
            }
            if (entity.getAcceptedPerson() == null) {
              statement.bindNull(13);
            } else {
              statement.bindString(13, entity.getAcceptedPerson());
            }
            final String _tmp_1;
            // The whole list goes into this single text column; a null result from the converter
            // is stored as NULL.
            _tmp_1 = __listConverter.relatedDocumentsToString(entity.getRelatedDocuments());
            if (_tmp_1 == null) {
              statement.bindNull(14);
            } else {
              statement.bindString(14, _tmp_1);
            }
            final int _tmp_2;
            // Booleans are stored as integers, true as 1 and false as 0; reads treat any non-zero
            // value as true.
            _tmp_2 = entity.isSent() ? 1 : 0;
            statement.bindLong(15, _tmp_2);
            final int _tmp_3;
            _tmp_3 = entity.getFromServer() ? 1 : 0;
            statement.bindLong(16, _tmp_3);
          }
        };
    this.__updateAdapterOfDisplacementDocumentEntity = new EntityDeletionOrUpdateAdapter<DisplacementDocumentEntity>(__db) {
          @Override
          @NonNull
          public final String createQuery() {
            // OR ABORT makes a constraint violation fail this statement and undo its change; an
            // entity whose id matches no row updates nothing and raises no error.
            return "UPDATE OR ABORT `displacement_documents` SET `id` = ?,`organization_id` = ?,`trade_object_id_from` = ?,`trade_object_id_to` = ?,`document_number` = ?,`document_date` = ?,`status` = ?,`responsible_user_id` = ?,`responsible_person` = ?,`amount` = ?,`description` = ?,`accepted_user_id` = ?,`acceptedPerson` = ?,`related_documents` = ?,`is_sent` = ?,`from_server` = ? WHERE `id` = ?";
          }

          @Override
          public final void bind(@NonNull final SupportSQLiteStatement statement,
              final DisplacementDocumentEntity entity) {
            // Positions 1 to 16 use exactly the insert adapter's order, so a new column has to be
            // added to both adapters and to every read mapping.
            statement.bindLong(1, entity.getId());
            if (entity.getOrganizationId() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, entity.getOrganizationId());
            }
            if (entity.getEvneVexIdFrom() == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, entity.getEvneVexIdFrom());
            }
            if (entity.getEvneVexIdTo() == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, entity.getEvneVexIdTo());
            }
            if (entity.getDocumentNumber() == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, entity.getDocumentNumber());
            }
            statement.bindLong(6, entity.getDocumentDate());
            if (entity.getStatus() == null) {
              statement.bindNull(7);
            } else {
              statement.bindString(7, __DisplacementDocumentStatus_enumToString(DisplacementDocumentDaoImpl.this, entity.getStatus()));
            }
            if (entity.getResponsibleUserId() == null) {
              statement.bindNull(8);
            } else {
              statement.bindLong(8, entity.getResponsibleUserId());
            }
            if (entity.getResponsiblePerson() == null) {
              statement.bindNull(9);
            } else {
              statement.bindString(9, entity.getResponsiblePerson());
            }
            final String _tmp;
            _tmp = __decimalConverter.bigDecimalToString(entity.getAmount());
            if (_tmp == null) {
              statement.bindNull(10);
            } else {
              statement.bindString(10, _tmp);
            }
            if (entity.getDescription() == null) {
              statement.bindNull(11);
            } else {
              statement.bindString(11, entity.getDescription());
            }
            if (entity.getAcceptedUserId() == null) {
              statement.bindNull(12);
            } else {
              statement.bindLong(12, entity.getAcceptedUserId());
            }
            if (entity.getAcceptedPerson() == null) {
              statement.bindNull(13);
            } else {
              statement.bindString(13, entity.getAcceptedPerson());
            }
            final String _tmp_1;
            _tmp_1 = __listConverter.relatedDocumentsToString(entity.getRelatedDocuments());
            if (_tmp_1 == null) {
              statement.bindNull(14);
            } else {
              statement.bindString(14, _tmp_1);
            }
            final int _tmp_2;
            _tmp_2 = entity.isSent() ? 1 : 0;
            statement.bindLong(15, _tmp_2);
            final int _tmp_3;
            _tmp_3 = entity.getFromServer() ? 1 : 0;
            statement.bindLong(16, _tmp_3);
            // Parameter 17 is the WHERE key; with the same id bound at 1 and 17, an entity with id
            // 5 rewrites only row 5 and leaves its id as 5.
            statement.bindLong(17, entity.getId());
          }
        };
    this.__preparedStmtOfDeleteById = new DisplacementDocumentDeleteStatement(__db);
  }

  /**
   * Runs DisplacementDocumentInsertTask through CoroutinesRoom with the transaction flag set and
   * resumes the caller with a Long; the Object returned is either that value or the coroutine
   * suspension marker.
   */
  @Override
  public Object insert(final DisplacementDocumentEntity item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new DisplacementDocumentInsertTask(this, item), $completion);
  }

  /**
   * Hands the entity to a DisplacementDocumentDeleteCallable, which CoroutinesRoom runs with the
   * transaction flag set, and resumes the caller with Unit.
   */
  @Override
  public Object update(final DisplacementDocumentEntity item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new DisplacementDocumentDeleteCallable(this, item), $completion);
  }

  /**
   * Deletes the row with the given id through the shared statement, running on Room's transaction
   * context because of the true flag.
   */
  @Override
  public Object deleteById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken from the shared slot and bound before the transaction starts.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, id);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so endTransaction
        // rolls the delete back and the exception reaches the awaiting coroutine.
        __db.beginTransaction();
        try {
          // An id with no matching row deletes nothing and still completes with Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs before release on every path, so the transaction is closed first
          // and the statement is then returned for the next deleteById.
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns the document with the given id, or null when no row has that id.
   */
  @Override
  public Object getById(final long id,
      final Continuation<? super DisplacementDocumentEntity> $completion) {
    final String _sql = "SELECT * FROM displacement_documents WHERE id = ?";
    // The pooled query is sized for one argument and bound here on the calling thread; from this
    // point the callable below owns it and releases it when done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // CoroutinesRoom.execute cancels this signal when the awaiting coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside Room's transaction context.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DisplacementDocumentEntity>() {
      @Override
      @Nullable
      public DisplacementDocumentEntity call() throws Exception {
        // DBUtil.query runs the bound statement and returns a cursor that the finally block
        // closes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name, so the column order of SELECT * does not matter;
          // a missing column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfTradeObjectIdFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id_from");
          final int _cursorIndexOfTradeObjectIdTo = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id_to");
          final int _cursorIndexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "document_number");
          final int _cursorIndexOfDocumentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "document_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfResponsibleUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible_user_id");
          final int _cursorIndexOfResponsiblePerson = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible_person");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAcceptedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_user_id");
          final int _cursorIndexOfAcceptedPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptedPerson");
          final int _cursorIndexOfRelatedDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "related_documents");
          final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent");
          final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "from_server");
          final DisplacementDocumentEntity _result;
          // moveToFirst is false for an empty result, which leaves the result null; only the first
          // row is ever mapped.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
            }
            final String _tmpTradeObjectIdFrom;
            if (_cursor.isNull(_cursorIndexOfTradeObjectIdFrom)) {
              _tmpTradeObjectIdFrom = null;
            } else {
              _tmpTradeObjectIdFrom = _cursor.getString(_cursorIndexOfTradeObjectIdFrom);
            }
            final String _tmpTradeObjectIdTo;
            if (_cursor.isNull(_cursorIndexOfTradeObjectIdTo)) {
              _tmpTradeObjectIdTo = null;
            } else {
              _tmpTradeObjectIdTo = _cursor.getString(_cursorIndexOfTradeObjectIdTo);
            }
            final String _tmpDocumentNumber;
            if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
              _tmpDocumentNumber = null;
            } else {
              _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber);
            }
            final long _tmpDocumentDate;
            _tmpDocumentDate = _cursor.getLong(_cursorIndexOfDocumentDate);
            final DisplacementDocumentStatus _tmpStatus;
            final String _tmp;
            // Status is read without an isNull check; stringToEnum maps a null string to a null
            // status, and any text other than the four known names throws there.
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __DisplacementDocumentStatus_stringToEnum(DisplacementDocumentDaoImpl.this, _tmp);
            final Long _tmpResponsibleUserId;
            if (_cursor.isNull(_cursorIndexOfResponsibleUserId)) {
              _tmpResponsibleUserId = null;
            } else {
              _tmpResponsibleUserId = _cursor.getLong(_cursorIndexOfResponsibleUserId);
            }
            final String _tmpResponsiblePerson;
            if (_cursor.isNull(_cursorIndexOfResponsiblePerson)) {
              _tmpResponsiblePerson = null;
            } else {
              _tmpResponsiblePerson = _cursor.getString(_cursorIndexOfResponsiblePerson);
            }
            final String _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            }
            final BigDecimal _tmpAmount_1;
            // The stored text, or null for a NULL column, is turned into the BigDecimal amount by
            // the converter.
            _tmpAmount_1 = __decimalConverter.stringToBigDecimal(_tmpAmount);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpAcceptedUserId;
            if (_cursor.isNull(_cursorIndexOfAcceptedUserId)) {
              _tmpAcceptedUserId = null;
            } else {
              _tmpAcceptedUserId = _cursor.getLong(_cursorIndexOfAcceptedUserId);
            }
            final String _tmpAcceptedPerson;
            if (_cursor.isNull(_cursorIndexOfAcceptedPerson)) {
              _tmpAcceptedPerson = null;
            } else {
              _tmpAcceptedPerson = _cursor.getString(_cursorIndexOfAcceptedPerson);
            }
            final List<RelatedDocument> _tmpRelatedDocuments;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRelatedDocuments)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRelatedDocuments);
            }
            // A NULL related_documents column reaches the converter as null, and the converter
            // decides what list that gives.
            _tmpRelatedDocuments = __listConverter.stringToRelatedDocuments(_tmp_1);
            final boolean _tmpIsSent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSent);
            // Any non-zero integer reads as true, for example 1 or 2, and 0 reads as false.
            _tmpIsSent = _tmp_2 != 0;
            final boolean _tmpFromServer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFromServer);
            _tmpFromServer = _tmp_3 != 0;
            // Arguments follow the entity constructor's order, which here matches the column
            // order, with trade_object_id_from and trade_object_id_to filling the third and fourth
            // slots.
            _result = new DisplacementDocumentEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectIdFrom,_tmpTradeObjectIdTo,_tmpDocumentNumber,_tmpDocumentDate,_tmpStatus,_tmpResponsibleUserId,_tmpResponsiblePerson,_tmpAmount_1,_tmpDescription,_tmpAcceptedUserId,_tmpAcceptedPerson,_tmpRelatedDocuments,_tmpIsSent,_tmpFromServer);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on every path, including a
          // conversion exception; the query must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns every row of the table in an order the SQL does not fix, since there is no ORDER BY.
   */
  @Override
  public Object getAll(final Continuation<? super List<DisplacementDocumentEntity>> $completion) {
    final String _sql = "SELECT * FROM displacement_documents";
    // With no arguments, the pooled query is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DisplacementDocumentEntity>>() {
      @Override
      @NonNull
      public List<DisplacementDocumentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfTradeObjectIdFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id_from");
          final int _cursorIndexOfTradeObjectIdTo = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id_to");
          final int _cursorIndexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "document_number");
          final int _cursorIndexOfDocumentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "document_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfResponsibleUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible_user_id");
          final int _cursorIndexOfResponsiblePerson = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible_person");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAcceptedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_user_id");
          final int _cursorIndexOfAcceptedPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptedPerson");
          final int _cursorIndexOfRelatedDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "related_documents");
          final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent");
          final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "from_server");
          // Presized from the row count; an empty table gives an empty list, never null.
          final List<DisplacementDocumentEntity> _result = new ArrayList<DisplacementDocumentEntity>(_cursor.getCount());
          // A fresh cursor starts before the first row, so moveToNext visits each row once,
          // beginning with the first.
          while (_cursor.moveToNext()) {
            final DisplacementDocumentEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
            }
            final String _tmpTradeObjectIdFrom;
            if (_cursor.isNull(_cursorIndexOfTradeObjectIdFrom)) {
              _tmpTradeObjectIdFrom = null;
            } else {
              _tmpTradeObjectIdFrom = _cursor.getString(_cursorIndexOfTradeObjectIdFrom);
            }
            final String _tmpTradeObjectIdTo;
            if (_cursor.isNull(_cursorIndexOfTradeObjectIdTo)) {
              _tmpTradeObjectIdTo = null;
            } else {
              _tmpTradeObjectIdTo = _cursor.getString(_cursorIndexOfTradeObjectIdTo);
            }
            final String _tmpDocumentNumber;
            if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
              _tmpDocumentNumber = null;
            } else {
              _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber);
            }
            final long _tmpDocumentDate;
            _tmpDocumentDate = _cursor.getLong(_cursorIndexOfDocumentDate);
            final DisplacementDocumentStatus _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            // An unknown status text on any row throws from stringToEnum, and the whole call fails
            // with no partial list.
            _tmpStatus = __DisplacementDocumentStatus_stringToEnum(DisplacementDocumentDaoImpl.this, _tmp);
            final Long _tmpResponsibleUserId;
            if (_cursor.isNull(_cursorIndexOfResponsibleUserId)) {
              _tmpResponsibleUserId = null;
            } else {
              _tmpResponsibleUserId = _cursor.getLong(_cursorIndexOfResponsibleUserId);
            }
            final String _tmpResponsiblePerson;
            if (_cursor.isNull(_cursorIndexOfResponsiblePerson)) {
              _tmpResponsiblePerson = null;
            } else {
              _tmpResponsiblePerson = _cursor.getString(_cursorIndexOfResponsiblePerson);
            }
            final String _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            }
            final BigDecimal _tmpAmount_1;
            _tmpAmount_1 = __decimalConverter.stringToBigDecimal(_tmpAmount);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpAcceptedUserId;
            if (_cursor.isNull(_cursorIndexOfAcceptedUserId)) {
              _tmpAcceptedUserId = null;
            } else {
              _tmpAcceptedUserId = _cursor.getLong(_cursorIndexOfAcceptedUserId);
            }
            final String _tmpAcceptedPerson;
            if (_cursor.isNull(_cursorIndexOfAcceptedPerson)) {
              _tmpAcceptedPerson = null;
            } else {
              _tmpAcceptedPerson = _cursor.getString(_cursorIndexOfAcceptedPerson);
            }
            final List<RelatedDocument> _tmpRelatedDocuments;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRelatedDocuments)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRelatedDocuments);
            }
            _tmpRelatedDocuments = __listConverter.stringToRelatedDocuments(_tmp_1);
            final boolean _tmpIsSent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSent);
            _tmpIsSent = _tmp_2 != 0;
            final boolean _tmpFromServer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFromServer);
            _tmpFromServer = _tmp_3 != 0;
            // Each row gets a new entity built with the same mapping as getById.
            _item = new DisplacementDocumentEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectIdFrom,_tmpTradeObjectIdTo,_tmpDocumentNumber,_tmpDocumentDate,_tmpStatus,_tmpResponsibleUserId,_tmpResponsiblePerson,_tmpAmount_1,_tmpDescription,_tmpAcceptedUserId,_tmpAcceptedPerson,_tmpRelatedDocuments,_tmpIsSent,_tmpFromServer);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the documents of one organization, largest document_date first.
   */
  @Override
  public Object getByOrganizationId(final String organizationId,
      final Continuation<? super List<DisplacementDocumentEntity>> $completion) {
    // DESC puts larger document_date values first, for example 200 before 150 before 100; rows
    // with equal dates come back in no fixed order.
    final String _sql = "SELECT * FROM displacement_documents WHERE organization_id = ? ORDER BY document_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null organizationId is bound as NULL, and organization_id = NULL is never true in SQL, so
    // the result is then an empty list.
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, organizationId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DisplacementDocumentEntity>>() {
      @Override
      @NonNull
      public List<DisplacementDocumentEntity> call() throws Exception {
        // The cursor's rows already follow the ORDER BY, and the loop below keeps that order by
        // appending.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfTradeObjectIdFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id_from");
          final int _cursorIndexOfTradeObjectIdTo = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id_to");
          final int _cursorIndexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "document_number");
          final int _cursorIndexOfDocumentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "document_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfResponsibleUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible_user_id");
          final int _cursorIndexOfResponsiblePerson = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible_person");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAcceptedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_user_id");
          final int _cursorIndexOfAcceptedPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptedPerson");
          final int _cursorIndexOfRelatedDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "related_documents");
          final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent");
          final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "from_server");
          // Empty when no row matches, never null.
          final List<DisplacementDocumentEntity> _result = new ArrayList<DisplacementDocumentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DisplacementDocumentEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
            }
            final String _tmpTradeObjectIdFrom;
            if (_cursor.isNull(_cursorIndexOfTradeObjectIdFrom)) {
              _tmpTradeObjectIdFrom = null;
            } else {
              _tmpTradeObjectIdFrom = _cursor.getString(_cursorIndexOfTradeObjectIdFrom);
            }
            final String _tmpTradeObjectIdTo;
            if (_cursor.isNull(_cursorIndexOfTradeObjectIdTo)) {
              _tmpTradeObjectIdTo = null;
            } else {
              _tmpTradeObjectIdTo = _cursor.getString(_cursorIndexOfTradeObjectIdTo);
            }
            final String _tmpDocumentNumber;
            if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
              _tmpDocumentNumber = null;
            } else {
              _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber);
            }
            final long _tmpDocumentDate;
            _tmpDocumentDate = _cursor.getLong(_cursorIndexOfDocumentDate);
            final DisplacementDocumentStatus _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __DisplacementDocumentStatus_stringToEnum(DisplacementDocumentDaoImpl.this, _tmp);
            final Long _tmpResponsibleUserId;
            if (_cursor.isNull(_cursorIndexOfResponsibleUserId)) {
              _tmpResponsibleUserId = null;
            } else {
              _tmpResponsibleUserId = _cursor.getLong(_cursorIndexOfResponsibleUserId);
            }
            final String _tmpResponsiblePerson;
            if (_cursor.isNull(_cursorIndexOfResponsiblePerson)) {
              _tmpResponsiblePerson = null;
            } else {
              _tmpResponsiblePerson = _cursor.getString(_cursorIndexOfResponsiblePerson);
            }
            final String _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            }
            final BigDecimal _tmpAmount_1;
            _tmpAmount_1 = __decimalConverter.stringToBigDecimal(_tmpAmount);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpAcceptedUserId;
            if (_cursor.isNull(_cursorIndexOfAcceptedUserId)) {
              _tmpAcceptedUserId = null;
            } else {
              _tmpAcceptedUserId = _cursor.getLong(_cursorIndexOfAcceptedUserId);
            }
            final String _tmpAcceptedPerson;
            if (_cursor.isNull(_cursorIndexOfAcceptedPerson)) {
              _tmpAcceptedPerson = null;
            } else {
              _tmpAcceptedPerson = _cursor.getString(_cursorIndexOfAcceptedPerson);
            }
            final List<RelatedDocument> _tmpRelatedDocuments;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRelatedDocuments)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRelatedDocuments);
            }
            _tmpRelatedDocuments = __listConverter.stringToRelatedDocuments(_tmp_1);
            final boolean _tmpIsSent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSent);
            _tmpIsSent = _tmp_2 != 0;
            final boolean _tmpFromServer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFromServer);
            _tmpFromServer = _tmp_3 != 0;
            _item = new DisplacementDocumentEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectIdFrom,_tmpTradeObjectIdTo,_tmpDocumentNumber,_tmpDocumentDate,_tmpStatus,_tmpResponsibleUserId,_tmpResponsiblePerson,_tmpAmount_1,_tmpDescription,_tmpAcceptedUserId,_tmpAcceptedPerson,_tmpRelatedDocuments,_tmpIsSent,_tmpFromServer);
            // Appending in cursor order keeps the list sorted by document_date descending.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Finds documents of one organization whose document_number contains the query text, largest
   * document_date first.
   */
  @Override
  public Object searchByDocumentNumber(final String organizationId, final String query,
      final Continuation<? super List<DisplacementDocumentEntity>> $completion) {
    // LIKE '%' || ? || '%' is a substring match, so the query 17 matches A-0170 and 170-B. A % or
    // _ inside the query acts as a wildcard, SQLite compares ASCII letters without regard to case,
    // and an empty query matches every non-NULL document number.
    final String _sql = "SELECT * FROM displacement_documents WHERE organization_id = ? AND document_number LIKE '%' || ? || '%'  ORDER BY document_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, organizationId);
    }
    // The second placeholder is the search text; a null query makes the concatenation NULL, so
    // LIKE matches nothing and the list is empty.
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DisplacementDocumentEntity>>() {
      @Override
      @NonNull
      public List<DisplacementDocumentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfTradeObjectIdFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id_from");
          final int _cursorIndexOfTradeObjectIdTo = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id_to");
          final int _cursorIndexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "document_number");
          final int _cursorIndexOfDocumentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "document_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfResponsibleUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible_user_id");
          final int _cursorIndexOfResponsiblePerson = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible_person");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAcceptedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_user_id");
          final int _cursorIndexOfAcceptedPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptedPerson");
          final int _cursorIndexOfRelatedDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "related_documents");
          final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent");
          final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "from_server");
          // Rows with a NULL document_number never pass the LIKE test and so never appear here.
          final List<DisplacementDocumentEntity> _result = new ArrayList<DisplacementDocumentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DisplacementDocumentEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpOrganizationId;
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null;
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
            }
            final String _tmpTradeObjectIdFrom;
            if (_cursor.isNull(_cursorIndexOfTradeObjectIdFrom)) {
              _tmpTradeObjectIdFrom = null;
            } else {
              _tmpTradeObjectIdFrom = _cursor.getString(_cursorIndexOfTradeObjectIdFrom);
            }
            final String _tmpTradeObjectIdTo;
            if (_cursor.isNull(_cursorIndexOfTradeObjectIdTo)) {
              _tmpTradeObjectIdTo = null;
            } else {
              _tmpTradeObjectIdTo = _cursor.getString(_cursorIndexOfTradeObjectIdTo);
            }
            final String _tmpDocumentNumber;
            if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
              _tmpDocumentNumber = null;
            } else {
              _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber);
            }
            final long _tmpDocumentDate;
            _tmpDocumentDate = _cursor.getLong(_cursorIndexOfDocumentDate);
            final DisplacementDocumentStatus _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __DisplacementDocumentStatus_stringToEnum(DisplacementDocumentDaoImpl.this, _tmp);
            final Long _tmpResponsibleUserId;
            if (_cursor.isNull(_cursorIndexOfResponsibleUserId)) {
              _tmpResponsibleUserId = null;
            } else {
              _tmpResponsibleUserId = _cursor.getLong(_cursorIndexOfResponsibleUserId);
            }
            final String _tmpResponsiblePerson;
            if (_cursor.isNull(_cursorIndexOfResponsiblePerson)) {
              _tmpResponsiblePerson = null;
            } else {
              _tmpResponsiblePerson = _cursor.getString(_cursorIndexOfResponsiblePerson);
            }
            final String _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            }
            final BigDecimal _tmpAmount_1;
            _tmpAmount_1 = __decimalConverter.stringToBigDecimal(_tmpAmount);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpAcceptedUserId;
            if (_cursor.isNull(_cursorIndexOfAcceptedUserId)) {
              _tmpAcceptedUserId = null;
            } else {
              _tmpAcceptedUserId = _cursor.getLong(_cursorIndexOfAcceptedUserId);
            }
            final String _tmpAcceptedPerson;
            if (_cursor.isNull(_cursorIndexOfAcceptedPerson)) {
              _tmpAcceptedPerson = null;
            } else {
              _tmpAcceptedPerson = _cursor.getString(_cursorIndexOfAcceptedPerson);
            }
            final List<RelatedDocument> _tmpRelatedDocuments;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRelatedDocuments)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRelatedDocuments);
            }
            _tmpRelatedDocuments = __listConverter.stringToRelatedDocuments(_tmp_1);
            final boolean _tmpIsSent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSent);
            _tmpIsSent = _tmp_2 != 0;
            final boolean _tmpFromServer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFromServer);
            _tmpFromServer = _tmp_3 != 0;
            _item = new DisplacementDocumentEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectIdFrom,_tmpTradeObjectIdTo,_tmpDocumentNumber,_tmpDocumentDate,_tmpStatus,_tmpResponsibleUserId,_tmpResponsiblePerson,_tmpAmount_1,_tmpDescription,_tmpAcceptedUserId,_tmpAcceptedPerson,_tmpRelatedDocuments,_tmpIsSent,_tmpFromServer);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Maps each status constant to the text stored in the status column; null maps to null, so a
   * nullable status can be written as SQL NULL.
   */
  public static String __DisplacementDocumentStatus_enumToString(DisplacementDocumentDaoImpl dao,
      @Nullable final DisplacementDocumentStatus _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case DRAFT: {
          return "DRAFT";
        }
        case SENT: {
          return "SENT";
        }
        case EXECUTED: {
          return "EXECUTED";
        }
        case DELETED: {
          return "DELETED";
        }
        // Reached only by a constant not listed above; the exception fails the write that asked
        // for the conversion.
        default: {
          throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
      }
    }
  }

  /**
   * Inverse of enumToString, applied to every row read; null text gives a null status.
   */
  public static DisplacementDocumentStatus __DisplacementDocumentStatus_stringToEnum(
      DisplacementDocumentDaoImpl dao, @Nullable final String _value) {
    if (_value == null) {
      return null;
    } else {
      // A String switch compares with equals, so the match is exact and case-sensitive: sent or
      // Sent falls to the default and throws.
      switch (_value) {
        case "EXECUTED": {
          return DisplacementDocumentStatus.EXECUTED;
        }
        case "SENT": {
          return DisplacementDocumentStatus.SENT;
        }
        case "DRAFT": {
          return DisplacementDocumentStatus.DRAFT;
        }
        case "DELETED": {
          return DisplacementDocumentStatus.DELETED;
        }
        default: {
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
      }
    }
  }
}
