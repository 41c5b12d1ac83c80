/*
 * Marks every unread notification of the owning view model as read, storing each in the read
 * repository for the current user. It then rebuilds the owner's item list and posts both the items
 * and an event. It returns early when the list is null or empty.
 */
package app.notifications

import app.base.Event
import app.net.result.ApiCallException
import app.notification.NotificationsItemModel

class ReadAllNotificationsTask(
    private val ownerViewModel: NotificationsListViewModel
) {
    suspend fun execute() {
        val ownerNotifications = ownerViewModel.notifications
        if (ownerNotifications == null || ownerNotifications.isEmpty()) {
            return
        }
        // Only unread entries are written to the repository; ones already read are left as they
        // are.
        for (r in ownerViewModel.notifications!!.filter { !it.isRead }) {
            ownerViewModel.readNotificationsRepository.putNotification(r.id!!.toInt(), ownerViewModel.userContext.userId!!)
            r.isRead = true
        }
        try {
        ownerViewModel.itemList.clear()
        ownerViewModel.itemList.addAll(ownerViewModel.notifications!!.map { NotificationsItemModel(it) })
        ownerViewModel.items.postValue(ownerViewModel.itemList)
        ownerViewModel.events.postValue(Event(Any()))
    } catch (e: ApiCallException) {
            ownerViewModel.errorMessage.postValue(Event(e.message!!))
        }
    }
}
