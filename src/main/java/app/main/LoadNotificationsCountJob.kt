/*
 * Counts notifications not yet read and publishes that count as an Event on errorCodes.
 */
package app.main

import app.base.Event

suspend fun MainViewModel.loadNotificationsCount() {
    val data = notificationRepository.loadNotificationsList()

    val unreadNotificationsCount = data.filter { !it.isRead }.size
    errorCodes.value = Event(unreadNotificationsCount)
}
