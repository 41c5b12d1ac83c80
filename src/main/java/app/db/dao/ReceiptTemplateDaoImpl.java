/*
 * Implements ReceiptTemplateDao on top of a RoomDatabase. The constructor builds an
 * insert-or-replace adapter that binds a ReceiptTemplateEntity's eight fields to the
 * receipt_templates columns. The suspend-style methods take a Continuation and hand their work to
 * Room's coroutine helpers. Single inserts run ReceiptTemplateInsertTask through
 * CoroutinesRoom.execute with the transaction flag set, and list inserts wrap the interface's
 * default body in withTransaction. getById binds the id into a pooled query and runs
 * ReceiptTemplateLoader. Document types are stored as the names from documentTypeToString, and
 * templates as the string from converters.
 */
package app.db.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.db.converters.DatabaseConverters;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.enums.ReceiptTemplateDocumentType;
import com.melrinia.cashdesk.android.db.entity.ReceiptTemplateEntity;

import java.util.List;


public final class ReceiptTemplateDaoImpl implements ReceiptTemplateDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ReceiptTemplateEntity> insertAdapter;
    /**
     * Shared by both bind methods to turn an entity's templates into the text stored in column 6.
     */
    public final DatabaseConverters converters = new DatabaseConverters(7);

    public ReceiptTemplateDaoImpl(RoomDatabase database) {
        this.database = database;

        // INSERT OR REPLACE overwrites an existing row with the same id instead of failing on the
        // conflict.
        this.insertAdapter = new EntityInsertionAdapter<ReceiptTemplateEntity>(database) {
            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `receipt_templates` (`id`,`visible`,`organization_id`,`document_type`,`name`,`templates`,`created`,`changed`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, ReceiptTemplateEntity entity) {
                // Parameter indexes follow the column list in createQuery, running from 1 for id
                // to 8 for changed.
                statement.bindLong(1, entity.getId());
                // visible is stored as an integer: 1 for true, 0 for false.
                statement.bindLong(2, entity.getVisible() ? 1L : 0L);
                if (entity.getOrganizationId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getOrganizationId());
                }
                if (entity.getDocumentType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, documentTypeToString(ReceiptTemplateDaoImpl.this, entity.getDocumentType()));
                }
                if (entity.getName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getName());
                }
                // Column 6 is bound with bindString and has no null branch, so templatesToString
                // must return a non-null string for every input.
                final String _tmp = converters.templatesToString(entity.getTemplates());
                statement.bindString(6, _tmp);
                statement.bindLong(7, entity.getCreated());
                statement.bindLong(8, entity.getChanged());
            }
        };
        // Binds the same eight values as the insert, plus the id again at index 9 for the WHERE
        // clause; UPDATE OR ABORT aborts the statement on a constraint conflict.
        new EntityDeletionOrUpdateAdapter<ReceiptTemplateEntity>(database) {
            @Override
            public final String createQuery() {
                return "UPDATE OR ABORT `receipt_templates` SET `id` = ?,`visible` = ?,`organization_id` = ?,`document_type` = ?,`name` = ?,`templates` = ?,`created` = ?,`changed` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, ReceiptTemplateEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getVisible() ? 1L : 0L);
                if (entity.getOrganizationId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getOrganizationId());
                }
                if (entity.getDocumentType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, documentTypeToString(ReceiptTemplateDaoImpl.this, entity.getDocumentType()));
                }
                if (entity.getName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getName());
                }
                final String _tmp = converters.templatesToString(entity.getTemplates());
                statement.bindString(6, _tmp);
                statement.bindLong(7, entity.getCreated());
                statement.bindLong(8, entity.getChanged());
                // The same id is bound at index 1 and at index 9, so the matched row keeps its
                // current id.
                statement.bindLong(9, entity.getId());
            }
        };
        new ReceiptTemplateDeleteStatement(database);
    }

    /**
     * Maps each listed ReceiptTemplateDocumentType to its constant name, for example RECEIPT to
     * "RECEIPT", and returns null for null. A constant without a case here throws
     * IllegalArgumentException, so a new enum value needs its own case before it can be stored.
     */
    public static String documentTypeToString(final ReceiptTemplateDaoImpl dao,
                                              final ReceiptTemplateDocumentType value) {
        return value == null ? null : switch (value) {
            case RECEIPT -> "RECEIPT";
            case PURCHASE_INVOICE_DOCUMENT -> "PURCHASE_INVOICE_DOCUMENT";
            case WRITE_OFF_DOCUMENT -> "WRITE_OFF_DOCUMENT";
            case INVENTORY_DOCUMENT -> "INVENTORY_DOCUMENT";
            case DISPLACEMENT_DOCUMENT -> "DISPLACEMENT_DOCUMENT";
            case PURCHASE_ORDER_DOCUMENT -> "PURCHASE_ORDER_DOCUMENT";
            default -> throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        };
    }

    @Override
    public Object insertAll(List<ReceiptTemplateEntity> list,
                            final Continuation<? super Unit> completion) {
        // Delegates to the interface's default body inside one transaction, so list inserts are
        // committed together or not at all.
        return RoomDatabaseKt.withTransaction(database,
                (__cont) -> ReceiptTemplateDao.DefaultImpls.insertAll(ReceiptTemplateDaoImpl.this, list, __cont),
                completion);
    }

    @Override
    public Object insert(final ReceiptTemplateEntity itemData,
                         final Continuation<? super Unit> completion) {
        // The true flag asks Room to run the task as a write transaction; the Continuation lets
        // the caller suspend instead of blocking.
        return CoroutinesRoom.execute(database, true,
                new ReceiptTemplateInsertTask(ReceiptTemplateDaoImpl.this, itemData), completion);
    }

    @Override
    public Object getById(final long id, final Continuation<? super ReceiptTemplateEntity> completion) {
        final String _sql = "SELECT * FROM receipt_templates WHERE id = ?";
        // Reserves one bind slot for the single ?; bind indexes start at 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The signal lets Room cancel the running query if the calling coroutine is cancelled; the
        // false flag means no transaction is opened.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                new ReceiptTemplateLoader(ReceiptTemplateDaoImpl.this, _statement), completion);
    }
}
