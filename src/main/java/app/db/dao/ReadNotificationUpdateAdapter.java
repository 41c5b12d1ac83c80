/*
 * Maps a ReadNotificationEntity onto an update that rewrites all three columns of the row whose id
 * matches the entity's id.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.ReadNotificationEntity;

public final class ReadNotificationUpdateAdapter extends EntityDeletionOrUpdateAdapter<ReadNotificationEntity> {
    public ReadNotificationUpdateAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `read_notifications_table` SET `id` = ?,`notification_id` = ?,`user_id` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement,
            final ReadNotificationEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getNotificationId());
        statement.bindLong(3, entity.getUserId());
        // Index 4 repeats the id for the WHERE clause, so this update cannot change a row's id. OR
        // ABORT fails the update on a constraint conflict.
        statement.bindLong(4, entity.getId());
    }
}
