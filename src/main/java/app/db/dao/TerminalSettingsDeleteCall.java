/*
 * Deletes terminal_settings rows for one workplace and artifact whose settings match a LIKE
 * pattern, keeping rows whose id is in the given list. The SQL is built on each call because the
 * number of placeholders depends on the list size. It is then compiled, bound and run in a
 * transaction that returns Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TerminalSettingsDeleteCall implements Callable {
    public final TerminalSettingDaoImpl dao;
    public final List ids;
    public final long workplaceId;
    public final String artifactId;
    public final String settingsPattern;

    public TerminalSettingsDeleteCall(TerminalSettingDaoImpl dao, List ids, long workplaceId, String artifactId, String settingsPattern) {
        this.dao = dao;
        this.ids = ids;
        this.workplaceId = workplaceId;
        this.artifactId = artifactId;
        this.settingsPattern = settingsPattern;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("DELETE FROM terminal_settings WHERE workplaceId = ");
        newStringBuilder.append("?");
        newStringBuilder.append(" AND artifact_id = ");
        newStringBuilder.append("?");
        newStringBuilder.append(" AND settings LIKE ");
        newStringBuilder.append("?");
        newStringBuilder.append(" AND id NOT IN (");
        List list = this.ids;
        // Adds one placeholder per id, comma separated: ids [5, 9] give NOT IN (?,?), and an empty
        // list gives NOT IN ().
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        SupportSQLiteStatement compileStatement = this.dao.__db.compileStatement(newStringBuilder.toString());
        compileStatement.bindLong(1, this.workplaceId);
        String str = this.artifactId;
        // A null artifactId binds NULL, and artifact_id = NULL is never true in SQL, so no row is
        // deleted in that case.
        if (str == null) {
            compileStatement.bindNull(2);
        } else {
            compileStatement.bindString(2, str);
        }
        String str2 = this.settingsPattern;
        if (str2 == null) {
            compileStatement.bindNull(3);
        } else {
            compileStatement.bindString(3, str2);
        }
        Iterator it = list.iterator();
        // Ids start at index 4 because indexes 1 to 3 hold workplaceId, artifactId and
        // settingsPattern; with ids [5, 9], 5 binds at 4 and 9 at 5.
        int i2 = 4;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Long l = (Long) it.next();
            // A null id binds NULL; under SQL rules, NOT IN then yields NULL for every id not
            // otherwise listed, so those rows are kept.
            if (l == null) {
                compileStatement.bindNull(i2);
            } else {
                compileStatement.bindLong(i2, l.longValue());
            }
            i2++;
        }
        TerminalSettingDaoImpl terminalSettingDaoImpl = this.dao;
        RoomDatabase roomDatabase = terminalSettingDaoImpl.__db;
        roomDatabase.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            terminalSettingDaoImpl.__db.endTransaction();
        }
    }
}
