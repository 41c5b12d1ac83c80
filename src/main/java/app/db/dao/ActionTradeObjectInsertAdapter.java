/*
 * Binds link-table entities to Room's insert statement. The SQL inserts or replaces one
 * action_trade_object row, and bind fills its two parameters from the entity.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.ActionEvneVexEntity;

public final class ActionTradeObjectInsertAdapter extends EntityInsertionAdapter<ActionEvneVexEntity> {

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `action_trade_object` (`action_id`,`trade_object_id`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ActionEvneVexEntity value) {
        // Parameter 1 is the action id and parameter 2 the trade object id, in the column order of
        // the query. A null trade object id is bound as NULL.
        statement.bindLong(1, value.getActionId());
        if (value.getEvneVexId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getEvneVexId());
        }
    }

    public ActionTradeObjectInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
