/*
 * Deletes the rows for one organization using a prepared statement that the DAO shares. The
 * organization id, or SQL NULL, is bound to the first parameter, the statement runs inside a
 * transaction and is then handed back to the DAO.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class ScannerSettingDeleteQuery implements Callable {
    public final DisplaySettingDaoImpl dao;
    public final String organizationId;

    public ScannerSettingDeleteQuery(DisplaySettingDaoImpl displaySettingDaoImpl, String organizationId) {
        this.dao = displaySettingDaoImpl;
        this.organizationId = organizationId;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase roomDatabase;
        // The acquired statement must be released in the finally block below, so it goes back to
        // the DAO even if the delete throws.
        SupportSQLiteStatement statement = this.dao.deleteByOrganizationStatement.acquire();
        // A null id is bound through bindNull, and bindString is used only for a non-null value.
        if (this.organizationId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, this.organizationId);
        }
        roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            // The transaction is ended, and rolled back if the delete failed, before the statement
            // is released for reuse.
            roomDatabase.endTransaction();
            this.dao.deleteByOrganizationStatement.release(statement);
        }
    }
}
