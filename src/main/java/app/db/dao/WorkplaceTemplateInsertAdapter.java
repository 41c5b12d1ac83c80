/*
 * Insertion adapter for `workplace_templates`: createQuery supplies an INSERT OR REPLACE, so an
 * existing id is overwritten, and bind fills its five placeholders from a WorkplaceTemplateEntity
 * in column order.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.WorkplaceTemplateEntity;

public final class WorkplaceTemplateInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        WorkplaceTemplateEntity workplaceTemplateEntity = (WorkplaceTemplateEntity) obj;
        statement.bindLong(1, workplaceTemplateEntity.getId());
        // organization_id and name bind SQL NULL when absent; the other three fields are bound as
        // integers.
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
        // The boolean is stored as an integer: true becomes 1, false 0.
        statement.bindLong(5, workplaceTemplateEntity.getVisible() ? 1 : 0);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `workplace_templates` (`id`,`organization_id`,`name`,`changed`,`visible`) VALUES (?,?,?,?,?)";
    }

    public WorkplaceTemplateInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
