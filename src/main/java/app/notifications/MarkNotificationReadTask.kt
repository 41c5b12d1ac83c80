/*
 * Marks one notification as read. It skips one that is already read; otherwise it stores it in the
 * read repository under the current user id, sets its flag and posts an event so observers
 * refresh.
 */
package app.notifications

import app.base.Event
import com.melrinia.cashdesk.android.rest.bean.notifications.Notification

class MarkNotificationReadTask(
    private val notification: Notification,
    private val viewModel: NotificationsListViewModel
) {
    suspend fun execute() {
        if (notification.isRead) return
        viewModel.readNotificationsRepository.putNotification(notification.id!!.toInt(), viewModel.userContext.userId!!)
        notification.isRead = true
        viewModel.events.postValue(Event(Any()))
    }
}
