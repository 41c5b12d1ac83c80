/*
 * Stores and reads receipt template pictures with suspending methods on Room. Each public method
 * either hands a Callable to CoroutinesRoom.execute or, for replaceAll, hands a transaction block
 * to withTransaction, and returns the result or the suspension marker. Writes go through an INSERT
 * OR REPLACE adapter built in the constructor. Reads and the key-based delete build their SQL on
 * each call and run with a cancellation signal. The DAO passes itself to the helper callables it
 * creates.
 */
package app.db.dao;

import kotlin.coroutines.Continuation;
import app.db.converters.DatabaseConverters;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.ReceiptTemplatePictureEntity;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import unnamed.StringOps;

import java.util.List;

public final class ReceiptTemplatePictureDaoImpl implements ReceiptTemplatePictureDao {

    public final RoomDatabase database;

    /**
     * Raw-typed field holding the anonymous adapter below, which binds
     * ReceiptTemplatePictureEntity values.
     */
    public final EntityInsertionAdapter insertAdapter;

    public final DatabaseConverters converter = new DatabaseConverters(7);

    public ReceiptTemplatePictureDaoImpl(
            @NonNull final RoomDatabase database) {
        this.database = database;
        // bind fills placeholders 1 to 6 in the column order of createQuery. OR REPLACE overwrites
        // an existing row whose key conflicts.
        this.insertAdapter = new EntityInsertionAdapter<ReceiptTemplatePictureEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `receipt_template_pictures` (`templateId`,`file_name`,`media_type`,`picture`,`templates`,`created`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final ReceiptTemplatePictureEntity entity) {
                if (entity.getTemplateId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getTemplateId());
                }
                if (entity.getFileName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFileName());
                }
                if (entity.getMediaType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMediaType());
                }
                // The picture bytes are bound as a BLOB, or as NULL when absent.
                if (entity.getPicture() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindBlob(4, entity.getPicture());
                }
                // templates is joined into one string by the converter and bound without a null
                // check, so the joined value must be non-null for bindString.
                final String _tmp = DatabaseConverters.joinTemplates(entity.getTemplates());
                statement.bindString(5, _tmp);
                statement.bindLong(6, entity.getCreated());
            }
        };
        new EntityDeletionOrUpdateAdapter<ReceiptTemplatePictureEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `receipt_template_pictures` SET `templateId` = ?,`file_name` = ?,`media_type` = ?,`picture` = ?,`templates` = ?,`created` = ? WHERE `templateId` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final ReceiptTemplatePictureEntity entity) {
                if (entity.getTemplateId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getTemplateId());
                }
                if (entity.getFileName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFileName());
                }
                if (entity.getMediaType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMediaType());
                }
                if (entity.getPicture() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindBlob(4, entity.getPicture());
                }
                final String _tmp = DatabaseConverters.joinTemplates(entity.getTemplates());
                statement.bindString(5, _tmp);
                statement.bindLong(6, entity.getCreated());
                // Placeholder 7 is the WHERE key. It repeats the templateId bound at placeholder
                // 1, so the row is matched by the entity's own id.
                if (entity.getTemplateId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getTemplateId());
                }
            }
        };
        new ReceiptTemplatePictureDeleteQuery(database);
    }

    @Override
    public Object replaceAll(final List<ReceiptTemplatePictureEntity> pictures,
            final Continuation<? super Unit> continuation) {
        // InsertAllTransaction runs inside withTransaction, so all of its database work for the
        // list commits or rolls back together.
        return RoomDatabaseKt.withTransaction(database, new InsertAllTransaction(pictures, 3, this), continuation);
    }

    @Override
    public Object findByTemplateId(final long templateId,
            final Continuation<? super List<ReceiptTemplatePictureEntity>> continuation) {
        final String _sql = "SELECT * FROM receipt_template_pictures WHERE templateId = ?";
        // The query is taken from Room's pool with room for one argument and is handed, with this
        // DAO, to ReceiptTemplatePictureListQuery.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, templateId);
        // The false flag runs the read outside a transaction. The cancellation signal lets the
        // cursor query stop when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new ReceiptTemplatePictureListQuery(this, _statement), continuation);
    }

    @Override
    public Object deleteByKey(final String key, final Continuation<? super Unit> continuation) {
        final String _sql = StringOps.concatThree("DELETE FROM receipt_template_pictures WHERE templateId IN (", key, ")");
        final SimpleSQLiteQuery _internalQuery = new SimpleSQLiteQuery(_sql);
        final Object _result = queryPictures(_internalQuery, continuation);
        // If queryPictures suspends, its COROUTINE_SUSPENDED marker is passed back as is so the
        // coroutine resumes later. Otherwise the call has already finished, and Unit is returned
        // while the query's own result is dropped.
        if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return _result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object insert(final ReceiptTemplatePictureEntity picture,
            final Continuation<? super Unit> continuation) {
        // true runs ReceiptTemplatePictureInsertCallable inside a transaction.
        return CoroutinesRoom.execute(database, true, new ReceiptTemplatePictureInsertCallable(this, picture), continuation);
    }

    /**
     * Used by deleteByKey. It runs the given SQL through IntegerQueryCallable outside a
     * transaction, with a new cancellation signal for each call.
     */
    public Object queryPictures(final SimpleSQLiteQuery query, final Continuation continuation) {
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new IntegerQueryCallable(this, query), continuation);
    }
}
