/*
 * Maps a ReadNotificationEntity onto an insert statement, binding id, notification_id and user_id
 * in that order.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.ReadNotificationEntity;

public final class ReadNotificationInsertAdapter extends EntityInsertionAdapter<ReadNotificationEntity> {
    public ReadNotificationInsertAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity whose id is 0 is inserted with a NULL id
        // rather than 0. OR ABORT makes a constraint conflict fail the insert.
        return "INSERT OR ABORT INTO `read_notifications_table` (`id`,`notification_id`,`user_id`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement,
            final ReadNotificationEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getNotificationId());
        statement.bindLong(3, entity.getUserId());
    }
}
