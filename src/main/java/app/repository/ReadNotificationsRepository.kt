package app.repository

import app.db.dao.ReadNotificationDao
import com.melrinia.cashdesk.android.db.entity.ReadNotificationEntity

class ReadNotificationsRepository(private val dao: ReadNotificationDao) {

    /**
     * Records a notification as read, skipping duplicates. Duplicate detection relies on
     * ReadNotificationEntity equality over id and type; an empty table inserts directly without
     * comparison.
     */
    suspend fun putNotification(notificationType: Int, notificationId: Long) {
        val notifications = dao.getAllReadNotifications()
        if (notifications.isNotEmpty()) {
            val entity = ReadNotificationEntity(
                notificationId = notificationId,
                notificationType = notificationType
            )
            // Compares against every stored row, so cost grows with the table size.
            if (!notifications.contains(entity)) {
                dao.insertReadNotification(entity)
            }
        } else {
            dao.insertReadNotification(
                ReadNotificationEntity(
                    notificationId = notificationId,
                    notificationType = notificationType
                )
            )
        }
    }

}
