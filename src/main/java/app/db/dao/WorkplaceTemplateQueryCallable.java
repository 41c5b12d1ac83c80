/*
 * Reads the first row of a prepared query as a WorkplaceTemplateEntity, or returns null when there
 * is none. Columns are found by name. Organization id and name may be null, changed is read as a
 * long, and visible is an integer flag where nonzero means true. The cursor is closed and the
 * query released whatever the outcome.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.entity.WorkplaceTemplateEntity;

import java.util.concurrent.Callable;

public final class WorkplaceTemplateQueryCallable implements Callable {

    public final WorkplaceTemplateDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public WorkplaceTemplateQueryCallable(WorkplaceTemplateDaoImpl workplaceTemplateDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = workplaceTemplateDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final WorkplaceTemplateEntity call() {
        WorkplaceTemplateEntity workplaceTemplateEntity;
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // A missing column throws here, before any row is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
            int organizationIdColumn = CursorUtil.getColumnIndexOrThrow(query, "organization_id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
            int changedColumn = CursorUtil.getColumnIndexOrThrow(query, "changed");
            int visibleColumn = CursorUtil.getColumnIndexOrThrow(query, "visible");
            if (query.moveToFirst()) {
                // Arguments go in constructor order: id, organization id, name, changed, visible.
                // For example, a row with visible 0 gives false.
                workplaceTemplateEntity = new WorkplaceTemplateEntity(query.getLong(idColumn), query.isNull(organizationIdColumn) ? null : query.getString(organizationIdColumn), query.isNull(nameColumn) ? null : query.getString(nameColumn), query.getLong(changedColumn), query.getInt(visibleColumn) != 0);
            } else {
                workplaceTemplateEntity = null;
            }
            return workplaceTemplateEntity;
        } finally {
            query.close();
            this.statement.release();
        }
    }
}
