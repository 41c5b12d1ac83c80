/*
 * Deletes an organization row by id: Room calls bind() to put the entity's id into the single
 * parameter of the DELETE statement. A null id is bound as NULL, which matches no row.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.OrganizationEntity;

public final class OrganizationDeleteAdapter extends EntityDeletionOrUpdateAdapter<OrganizationEntity> {
    public OrganizationDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, OrganizationEntity organizationEntity) {
        OrganizationEntity organizationEntity2 = organizationEntity;
        if (organizationEntity2.getId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, organizationEntity2.getId());
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM `organizations` WHERE `id` = ?";
    }
}
