package app.db.dao;

/**
 * Read flags are kept per user. The same notification id can be marked read for one user and still
 * be unread for another.
 */
@androidx.room.Dao
public interface ReadNotificationDao {

    /**
     * Получение признака прочитанности сообщения по его id
     */
    @org.jetbrains.annotations.Nullable
    @androidx.room.Query("SELECT * FROM read_notifications_table WHERE notification_id = :notificationId AND user_id = :userId")
    java.lang.Object findReadNotification(int notificationId, long userId, @org.jetbrains.annotations.NotNull
    FindReadNotificationContinuation continuation);

    /**
     * Сохранение признака прочитанности сообщения
     */
    @org.jetbrains.annotations.Nullable
    @androidx.room.Insert
    java.lang.Object insertReadNotification(@org.jetbrains.annotations.NotNull
    com.melrinia.cashdesk.android.db.entity.ReadNotificationEntity readNotificationEntity, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    /**
     * Получение всех записей признаков прочитанности сообщений
     */
    @org.jetbrains.annotations.Nullable
    @androidx.room.Query("SELECT * FROM read_notifications_table")
    java.lang.Object getAllReadNotifications(@org.jetbrains.annotations.NotNull
    AllReadNotificationsContinuation continuation);
}
