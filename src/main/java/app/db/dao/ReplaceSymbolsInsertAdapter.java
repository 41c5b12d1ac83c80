/*
 * Insertion adapter that writes a `ReplaceSymbolsEntity` as one `replace_symbols` row, replacing a
 * row that conflicts on a unique constraint.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.ReplaceSymbolsEntity;

public final class ReplaceSymbolsInsertAdapter extends EntityInsertionAdapter {
    public ReplaceSymbolsInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `replace_symbols` (`symbol`) VALUES (?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entityObj) {
        ReplaceSymbolsEntity entity = (ReplaceSymbolsEntity) entityObj;
        if (entity.getSymbol() == null) {
            statement.bindNull(1);
            return;
        }
        statement.bindString(1, entity.getSymbol());
    }
}
