/*
 * Loads the notifications as soon as the model is created and turns each one into a list item. The
 * items are exposed as LiveData, alongside a generic events stream and the inherited errorMessage.
 * notifications and itemList are shared state that the task classes read and rewrite.
 * ReadAllNotificationsTask clears and refills itemList and reposts items. MarkNotificationReadTask
 * updates one entry and then posts to events.
 */
package app.notifications

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import app.net.result.ApiCallException
import app.notification.NotificationsItemModel
import app.repository.NotificationRepository
import app.repository.ReadNotificationsRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.rest.bean.notifications.Notification
import kotlinx.coroutines.launch

class NotificationsListViewModel constructor(
    context: Context,
    val userContext: UserContext,
    val readNotificationsRepository: ReadNotificationsRepository,
    val notificationRepository: NotificationRepository
) : BaseViewModel() {

    /**
     * Null until the first load succeeds, and it stays null after a failed load, so reading all is
     * then a no-op.
     */
    var notifications: List<Notification>? = null
    val items = MutableLiveData<List<ListItem>>(listOf())
    val itemsExposed: LiveData<List<ListItem>> get() = items

    val events = MutableLiveData<Event<Any>>()
    val eventsExposed: LiveData<Event<Any>> get() = events
    /**
     * Backing list posted to items. The same instance is reposted after each change, so observers
     * hold a reference to this one mutable list.
     */
    val itemList = ArrayList<ListItem>()

    init {
        // Loading starts as soon as the model is created; an ApiCallException goes to errorMessage
        // and leaves the list empty.
        viewModelScope.launch {
            try {
                notifications = notificationRepository.loadNotificationsList()
                itemList.addAll(notifications!!.map { NotificationsItemModel(it) })
                items.postValue(itemList)
            } catch (e: ApiCallException) {
                // Assumes every ApiCallException carries a message; a null one throws.
                errorMessage.postValue(Event(e.message!!))
            }
        }
    }

    /**
     * Runs the read-all task in viewModelScope, so it is cancelled together with the model.
     */
    fun readAllNotifications() {
        viewModelScope.launch { ReadAllNotificationsTask(this@NotificationsListViewModel).execute() }
    }
}
