/*
 * Writes JointGroupEntity objects into joint_groups, binding id, organization id and config to the
 * insert's three placeholders in that order.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.JointGroupEntity;

public final class JointGroupInsertionAdapter extends EntityInsertionAdapter<JointGroupEntity> {
    public JointGroupInsertionAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        // nullif turns an id of 0 into NULL so the database picks the key. Any other id, such as
        // 5, replaces a conflicting row instead of failing.
        return "INSERT OR REPLACE INTO `joint_groups` (`id`,`organization_id`,`config`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, JointGroupEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getOrganizationId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getOrganizationId());
        }
        if (entity.getConfig() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getConfig());
        }
    }
}
