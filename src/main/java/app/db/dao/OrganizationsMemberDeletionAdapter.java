/*
 * Room adapter that deletes one organization member by primary key; the key is taken from the
 * entity passed to bind.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity;

public final class OrganizationsMemberDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public OrganizationsMemberDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        String query = "DELETE FROM `organizations_members` WHERE `id` = ?";
        return query;
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        OrganizationsMemberEntity entity = (OrganizationsMemberEntity)value;
        // Only the id is bound, so the other fields of the entity have no effect on which row is
        // deleted.
        stmt.bindLong(1, entity.getId());
    }
}
