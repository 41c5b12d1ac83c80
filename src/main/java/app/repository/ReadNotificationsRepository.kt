package app.repository

import app.db.dao.ReadNotificationDao
import com.melrinia.cashdesk.android.db.entity.ReadNotificationEntity

class ReadNotificationsRepository(private val dao: ReadNotificationDao) {

    /**
     * Records a notification as read, skipping duplicates. A duplicate is a stored row with the
     * same notification id and user; an empty table inserts directly without comparison.
     */
    suspend fun putNotification(notificationId: Int, userId: Long) {
        val notifications = dao.getAllReadNotifications()
        if (notifications.isNotEmpty()) {
            val entity = ReadNotificationEntity(
                notificationId = notificationId,
                userId = userId
            )
            // Compares against every stored row, so cost grows with the table size.
            if (notifications.none { it.notificationId == notificationId && it.userId == userId }) {
                dao.insertReadNotification(entity)
            }
        } else {
            dao.insertReadNotification(
                ReadNotificationEntity(
                    notificationId = notificationId,
                    userId = userId
                )
            )
        }
    }

}
