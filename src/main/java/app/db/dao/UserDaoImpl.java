/*
 * Implements the user DAO over a RoomDatabase: each read binds its argument into a pooled
 * RoomSQLiteQuery and hands a Callable to CoroutinesRoom.execute, which resumes the continuation
 * with the result. listQuery turns the cursor into entities through readUsers, and firstQuery
 * narrows that list to one row. Writes go through the insert callable, the update adapter inside a
 * transaction, or write() for the three fixed UPDATE/DELETE statements. bindUser is shared by the
 * insert and update adapters, so both rely on the same 1-to-14 column order.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for the users table, keyed by id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDaoImpl implements UserDao {
    // Every query, shared statement and transaction in this class runs against this one database.
    public final RoomDatabase database;
    public final EntityInsertionAdapter<UserEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<UserEntity> updateAdapter;
    public final SharedSQLiteStatement deleteByIdStatement;
    public final SharedSQLiteStatement updateRefreshTokenStatement;
    public final SharedSQLiteStatement updatePinStatement;

    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE gives the REPLACE conflict behaviour declared on the DAO, so a row
        // with an existing id is overwritten.
        this.insertionAdapter = new EntityInsertionAdapter<UserEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `users` (`id`,`login`,`first_name`,`last_name`,`patronymic`,`picture_id`,`pin`,`refresh_token`,`device_token`,`last_sync`,`email`,`inn`,`default_organization_id`,`default_evneVex_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserEntity entity) {
                bindUser(statement, entity);
            }
        };
        // UPDATE OR ABORT stops the statement on a constraint violation instead of resolving it.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `users` SET `id` = ?,`login` = ?,`first_name` = ?,`last_name` = ?,`patronymic` = ?,`picture_id` = ?,`pin` = ?,`refresh_token` = ?,`device_token` = ?,`last_sync` = ?,`email` = ?,`inn` = ?,`default_organization_id` = ?,`default_evneVex_id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserEntity entity) {
                bindUser(statement, entity);
                // Position 15 is the WHERE id placeholder, after the fourteen SET values. The id
                // is therefore bound twice: an entity with id 7 runs SET id = 7 ... WHERE id = 7.
                statement.bindLong(15, entity.getId());
            }
        };
        // Each shared statement is compiled from its query and reused across calls; write()
        // acquires it before binding and releases it when finished.
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM users WHERE id = ?";
            }
        };
        this.updateRefreshTokenStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE users SET refresh_token = ? WHERE id = ?";
            }
        };
        this.updatePinStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE users SET pin = ? WHERE id = ?";
            }
        };
    }

    /** Binds the fourteen columns in table order; nullable ones bind NULL. */
    public static void bindUser(SupportSQLiteStatement statement, UserEntity entity) {
        // Positions 1 to 14 must follow the column order of both createQuery strings. Reordering a
        // column in either query means changing it here as well.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getLogin());
        statement.bindString(3, entity.getFirstName());
        statement.bindString(4, entity.getLastName());
        bindNullable(statement, 5, entity.getPatronymic());
        // pictureId is a boxed Long, so a null is bound as NULL explicitly instead of being
        // unboxed.
        if (entity.getPictureId() == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, entity.getPictureId());
        }
        bindNullable(statement, 7, entity.getPin());
        statement.bindString(8, entity.getRefreshToken());
        statement.bindString(9, entity.getDeviceToken());
        statement.bindLong(10, entity.getLastSync());
        bindNullable(statement, 11, entity.getEmail());
        bindNullable(statement, 12, entity.getInn());
        bindNullable(statement, 13, entity.getDefaultOrganizationId());
        bindNullable(statement, 14, entity.getDefaultEvneVexId());
    }

    // Binds SQL NULL for a null string and the text otherwise, so optional columns keep NULL
    // rather than an empty value.
    private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /** Reads the users of a cursor over SELECT * FROM users. */
    public static List<UserEntity> readUsers(Cursor cursor) {
        // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws if
        // the cursor lacks a column, so the query must return every users column.
        int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int login = CursorUtil.getColumnIndexOrThrow(cursor, "login");
        int firstName = CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
        int lastName = CursorUtil.getColumnIndexOrThrow(cursor, "last_name");
        int patronymic = CursorUtil.getColumnIndexOrThrow(cursor, "patronymic");
        int pictureId = CursorUtil.getColumnIndexOrThrow(cursor, "picture_id");
        int pin = CursorUtil.getColumnIndexOrThrow(cursor, "pin");
        int refreshToken = CursorUtil.getColumnIndexOrThrow(cursor, "refresh_token");
        int deviceToken = CursorUtil.getColumnIndexOrThrow(cursor, "device_token");
        int lastSync = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync");
        int email = CursorUtil.getColumnIndexOrThrow(cursor, "email");
        int inn = CursorUtil.getColumnIndexOrThrow(cursor, "inn");
        int defaultOrganizationId = CursorUtil.getColumnIndexOrThrow(cursor, "default_organization_id");
        int defaultEvneVexId = CursorUtil.getColumnIndexOrThrow(cursor, "default_evneVex_id");
        // The cursor's row count is used only to size the list in advance.
        List<UserEntity> result = new ArrayList<UserEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
            // Constructor arguments follow the column order used by bindUser. Optional columns are
            // checked with isNull first, because getLong on NULL yields 0 and would make a missing
            // picture_id look like id 0.
            result.add(new UserEntity(
                    cursor.getLong(id),
                    cursor.getString(login),
                    cursor.getString(firstName),
                    cursor.getString(lastName),
                    cursor.isNull(patronymic) ? null : cursor.getString(patronymic),
                    cursor.isNull(pictureId) ? null : cursor.getLong(pictureId),
                    cursor.isNull(pin) ? null : cursor.getString(pin),
                    cursor.getString(refreshToken),
                    cursor.getString(deviceToken),
                    cursor.getLong(lastSync),
                    cursor.isNull(email) ? null : cursor.getString(email),
                    cursor.isNull(inn) ? null : cursor.getString(inn),
                    cursor.isNull(defaultOrganizationId) ? null : cursor.getString(defaultOrganizationId),
                    cursor.isNull(defaultEvneVexId) ? null : cursor.getString(defaultEvneVexId)));
        }
        return result;
    }

    // The finally block closes the cursor and releases the query back to Room's pool even when
    // reading fails. The Callable is therefore meant to run once.
    private Callable<List<UserEntity>> listQuery(final RoomSQLiteQuery statement) {
        return new Callable<List<UserEntity>>() {
            @Override
            public List<UserEntity> call() throws Exception {
                // false means the cursor is not copied into memory, and null means no cancellation
                // signal is passed to the query itself.
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    return readUsers(cursor);
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        };
    }

    // Reads every matching row and returns the first, or null when there are none. If two users
    // share a login, getByLogin returns whichever row the cursor yields first.
    private Callable<UserEntity> firstQuery(final RoomSQLiteQuery statement) {
        final Callable<List<UserEntity>> list = listQuery(statement);
        return new Callable<UserEntity>() {
            @Override
            public UserEntity call() throws Exception {
                List<UserEntity> rows = list.call();
                return rows.isEmpty() ? null : rows.get(0);
            }
        };
    }

    /** Runs a shared UPDATE/DELETE statement in a transaction; bind fills its arguments. */
    private Callable<Unit> write(final SharedSQLiteStatement shared, final Object... args) {
        // Arguments bind in order to positions 1, 2, and so on. A Long goes through bindLong;
        // anything else is cast to String and may be null. Callers must therefore pass values in
        // placeholder order.
        return new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = shared.acquire();
                for (int i = 0; i < args.length; i++) {
                    if (args[i] instanceof Long) {
                        statement.bindLong(i + 1, (Long) args[i]);
                    } else {
                        bindNullable(statement, i + 1, (String) args[i]);
                    }
                }
                // Binding happens before the transaction opens. If executeUpdateDelete throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the change back.
                // The statement is released either way.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    shared.release(statement);
                }
            }
        };
    }

    @Override
    public Object getById(long userId, Continuation<? super UserEntity> continuation) {
        // The second argument is the number of bind slots; the query is taken from Room's shared
        // pool and released in listQuery.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM users WHERE id = ?", 1);
        statement.bindLong(1, userId);
        // The signal goes only to CoroutinesRoom.execute; the callable itself queries with a null
        // signal.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // false: the read runs outside a transaction. A missing id yields null.
        return CoroutinesRoom.execute(database, false, signal, firstQuery(statement), continuation);
    }

    @Override
    public Object getAllExcludingLogin(String demoLogin, Continuation<? super List<UserEntity>> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM users WHERE login != ?", 1);
        // With login != ?, rows whose login is NULL are excluded as well.
        statement.bindString(1, demoLogin);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, listQuery(statement), continuation);
    }

    @Override
    public Object getByLogin(String login, Continuation<? super UserEntity> continuation) {
        // Exact, case-sensitive match under SQLite's default collation.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM users WHERE login = ?", 1);
        statement.bindString(1, login);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, firstQuery(statement), continuation);
    }

    @Override
    public Object insert(UserEntity user, Continuation<? super Unit> continuation) {
        // true asks Room to run the callable in a transaction context. The work itself is done by
        // UserInsertCallable, which receives this DAO and the entity.
        return CoroutinesRoom.execute(database, true, new UserInsertCallable(this, user), continuation);
    }

    @Override
    public Object update(final UserEntity user, Continuation<? super Unit> continuation) {
        // The explicit transaction wraps the single UPDATE so that a failure rolls back. handle's
        // affected-row count is not used, so an entity whose id is absent changes nothing and
        // raises no error.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    updateAdapter.handle(user);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(long id, Continuation<? super Unit> continuation) {
        // The long id is autoboxed to Long, so write() binds it with bindLong to the single
        // placeholder.
        return CoroutinesRoom.execute(database, true, write(deleteByIdStatement, id), continuation);
    }

    @Override
    public Object updateRefreshToken(long id, String token, Continuation<? super Unit> continuation) {
        // Token comes first and id second, matching SET refresh_token = ? WHERE id = ?. For id 3,
        // token binds at 1 and 3 at 2.
        return CoroutinesRoom.execute(database, true, write(updateRefreshTokenStatement, token, id), continuation);
    }

    @Override
    public Object updatePin(long id, String pin, Continuation<? super Unit> continuation) {
        // Same order as the refresh-token update: pin at position 1, id at position 2. A null pin
        // binds NULL.
        return CoroutinesRoom.execute(database, true, write(updatePinStatement, pin, id), continuation);
    }
}
