/*
 * Implements the organization-member DAO on a Room database as suspend functions. Each method
 * hands a Callable to CoroutinesRoom.execute, which runs it off the caller's thread and resumes
 * the given continuation with the result. Writes pass true to run inside a transaction; the lookup
 * passes false plus a cancellation signal. The insert, update and delete-by-user objects are built
 * once in the constructor and kept on final fields. The delete, update and insert callables each
 * receive this DAO and their arguments.
 */
package app.db.dao;

import androidx.room.util.CursorUtil;
import android.database.Cursor;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrganizationsMemberDaoImpl implements OrganizationsMemberDao {
    /**
     * The one database shared by every query and adapter of this DAO.
     */
    public final RoomDatabase database;

    public final OrganizationsMemberInsertionAdapter insertionAdapter;

    public final OrganizationsMemberDeleteByUserStatement deleteByUserStatement;

    public final OrganizationsMemberUpdateAdapter updateAdapter;

    public OrganizationsMemberDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new OrganizationsMemberInsertionAdapter(database);
        // The deletion adapter is created but not kept.
        new OrganizationsMemberDeletionAdapter(database);
        this.updateAdapter = new OrganizationsMemberUpdateAdapter(database);
        this.deleteByUserStatement = new OrganizationsMemberDeleteByUserStatement(database);
    }

    @Override
    public final Object deleteMember(long id, String inn, Continuation<? super Unit> continuationImpl) {
        // The delete callable receives both keys. The true flag makes Room run it inside a
        // transaction.
        return CoroutinesRoom.execute(database, true,
                new LongStringDeleteCallable(this, id, inn), continuationImpl);
    }

    @Override
    public final Object getMember(long id, String inn, Continuation<? super OrganizationsMemberEntity> continuationImpl) {
        String _sql = "SELECT * FROM organizations_members WHERE user_id = ? AND organization_id = ?";
        // The query is taken from Room's pool with room for two arguments and must be released
        // after use.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        // The parameter inn is bound to organization_id. A null binds NULL, which never equals a
        // column value in SQL, so the lookup then finds no row and yields null.
        if (inn == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, inn);
        }

        // Lets cancellation of the calling coroutine cancel the running query.
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        final RoomSQLiteQuery _query = _statement;
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<OrganizationsMemberEntity>() {
            @Override
            public OrganizationsMemberEntity call() throws Exception {
                Cursor _cursor = DBUtil.query(database, _query, false, null);
                try {
                    // An empty result yields null rather than an exception; only the first
                    // matching row is read.
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    // Columns are found by name, so the order of SELECT * does not matter. The
                    // arguments must follow the entity constructor's order. id and user_id are
                    // read as longs.
                    return new OrganizationsMemberEntity(
                            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "user_id")),
                            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id")),
                            text(_cursor, "inn"),
                            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "first_name")),
                            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "last_name")),
                            text(_cursor, "patronymic"),
                            text(_cursor, "position"),
                            text(_cursor, "user_role"),
                            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "permissions")));
                } finally {
                    // Closing the cursor and releasing the pooled query happen even if building
                    // the entity throws.
                    _cursor.close();
                    _query.release();
                }
            }
        }, continuationImpl);
    }

    /** Reads a nullable text column; NULL gives null. */
    private static String text(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent from the
        // result.
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public final Object updateMember(OrganizationsMemberEntity organizationsMember, Continuation<? super Unit> continuationImpl) {
        // Runs the update callable inside a transaction and completes with Unit.
        return CoroutinesRoom.execute(database, true,
                new OrganizationsMemberUpdateCallable(this, organizationsMember), continuationImpl);
    }

    @Override
    public final Object insertMember(OrganizationsMemberEntity organizationsMember, Continuation<? super Long> continuationImpl) {
        // Runs the insert callable inside a transaction. The continuation is typed to receive a
        // Long.
        return CoroutinesRoom.execute(database, true,
                new OrganizationsMemberInsertCallable(this, organizationsMember), continuationImpl);
    }
}
