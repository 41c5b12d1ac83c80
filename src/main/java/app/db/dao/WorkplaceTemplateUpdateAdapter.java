/*
 * Update adapter for `workplace_templates` that rewrites every column of the row matching the
 * entity's id; UPDATE OR ABORT makes a constraint violation abort the statement instead of
 * replacing another row.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.WorkplaceTemplateEntity;

public final class WorkplaceTemplateUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        WorkplaceTemplateEntity workplaceTemplateEntity = (WorkplaceTemplateEntity) obj;
        statement.bindLong(1, workplaceTemplateEntity.getId());
        if (workplaceTemplateEntity.getOrganizationId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, workplaceTemplateEntity.getOrganizationId());
        }
        if (workplaceTemplateEntity.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, workplaceTemplateEntity.getName());
        }
        statement.bindLong(4, workplaceTemplateEntity.getChanged());
        statement.bindLong(5, workplaceTemplateEntity.getVisible() ? 1 : 0);
        // Placeholder 6 is the WHERE id and takes the same value as placeholder 1, so the key
        // never changes, e.g. an entity with id 7 updates the row with id 7 and leaves it at 7.
        statement.bindLong(6, workplaceTemplateEntity.getId());
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `workplace_templates` SET `id` = ?,`organization_id` = ?,`name` = ?,`changed` = ?,`visible` = ? WHERE `id` = ?";
    }

    public WorkplaceTemplateUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
