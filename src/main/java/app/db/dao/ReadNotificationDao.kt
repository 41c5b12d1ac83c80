package app.db.dao

import androidx.room.Dao
import com.melrinia.cashdesk.android.db.entity.ReadNotificationEntity

/**
 * Read flags are kept per user. The same notification id can be marked read for one user and still
 * be unread for another.
 */
@Dao
interface ReadNotificationDao {
    /**
     * Получение признака прочитанности сообщения по его id
     */
    @androidx.room.Query("SELECT * FROM read_notifications_table WHERE notification_id = :notificationId AND user_id = :userId")
    suspend fun findReadNotification(notificationId: Int, userId: Long): ReadNotificationEntity?

    /**
     * Сохранение признака прочитанности сообщения
     */
    @androidx.room.Insert
    suspend fun insertReadNotification(readNotificationEntity: com.melrinia.cashdesk.android.db.entity.ReadNotificationEntity)

    /**
     * Получение всех записей признаков прочитанности сообщений
     */
    @androidx.room.Query("SELECT * FROM read_notifications_table")
    suspend fun getAllReadNotifications(): List<ReadNotificationEntity>
}
