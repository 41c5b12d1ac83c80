/*
 * Stores organization properties through Room, handing each operation to CoroutinesRoom.execute as
 * a Callable. insertProperty and updateProperty both go through write, which runs the matching
 * adapter in its own transaction, and both adapters fill columns 1 to 4 with the shared
 * bindProperty. findProperty reads at most one row for an organization and key. deleteProperties
 * builds its IN list from the number of keys it gets at call time.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for organization_properties; the id is generated on insert.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrganizationPropertyDaoImpl implements OrganizationPropertyDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<OrganizationPropertyEntity> insertAdapter;
    // Despite its delete-or-update adapter type, its SQL here is only an UPDATE, run through
    // handle.
    public final EntityDeletionOrUpdateAdapter<OrganizationPropertyEntity> updateAdapter;

    public OrganizationPropertyDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<OrganizationPropertyEntity>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an entity not yet stored, with id 0, gets
                // a generated id. A nonzero id is written as given, and OR REPLACE then overwrites
                // the row with that id.
                return "INSERT OR REPLACE INTO `organization_properties` (`id`,`organization_id`,`property_key`,`value`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OrganizationPropertyEntity entity) {
                bindProperty(statement, entity);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<OrganizationPropertyEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means that if the new values clash with another row's unique key,
                // that row is removed so the update goes through.
                return "UPDATE OR REPLACE `organization_properties` SET `id` = ?,`organization_id` = ?,`property_key` = ?,`value` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OrganizationPropertyEntity entity) {
                bindProperty(statement, entity);
                // Index 5 is the WHERE id, bound to the same id as column 1, so an update never
                // moves a row to a new id; an id with no row updates nothing.
                statement.bindLong(5, entity.getId());
            }
        };
    }

    // Shared by both adapters so columns 1 to 4 bind the same way; organizationId is bound without
    // a null check, while key and value may be NULL.
    static void bindProperty(SupportSQLiteStatement statement, OrganizationPropertyEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getOrganizationId());
        if (entity.getPropertyName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getPropertyName());
        }
        if (entity.getPropertyValue() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getPropertyValue());
        }
    }

    /** Runs the adapter write in its own transaction. */
    private Object write(final boolean insert, final OrganizationPropertyEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If the adapter throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the write back.
                database.beginTransaction();
                try {
                    if (insert) {
                        insertAdapter.insert(entity);
                    } else {
                        updateAdapter.handle(entity);
                    }
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findProperty(String organizationId, String key, Continuation<? super OrganizationPropertyEntity> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM organization_properties WHERE organization_id = ? AND property_key = ?", 2);
        statement.bindString(1, organizationId);
        statement.bindString(2, key);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<OrganizationPropertyEntity>() {
            @Override
            public OrganizationPropertyEntity call() throws Exception {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int organization = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id");
                    int propertyKey = CursorUtil.getColumnIndexOrThrow(cursor, "property_key");
                    int value = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    // No match returns null; when several rows match, only the first is read.
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    // id and organization_id are read without isNull checks, unlike key and value.
                    return new OrganizationPropertyEntity(cursor.getLong(id), cursor.getString(organization),
                            cursor.isNull(propertyKey) ? null : cursor.getString(propertyKey),
                            cursor.isNull(value) ? null : cursor.getString(value));
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertProperty(OrganizationPropertyEntity propertyEntity, Continuation<? super Unit> continuation) {
        return write(true, propertyEntity, continuation);
    }

    @Override
    public Object updateProperty(OrganizationPropertyEntity propertyEntity, Continuation<? super Unit> continuation) {
        return write(false, propertyEntity, continuation);
    }

    @Override
    public Object deleteProperties(final String organizationId, final List<String> propertyKeysToDelete, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Built on each call because the key count varies: two keys give IN (?,?), with
                // organizationId at index 1 and the keys at 2 and 3; an empty list gives IN (),
                // which deletes nothing.
                StringBuilder sql = StringUtil.newStringBuilder();
                sql.append("\n            DELETE FROM organization_properties\n            WHERE organization_id = ?\n            AND property_key IN (");
                StringUtil.appendPlaceholders(sql, propertyKeysToDelete.size());
                sql.append(")\n        ");
                // Compiled each time rather than shared, since the SQL text differs with the key
                // count.
                SupportSQLiteStatement statement = database.compileStatement(sql.toString());
                statement.bindString(1, organizationId);
                int index = 2;
                for (String key : propertyKeysToDelete) {
                    statement.bindString(index++, key);
                }
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
