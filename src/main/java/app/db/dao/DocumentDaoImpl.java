/*
 * Stores document rows in the documents table and reads them back through Room, mapping each
 * DocumentEntity field to one of nineteen columns. The constructor builds two write adapters: one
 * for insert-or-replace and one for an update keyed on id. Both bind the same columns in the same
 * order, turn enums into their names, store nullable booleans as 1, 0 or NULL, and store list
 * fields as JSON text. Each read builds a RoomSQLiteQuery, binds its parameters and passes a
 * callable to CoroutinesRoom.execute, which runs it and resumes the given continuation. The enum
 * helpers link the write and read sides, so a stored name must match one of their cases exactly.
 */
package app.db.dao;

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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.ExtensionsKt;
import com.melrinia.cashdesk.android.core.documents.document.beans.Attribute;
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus;
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType;
import com.melrinia.cashdesk.android.db.entity.DocumentEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DocumentDaoImpl implements DocumentDao {
    /**
     * Database that every query and callable here runs against; the constructor also passes it to
     * both adapters and to the delete statement.
     */
    public final RoomDatabase __db;
    /**
     * Binds the insert-or-replace statement; bind position i must match the i-th column listed in
     * createQuery, or values land in the wrong columns.
     */
    public final EntityInsertionAdapter<DocumentEntity> __insertionAdapterOfDocumentEntity;
    /**
     * Binds the same nineteen columns as the insert adapter, then the id once more at position 20
     * for the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<DocumentEntity> __updateAdapterOfDocumentEntity;
    /**
     * Turns the related-documents list into JSON in both write adapters and parses it back in
     * getById.
     */
    public final DatabaseConverters relatedDocumentsConverter = new DatabaseConverters(15);
    public final DatabaseConverters jsonConverter = new DatabaseConverters(5);
    /**
     * Delete-by-id statement built once with this database so repeated deletes can reuse one
     * compiled query.
     */
    public final DocumentDeleteStatement __preparedStmtOfDeleteById;
    
    /**
     * Builds both adapters and the shared delete statement from the same database once, so later
     * calls reuse them instead of preparing SQL each time.
     */
    public DocumentDaoImpl(RoomDatabase roomDatabase1) {
        super();
        this.__db = roomDatabase1;
        this.__insertionAdapterOfDocumentEntity = 
            new EntityInsertionAdapter<DocumentEntity>(roomDatabase1) {
                @Override
                public String createQuery() {
                    // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 gets a row
                    // id chosen by SQLite when id is an integer primary key. Any other id that
                    // already exists has its row replaced through OR REPLACE.
                    return "INSERT OR REPLACE INTO `documents` (`id`,`organization_id`,`trade_object_id`,`receiver_trade_object_id`,`user_id`,`responsible_person`,`document_type`,`document_number`,`document_date`,`status`,`note`,`contractor_id`,`automatically`,`related_documents`,`attributes`,`items`,`histories`,`is_sent`,`from_server`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                }

                @Override
                public void bind(SupportSQLiteStatement stmt, DocumentEntity value) {
                    // The id is bound as a plain long; together with nullif in the SQL, 0 means
                    // the entity is not stored yet.
                    stmt.bindLong(1, value.getId());
                    // Each nullable column follows one pattern: null binds SQL NULL, otherwise the
                    // value is bound with the matching type (text or long).
                    if (value.getOrganizationId() == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindString(2, value.getOrganizationId());
                    }
                    if (value.getEvneVexId() == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, value.getEvneVexId());
                    }
                    if (value.getReceiverEvneVexId() == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, value.getReceiverEvneVexId());
                    }
                    if (value.getUserId() == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindLong(5, value.getUserId());
                    }
                    if (value.getResponsiblePerson() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, value.getResponsiblePerson());
                    }
                    if (value.getDocumentType() == null) {
                        stmt.bindNull(7);
                    } else {
                        // The document type is stored as its enum name, so PURCHASE becomes the
                        // text PURCHASE; getByType and getById depend on this to match and parse
                        // it.
                        final String _tmp = DocumentDaoImpl.typeToString(value.getDocumentType());
                        stmt.bindString(7, _tmp);
                    }
                    if (value.getDocumentNumber() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, value.getDocumentNumber());
                    }
                    if (value.getDocumentDate() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindLong(9, value.getDocumentDate());
                    }
                    if (value.getStatus() == null) {
                        stmt.bindNull(10);
                    } else {
                        // The status is stored by name in the same way; an enum value missing from
                        // the statusToString switch throws here and aborts the write.
                        final String _tmp_1 = DocumentDaoImpl.statusToString(DocumentDaoImpl.this, value.getStatus());
                        stmt.bindString(10, _tmp_1);
                    }
                    if (value.getNote() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, value.getNote());
                    }
                    if (value.getContractorId() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindLong(12, value.getContractorId());
                    }
                    // The nullable boolean keeps three states: null stays NULL, true is 1 and
                    // false is 0. getById reverses this and reads any nonzero value as true.
                    final Integer _tmp_2;
                    if (value.getAutomatically() == null) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = value.getAutomatically() ? 1 : 0;
                    }
                    if (_tmp_2 == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindLong(13, _tmp_2);
                    }
                    // Related documents go through the instance converter, while attributes, items
                    // and histories go through the shared toJson extension; a null JSON result
                    // stores NULL.
                    final String _tmp_3 = DocumentDaoImpl.this.relatedDocumentsConverter.toJson(value.getRelatedDocuments());
                    if (_tmp_3 == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmp_3);
                    }
                    final String _tmp_4 = ExtensionsKt.toJson(value.getAttributes());
                    if (_tmp_4 == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmp_4);
                    }
                    final String _tmp_5 = ExtensionsKt.toJson(value.getItems());
                    if (_tmp_5 == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmp_5);
                    }
                    final String _tmp_6 = ExtensionsKt.toJson(value.getHistories());
                    if (_tmp_6 == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmp_6);
                    }
                    // isSent and fromServer are plain booleans, so these columns never get NULL;
                    // true is stored as 1 and false as 0.
                    final int _tmp_7 = value.isSent() ? 1 : 0;
                    stmt.bindLong(18, _tmp_7);
                    final int _tmp_8 = value.getFromServer() ? 1 : 0;
                    stmt.bindLong(19, _tmp_8);
                }
            };
    // The update runs UPDATE OR ABORT on the row whose id equals the entity's id; a constraint
    // conflict aborts the statement rather than replacing another row.
    this.__updateAdapterOfDocumentEntity = new EntityDeletionOrUpdateAdapter<DocumentEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `documents` SET `id` = ?,`organization_id` = ?,`trade_object_id` = ?,`receiver_trade_object_id` = ?,`user_id` = ?,`responsible_person` = ?,`document_type` = ?,`document_number` = ?,`document_date` = ?,`status` = ?,`note` = ?,`contractor_id` = ?,`automatically` = ?,`related_documents` = ?,`attributes` = ?,`items` = ?,`histories` = ?,`is_sent` = ?,`from_server` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentEntity value) {
        // Positions 1 to 19 must stay identical to the insert adapter's bind, so that both kinds
        // of write store the same column layout.
        stmt.bindLong(1, value.getId());
        if (value.getOrganizationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrganizationId());
        }
        if (value.getEvneVexId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEvneVexId());
        }
        if (value.getReceiverEvneVexId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceiverEvneVexId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUserId());
        }
        if (value.getResponsiblePerson() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResponsiblePerson());
        }
        if (value.getDocumentType() == null) {
          stmt.bindNull(7);
        } else {
          final String _tmp = DocumentDaoImpl.typeToString(value.getDocumentType());
          stmt.bindString(7, _tmp);
        }
        if (value.getDocumentNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDocumentNumber());
        }
        if (value.getDocumentDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDocumentDate());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          final String _tmp_1 = DocumentDaoImpl.statusToString(DocumentDaoImpl.this, value.getStatus());
          stmt.bindString(10, _tmp_1);
        }
        if (value.getNote() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNote());
        }
        if (value.getContractorId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getContractorId());
        }
        final Integer _tmp_2;
        if (value.getAutomatically() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getAutomatically() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        final String _tmp_3 = DocumentDaoImpl.this.relatedDocumentsConverter.toJson(value.getRelatedDocuments());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        final String _tmp_4 = ExtensionsKt.toJson(value.getAttributes());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        final String _tmp_5 = ExtensionsKt.toJson(value.getItems());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_5);
        }
        final String _tmp_6 = ExtensionsKt.toJson(value.getHistories());
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_6);
        }
        final int _tmp_7 = value.isSent() ? 1 : 0;
        stmt.bindLong(18, _tmp_7);
        final int _tmp_8 = value.getFromServer() ? 1 : 0;
        stmt.bindLong(19, _tmp_8);
        // Position 20 feeds WHERE id = ?; it gets the same id as position 1, which matches the row
        // and leaves its key unchanged.
        stmt.bindLong(20, value.getId());
      }
    };
    // SharedSQLiteStatement keeps one compiled DELETE that later calls can acquire and release.
    this.__preparedStmtOfDeleteById = new DocumentDeleteStatement(roomDatabase1);
  }

  /**
   * Maps a status to the text that is stored and later parsed by statusFromString; null returns
   * null so that the binders can store NULL.
   */
  public static String statusToString(DocumentDaoImpl dao, DocumentStatus value) {
    if (value == null) return null;
    switch (value) {
      case DRAFT: return "DRAFT";
      case EXECUTING: return "EXECUTING";
      case EXECUTED: return "EXECUTED";
      case CANCELLED: return "CANCELLED";
      case DELETED: return "DELETED";
      case PLANNED: return "PLANNED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  /**
   * The reverse of statusToString, with an exact, case-sensitive match. "DRAFT" yields DRAFT,
   * while "draft" or any unknown text throws IllegalArgumentException and fails the whole read.
   */
  public static DocumentStatus statusFromString(DocumentDaoImpl dao, String value) {
    if (value == null) return null;
    switch (value) {
      case "DRAFT": return DocumentStatus.DRAFT;
      case "EXECUTING": return DocumentStatus.EXECUTING;
      case "EXECUTED": return DocumentStatus.EXECUTED;
      case "CANCELLED": return DocumentStatus.CANCELLED;
      case "DELETED": return DocumentStatus.DELETED;
      case "PLANNED": return DocumentStatus.PLANNED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  /**
   * Used by both write adapters and by getByType, so stored text and query parameters use the same
   * names; for example WRITE_OFF maps to "WRITE_OFF".
   */
  public static String typeToString(DocumentType value) {
    if (value == null) return null;
    switch (value) {
      case INVENTORY: return "INVENTORY";
      case WRITE_OFF: return "WRITE_OFF";
      case PURCHASE: return "PURCHASE";
      case DISPLACEMENT: return "DISPLACEMENT";
      case PRODUCTION: return "PRODUCTION";
      case DISBANDMENT: return "DISBANDMENT";
      case RESORTING: return "RESORTING";
      case RECEIPT: return "RECEIPT";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  /**
   * Parses stored type text: null gives null, and text outside the eight names throws, so
   * "write_off" in lowercase would fail.
   */
  public static DocumentType typeFromString(DocumentDaoImpl dao, String value) {
    if (value == null) return null;
    switch (value) {
      case "INVENTORY": return DocumentType.INVENTORY;
      case "WRITE_OFF": return DocumentType.WRITE_OFF;
      case "PURCHASE": return DocumentType.PURCHASE;
      case "DISPLACEMENT": return DocumentType.DISPLACEMENT;
      case "PRODUCTION": return DocumentType.PRODUCTION;
      case "DISBANDMENT": return DocumentType.DISBANDMENT;
      case "RESORTING": return DocumentType.RESORTING;
      case "RECEIPT": return DocumentType.RECEIPT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  /**
   * Runs the insert callable in a transaction (the true flag) and resumes $completion with its
   * Long result.
   */
  @Override
  public Object insert(final DocumentEntity document, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new DocumentInsertCallable(this, document), $completion);
  }

  @Override
  public Object getById(final long id, final Continuation<? super DocumentEntity> $completion) {
    final String _sql = "SELECT * FROM documents WHERE id = ?";
    // acquire hands out a pooled query sized for one argument; it must be released, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal lets Room cancel the running query when the caller's coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened, since this call only reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DocumentEntity>() {
      @Override
      public DocumentEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name and throw if a column is missing, so a renamed
          // column fails loudly instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfTradeObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "trade_object_id");
          final int _cursorIndexOfReceiverTradeObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_trade_object_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfResponsiblePerson = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible_person");
          final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "document_type");
          final int _cursorIndexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "document_number");
          final int _cursorIndexOfDocumentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "document_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfContractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractor_id");
          final int _cursorIndexOfAutomatically = CursorUtil.getColumnIndexOrThrow(_cursor, "automatically");
          final int _cursorIndexOfRelatedDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "related_documents");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfHistories = CursorUtil.getColumnIndexOrThrow(_cursor, "histories");
          final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent");
          final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "from_server");
          final DocumentEntity _result;
          // Only the first row is used, since id selects at most one row; an empty cursor gives a
          // null result.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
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
            final String _tmpReceiverTradeObjectId;
            if (_cursor.isNull(_cursorIndexOfReceiverTradeObjectId)) {
              _tmpReceiverTradeObjectId = null;
            } else {
              _tmpReceiverTradeObjectId = _cursor.getString(_cursorIndexOfReceiverTradeObjectId);
            }
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final String _tmpResponsiblePerson;
            if (_cursor.isNull(_cursorIndexOfResponsiblePerson)) {
              _tmpResponsiblePerson = null;
            } else {
              _tmpResponsiblePerson = _cursor.getString(_cursorIndexOfResponsiblePerson);
            }
            final DocumentType _tmpDocumentType;
            final String _tmp;
            // The stored text goes to typeFromString; text outside its eight names throws and
            // fails the lookup.
            _tmp = _cursor.getString(_cursorIndexOfDocumentType);
            _tmpDocumentType = typeFromString(DocumentDaoImpl.this, _tmp);
            final String _tmpDocumentNumber;
            if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
              _tmpDocumentNumber = null;
            } else {
              _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber);
            }
            final Long _tmpDocumentDate;
            if (_cursor.isNull(_cursorIndexOfDocumentDate)) {
              _tmpDocumentDate = null;
            } else {
              _tmpDocumentDate = _cursor.getLong(_cursorIndexOfDocumentDate);
            }
            final DocumentStatus _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            // The status is parsed the same way as the type, with the same exact-name rule.
            _tmpStatus = statusFromString(DocumentDaoImpl.this, _tmp_1);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final Long _tmpContractorId;
            if (_cursor.isNull(_cursorIndexOfContractorId)) {
              _tmpContractorId = null;
            } else {
              _tmpContractorId = _cursor.getLong(_cursorIndexOfContractorId);
            }
            final Boolean _tmpAutomatically;
            final Integer _tmp_2;
            // Three-state read of the automatically flag: NULL stays null, 0 is false, and any
            // other value is true.
            if (_cursor.isNull(_cursorIndexOfAutomatically)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfAutomatically);
            }
            if (_tmp_2 == null) {
              _tmpAutomatically = null;
            } else {
              _tmpAutomatically = _tmp_2 != 0;
            }
            final String _tmp_3;
            // Each JSON column is read as text, with NULL kept as null, and handed to the matching
            // converter for parsing.
            if (_cursor.isNull(_cursorIndexOfRelatedDocuments)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfRelatedDocuments);
            }
            final List<com.melrinia.cashdesk.android.core.documents.purchase_invoices.RelatedDocument> _tmpRelatedDocuments;
            _tmpRelatedDocuments = DocumentDaoImpl.this.relatedDocumentsConverter.relatedDocumentsFromJson(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAttributes);
            }
            final List<Attribute> _tmpAttributes;
            _tmpAttributes = DatabaseConverters.attributesFromJson(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfItems);
            }
            final List _tmpItems;
            _tmpItems = DatabaseConverters.itemsFromJson(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHistories)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfHistories);
            }
            final List _tmpHistories;
            _tmpHistories = DatabaseConverters.historiesFromJson(_tmp_6);
            final boolean _tmpIsSent;
            final int _tmp_7;
            // The non-null flags are read as ints, and any nonzero value counts as true.
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSent);
            _tmpIsSent = _tmp_7 != 0;
            final boolean _tmpFromServer;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfFromServer);
            _tmpFromServer = _tmp_8 != 0;
            // Constructor arguments follow the table's column order, the same order the write
            // adapters bind.
            _result = new DocumentEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpReceiverTradeObjectId,_tmpUserId,_tmpResponsiblePerson,_tmpDocumentType,_tmpDocumentNumber,_tmpDocumentDate,_tmpStatus,_tmpNote,_tmpContractorId,_tmpAutomatically,_tmpRelatedDocuments,_tmpAttributes,_tmpItems,_tmpHistories,_tmpIsSent,_tmpFromServer);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The finally block closes the cursor and returns the statement to the pool even when
          // parsing throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new DocumentDeleteByIdCallable(this, id), $completion);
  }

  @Override
  public Object getByOrganization(final String orgId, final Continuation<? super List<DocumentEntity>> $completion) {
    // Returns the newest documents first; rows with a NULL document_date sort last under SQLite's
    // DESC order.
    final String _sql = "SELECT * FROM documents WHERE organization_id = ? ORDER BY document_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orgId binds NULL, and organization_id = NULL matches no rows, so the result list is
    // empty.
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The callable built with this DAO and the statement turns the rows into entities.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new DocumentQueryCallable(this, _statement), (kotlin.coroutines.Continuation) $completion);
  }

  @Override
  public Object update(final DocumentEntity document, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity and runs the UPDATE; an id with no row updates zero rows and
          // raises no error.
          __updateAdapterOfDocumentEntity.handle(document);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByType(final DocumentType type, final Continuation<? super List<DocumentEntity>> $completion) {
    final String _sql = "SELECT * FROM documents WHERE document_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The type is converted with typeToString so the parameter equals the text the writers
      // stored; a null type binds NULL and matches no rows.
      final String _tmp = typeToString(type);
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new DocumentListCallable(this, _statement), $completion);
  }

  @Override
  public Object searchByNumber(final String query, final String orgId,
      final Continuation<? super List<DocumentEntity>> $completion) {
    // Substring match: a query of "12" becomes the pattern %12% and matches "A-0123". Any % or _
    // inside the query acts as a wildcard, and SQLite LIKE ignores case for ASCII letters.
    final String _sql = "SELECT * FROM documents WHERE organization_id = ? AND document_number LIKE '%' || ? || '%'  ORDER BY document_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgId);
    }
    // Placeholders are numbered by their position in the SQL: the organization id is first and the
    // search text second.
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A null query binds NULL, and the concatenated pattern is then NULL, so LIKE matches nothing
    // and the result is empty.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new DocumentEntityQueryCallable(this, _statement), $completion);
  }
}
