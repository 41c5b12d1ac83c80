/*
 * A list row wrapping one notification for the notification layout. Its view type is fixed at 0.
 */
package app.notification

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.rest.bean.notifications.Notification
import app.base.ListItem

data class NotificationsItemModel(
    val notification: Notification
) : ListItem {
    override val layoutId: Int = R.layout.item_layout_notification
    override val viewType: Int
        get() = 0
}
