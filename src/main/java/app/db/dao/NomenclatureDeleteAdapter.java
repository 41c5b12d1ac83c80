/*
 * Deletes one `calretec` row per entity: Room takes the SQL from createQuery and calls bind for
 * each entity handed to it.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity;

public final class NomenclatureDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The cast throws ClassCastException for any object that is not a NomenclatureEntity.
        statement.bindLong(1, ((NomenclatureEntity) obj).getId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `calretec` WHERE `id` = ?";
    }

    public NomenclatureDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
