/*
 * Removes every action_trade_object row whose action_id is in the given list, as the body of the
 * DAO's delete call. It builds an IN clause with one placeholder per id and binds the ids in list
 * order. It runs the statement in its own transaction on the DAO's database and returns Unit to
 * the coroutine call.
 */
package app.db.dao;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Коллбек для удаления записей action_trade_object по списку ID акций.
 * */
public final class ActionTradeObjectDeleteCallable implements Callable {
    public final ActionTradeObjectDaoImpl dao;
    public final List ids;

    public ActionTradeObjectDeleteCallable(
            ActionTradeObjectDaoImpl dao, List ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public Unit call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM action_trade_object WHERE action_id IN (");
        // Three ids give "IN (?,?,?)", and an empty list gives "IN ()".
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        SupportSQLiteStatement _stmt = dao.__db.compileStatement(_sql);
        // SQLite parameters start at 1, so the first id binds to index 1.
        int _argIndex = 1;
        Iterator iterator = ids.iterator();

        while (iterator.hasNext()) {
            Long actionId = (Long) iterator.next();
            // A null element binds NULL, which never matches with = in SQL, so it removes no row.
            if (actionId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, actionId);
            }

            ++_argIndex;
        }

        // The delete is kept only if setTransactionSuccessful runs before endTransaction. An
        // exception from executeUpdateDelete skips that call, and the change is undone.
        dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
