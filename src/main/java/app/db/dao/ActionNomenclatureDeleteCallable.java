/*
 * Deletes every action_nomenclature row whose action_id is in a given list, using one statement
 * and one transaction. The SQL is built with one placeholder per id, and the ids are bound in list
 * order before the delete runs.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ActionNomenclatureDeleteCallable implements Callable<Unit> {
    public final ActionNomenclatureDao_Impl dao;
    /**
     * A raw list whose elements are cast to Long when bound, so any other element type throws
     * ClassCastException in call().
     */
    public final List ids;

    @Override
    public Unit call() throws Exception {
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("DELETE FROM action_nomenclature WHERE action_id IN (");
        List idList = this.ids;
        // Adds one "?" per id, separated by commas: three ids give "IN (?,?,?)". The count must
        // equal the number of binds below.
        StringUtil.appendPlaceholders(stringBuilder, idList.size());
        stringBuilder.append(")");
        SupportSQLiteStatement statement = this.dao.database.compileStatement(stringBuilder.toString());
        // SQLite argument positions start at 1, so the first id binds at position 1 and the last
        // at ids.size().
        int argIndex = 1;
        Iterator iterator = idList.iterator();
        while (iterator.hasNext()) {
            Long id = (Long) iterator.next();
            // A null element binds SQL NULL. NULL never equals action_id, so that entry deletes
            // nothing.
            if (id == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindLong(argIndex, id);
            }
            argIndex++;
        }
        RoomDatabase database = this.dao.database;
        // The statement is compiled and bound outside the transaction; only the execution is
        // wrapped.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so ending the
            // transaction here rolls the delete back.
            database.endTransaction();
        }

    }

    public ActionNomenclatureDeleteCallable(ActionNomenclatureDao_Impl dao, List ids) {
        this.dao = dao;
        this.ids = ids;
    }
}
