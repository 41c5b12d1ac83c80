package app.notifications

import app.base.Event
import com.melrinia.cashdesk.android.rest.bean.notifications.Notification
import org.spongycastle.asn1.cmc.a_2

class MarkNotificationReadTask(
    private val notification: Notification,
    private val viewModel: NotificationsListViewModel
) {
    suspend fun execute() {
        // Already-read notifications send no request and post no event.
        if (notification.isRead) return
        // The notification id must be non-null and fit an Int.
        viewModel.readNotificationsRepository.putNotification(notification.id!!.toInt(), a_2.c(viewModel.userContext))
        // Marked read only after the put returns, so a throwing put leaves it unread.
        notification.isRead = true
        viewModel.events.postValue(Event(Any()))
    }
}
