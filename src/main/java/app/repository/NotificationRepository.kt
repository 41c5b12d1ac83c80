package app.repository

import app.common.log.FileLogger
import app.db.dao.ReadNotificationDao
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.rest.api.NotificationApi
import com.melrinia.cashdesk.android.rest.bean.notifications.Notification

/**
 * Notifications of the current organisation from the backend; those the user has opened are
 * marked read from the local read-notifications table. Failures reach the caller as ApiCallException.
 */
class NotificationRepository(
    private val notificationApi: NotificationApi,
    private val userContext: UserContext,
    private val readNotificationDao: ReadNotificationDao,
    private val logger: FileLogger,
) {

    suspend fun loadNotificationsList(): List<Notification> {
        val notifications = ApiCallWrapper.safeApiCall { notificationApi.getNotifications(userContext.currentOrganization).await() }.getOrThrow()
        val readIds = readNotificationDao.getAllReadNotifications().map { it.notificationId.toLong() }.toSet()
        return notifications.onEach { it.isRead = it.id in readIds }
    }
}
