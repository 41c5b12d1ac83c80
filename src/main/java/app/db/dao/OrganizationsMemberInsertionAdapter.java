/*
 * Room insertion adapter for organization members. It maps each entity field to one of ten
 * positional arguments of an insert-or-replace statement.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity;

public final class OrganizationsMemberInsertionAdapter extends EntityInsertionAdapter {
    public OrganizationsMemberInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores NULL when the bound id is 0; for an INTEGER PRIMARY KEY column
        // SQLite then picks a new rowid. Any other id, for example 7, replaces an existing row 7
        // because of OR REPLACE.
        String query = "INSERT OR REPLACE INTO `organizations_members` (`id`,`user_id`,`organization_id`,`inn`,`first_name`,`last_name`,`patronymic`,`position`,`user_role`,`permissions`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)" ;
        return query;
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        OrganizationsMemberEntity entity = (OrganizationsMemberEntity)value;
        // Positions 1 to 10 follow the column list in the SQL above, so adding a column means
        // shifting both together.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getUserId());
        // bindString does not take null, so each nullable text field is bound with bindNull when
        // absent. The same pattern repeats through position 10.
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
    }
}
