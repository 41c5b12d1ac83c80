/*
 * Room update adapter that rewrites every column of one organization member, selected by its id.
 * The id is bound twice: once as a new value and once in the WHERE clause.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity;

public final class OrganizationsMemberUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public OrganizationsMemberUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation stop the statement and throw, leaving earlier
        // changes in the transaction in place.
        String query = "UPDATE OR ABORT `organizations_members` "
                + "SET `id` = ?,`user_id` = ?,`organization_id` = ?,`inn` = ?,`first_name` = ?,`last_name` = ?,`patronymic` = ?,`position` = ?,`user_role` = ?,`permissions` = ? WHERE `id` = ?";
        return query;
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        OrganizationsMemberEntity entity = (OrganizationsMemberEntity)value;
        // Positions 1 to 10 match the SET list in order. Nullable text fields bind NULL when
        // absent.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getUserId());
        if (entity.getOrganizationId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entity.getOrganizationId());
        }
        if (entity.getInn() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, entity.getInn());
        }
        if (entity.getFirstName() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, entity.getLastName());
        }
        if (entity.getPatronymic() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, entity.getPatronymic());
        }
        if (entity.getPosition() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, entity.getPosition());
        }
        if (entity.getUserRole() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, entity.getUserRole());
        }
        if (entity.getPermissions() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, entity.getPermissions());
        }
        // Position 11 is the WHERE id. Both id binds use the same value, so entity id 5 gives SET
        // id = 5 ... WHERE id = 5 and the key stays the same. With no row 5, nothing changes.
        stmt.bindLong(11, entity.getId());
    }
}
