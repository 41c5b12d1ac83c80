package app.main

import app.menu.MainDrawerAdapter
import com.melrinia.cashdesk.android.activity.main.MainActivity

/**
 * Counts unread notifications and writes the count onto the menu item with id 4.
 */
suspend fun MainActivity.loadUnreadCount() {
    try {
        val data = notificationRepository.loadNotificationsList()
        val unreadNotificationsCount = data.filter { !it.isRead }.size

        // 4 is the id of the notifications menu item
        menuModels.find { it.id == 4L }
            ?.unreadNotificationsText = unreadNotificationsCount.toString()

        (binding.expandableList.expandableListAdapter as MainDrawerAdapter).notifyDataSetChanged()
    } catch (e: Exception) {
        // a failed load leaves the counter unchanged
    }
}
