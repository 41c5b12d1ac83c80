/*
 * Reads and writes organization rows through Room. The constructor builds an insert adapter and an
 * update adapter, each binding an OrganizationEntity's eleven columns. The lookup methods bind
 * their argument to a pooled query and run it on Room's executor as coroutine work. The two
 * set-valued fields, permissions and tariffTypes, each pass through their own DatabaseConverters
 * instance, both when bound and when read back in findByUserId. Writes go through
 * CoroutinesRoom.execute with the transaction flag set, while reads run without one and release
 * their query once the rows are mapped.
 */
package app.db.dao;

import kotlin.Unit;
import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.OrganizationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Every public method returns the result of CoroutinesRoom.execute and takes a Continuation, so
 * callers are suspending Kotlin code or must supply one themselves.
 */
public final class OrganizationDaoImpl implements OrganizationDao {
    /**
     * Each set column has its own converter, and the same instance is used in both bind() methods
     * and in findByUserId, so stored text always goes through a matching fromSet and toSet pair.
     */
    public final DatabaseConverters permissionConverter = new DatabaseConverters(14);
    public final DatabaseConverters tariffTypeConverter = new DatabaseConverters(20);
    public final RoomDatabase database;
    public final EntityInsertionAdapter<OrganizationEntity> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<OrganizationEntity> updateAdapter;

    public OrganizationDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Binds parameters 1 to 11 in the same order as the INSERT column list; changing the list
        // or the bind order alone would write values into the wrong columns.
        this.insertAdapter = new EntityInsertionAdapter<OrganizationEntity>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, OrganizationEntity organizationEntity) {
                // Every nullable string field follows this pattern: null is bound as SQL NULL,
                // otherwise the text itself is bound.
                if (organizationEntity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, organizationEntity.getId());
                }
                if (organizationEntity.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, organizationEntity.getName());
                }
                if (organizationEntity.getKpp() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, organizationEntity.getKpp());
                }
                if (organizationEntity.getAddress() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, organizationEntity.getAddress());
                }
                if (organizationEntity.getInn() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, organizationEntity.getInn());
                }
                // blocked is stored as 1 for true and 0 for false, which matches the != 0 test
                // used when rows are read back.
                supportSQLiteStatement.bindLong(6, organizationEntity.getBlocked() ? 1L : 0L);
                if (organizationEntity.getBlockedCause() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, organizationEntity.getBlockedCause());
                }
                if (organizationEntity.getEmail() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, organizationEntity.getEmail());
                }
                if (organizationEntity.getPartnerKey() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, organizationEntity.getPartnerKey());
                }
                // The permissions set becomes one string through its converter, and if the
                // converter returns null the column is set to NULL.
                String stringCommaSet = OrganizationDaoImpl.this.permissionConverter.fromSet(organizationEntity.getPermissions());
                if (stringCommaSet == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, stringCommaSet);
                }
                String stringCommaSet2 = OrganizationDaoImpl.this.tariffTypeConverter.fromSet(organizationEntity.getTariffTypes());
                if (stringCommaSet2 == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, stringCommaSet2);
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // With OR REPLACE, a stored row that clashes with this one on a unique constraint
                // is deleted and the new row is inserted in its place.
                return "INSERT OR REPLACE INTO `organizations` (`id`,`name`,`kpp`,`address`,`inn`,`blocked`,`blockedCause`,`email`,`partnerKey`,`permissions`,`tariffTypes`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // The delete adapter is created but not kept
        new OrganizationDeleteAdapter(roomDatabase);
        // Binds the same eleven values as the insert adapter at positions 1 to 11, then binds the
        // id again at position 12 for the WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<OrganizationEntity>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, OrganizationEntity organizationEntity) {
                if (organizationEntity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, organizationEntity.getId());
                }
                if (organizationEntity.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, organizationEntity.getName());
                }
                if (organizationEntity.getKpp() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, organizationEntity.getKpp());
                }
                if (organizationEntity.getAddress() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, organizationEntity.getAddress());
                }
                if (organizationEntity.getInn() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, organizationEntity.getInn());
                }
                supportSQLiteStatement.bindLong(6, organizationEntity.getBlocked() ? 1L : 0L);
                if (organizationEntity.getBlockedCause() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, organizationEntity.getBlockedCause());
                }
                if (organizationEntity.getEmail() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, organizationEntity.getEmail());
                }
                if (organizationEntity.getPartnerKey() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, organizationEntity.getPartnerKey());
                }
                String stringCommaSet = OrganizationDaoImpl.this.permissionConverter.fromSet(organizationEntity.getPermissions());
                if (stringCommaSet == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, stringCommaSet);
                }
                String stringCommaSet2 = OrganizationDaoImpl.this.tariffTypeConverter.fromSet(organizationEntity.getTariffTypes());
                if (stringCommaSet2 == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, stringCommaSet2);
                }
                // The entity's current id serves both as the new value at position 1 and as the
                // match key here, so this statement cannot change a row's id. An entity with a
                // null id matches no row, because id = NULL is never true in SQL.
                if (organizationEntity.getId() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, organizationEntity.getId());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // UPDATE OR REPLACE first deletes any other row whose unique constraint the new
                // values would violate, then applies the change.
                return "UPDATE OR REPLACE `organizations` SET `id` = ?,`name` = ?,`kpp` = ?,`address` = ?,`inn` = ?,`blocked` = ?,`blockedCause` = ?,`email` = ?,`partnerKey` = ?,`permissions` = ?,`tariffTypes` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public Object findById(final String str, Continuation<? super OrganizationEntity> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM organizations WHERE id = ?", 1);
        // A null id is bound as NULL, and since id = NULL matches nothing in SQL, no row is found.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        // Mapping and statement release are done by OrganizationLoader on Room's query executor.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new OrganizationLoader(this, query), continuation);
    }

    @Override
    public Object insert(final OrganizationEntity organizationEntity, Continuation<? super Unit> continuation) {
        // The true flag runs OrganizationInserter inside a database transaction on Room's
        // executor, and the caller resumes with Unit once it finishes.
        return CoroutinesRoom.execute(this.database, true, new OrganizationInserter(this, organizationEntity), continuation);
    }

    @Override
    public Object update(final OrganizationEntity organizationEntity, Continuation<? super Unit> continuation) {
        // Runs OrganizationUpsert in a write transaction, the same way insert runs its callable.
        return CoroutinesRoom.execute(this.database, true, new OrganizationUpsert(this, organizationEntity), continuation);
    }

    @Override
    public Object findByUserId(long uid, Continuation<? super List<OrganizationEntity>> continuation) {
        // The join through organizations_members returns only organizations the user belongs to,
        // sorted by name. An organization linked to the same user twice in the membership table
        // would appear twice.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT o.* FROM organizations o \n         JOIN organizations_members om ON om.organization_id = o.id \n         WHERE om.user_id = ? ORDER BY o.name", 1);
        query.bindLong(1, uid);
        // Passing false runs this read without a transaction.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<OrganizationEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<OrganizationEntity> call() throws Exception {
                Cursor cursorQuery = DBUtil.query(OrganizationDaoImpl.this.database, query, false, null);
                try {
                    // Columns are looked up by name rather than position, and
                    // getColumnIndexOrThrow throws if any of them is missing from the result,
                    // before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                    int kppIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "kpp");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "address");
                    int innIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "inn");
                    int blockedIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "blocked");
                    int blockedCauseIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "blockedCause");
                    int emailIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "email");
                    int partnerKeyIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "partnerKey");
                    int permissionsIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "permissions");
                    int tariffTypesIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tariffTypes");
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        String id = cursorQuery.isNull(idIndex) ? null : cursorQuery.getString(idIndex);
                        String name = cursorQuery.isNull(nameIndex) ? null : cursorQuery.getString(nameIndex);
                        String kpp = cursorQuery.isNull(kppIndex) ? null : cursorQuery.getString(kppIndex);
                        String address = cursorQuery.isNull(addressIndex) ? null : cursorQuery.getString(addressIndex);
                        String inn = cursorQuery.isNull(innIndex) ? null : cursorQuery.getString(innIndex);
                        boolean blocked = cursorQuery.getInt(blockedIndex) != 0;
                        String blockedCause = cursorQuery.isNull(blockedCauseIndex) ? null : cursorQuery.getString(blockedCauseIndex);
                        String email = cursorQuery.isNull(emailIndex) ? null : cursorQuery.getString(emailIndex);
                        String partnerKey = cursorQuery.isNull(partnerKeyIndex) ? null : cursorQuery.getString(partnerKeyIndex);
                        String permissionsText = cursorQuery.isNull(permissionsIndex) ? null : cursorQuery.getString(permissionsIndex);
                        // Both set columns are decoded by the same converters that encoded them in
                        // bind(), and NULL text is passed on to toSet as null.
                        Set permissions = OrganizationDaoImpl.this.permissionConverter.toSet(permissionsText);
                        String tariffTypesText = cursorQuery.isNull(tariffTypesIndex) ? null : cursorQuery.getString(tariffTypesIndex);
                        Set tariffTypes = OrganizationDaoImpl.this.tariffTypeConverter.toSet(tariffTypesText);
                        arrayList.add(new OrganizationEntity(id, name, kpp, address, inn, blocked, blockedCause, email, partnerKey, permissions, tariffTypes));
                    }
                    return arrayList;
                } finally {
                    // Closing the cursor and releasing the pooled query both happen in finally, so
                    // a mapping failure leaks neither.
                    cursorQuery.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
