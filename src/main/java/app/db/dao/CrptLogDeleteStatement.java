/*
 * Holds the reusable DELETE that purges old crpt_logs rows for one organization.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CrptLogDeleteStatement extends SharedSQLiteStatement {
    public CrptLogDeleteStatement(RoomDatabase database) {
        super(database);
    }

    // Removes an organization's entries created more than 100 days ago
    @Override
    public final String createQuery() {
        // The cutoff is in epoch milliseconds: 86400 * 100 = 8,640,000 seconds. With now =
        // 1,700,000,000 s, the bound is 1,691,360,000,000.
        return "DELETE FROM crpt_logs WHERE organization_id = ? AND created < (strftime('%s', 'now') - 86400 * 100) * 1000";
    }
}
