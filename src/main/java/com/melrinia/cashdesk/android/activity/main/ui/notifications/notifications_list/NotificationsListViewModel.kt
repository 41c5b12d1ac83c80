/*
 * Loads notifications once, when the view model is created, inside viewModelScope. Each loaded
 * notification is wrapped in a NotificationItem and appended to cachedItems, and that list is then
 * posted to notificationItems. A RepositoryException is caught, and its message is posted as an
 * Event to the errors LiveData inherited from BaseViewModel.
 */
package com.melrinia.cashdesk.android.activity.main.ui.notifications.notifications_list

import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.rest.bean.notifications.Notification
import e9.NotificationsDataSource
import e9.NotificationsRepository
import f9.RepositoryException
import j3.NotificationItem
import kotlinx.coroutines.launch

class NotificationsListViewModel
internal constructor(
    context: Context,
    val userContext: UserContext,
    val repository: NotificationsDataSource,
    val notificationsRepository: NotificationsRepository
) : BaseViewModel() {

    var notifications: List<Notification>? = null

    val notificationItems = MutableLiveData(listOf<ListItem>())
    // This is the same LiveData instance as notificationItems, so observing either one sees the
    // same posts.
    val visibleItems: MutableLiveData<List<ListItem>> = notificationItems

    val errorEvent = MutableLiveData<Event<Any>>()
    val errorEvents: MutableLiveData<Event<Any>> = errorEvent

    // The posted value is this ArrayList itself, not a snapshot, so any later change to
    // cachedItems also changes the list that observers already hold.
    val cachedItems = ArrayList<ListItem>()

    init {
        viewModelScope.launch {
            try {
                notifications = notificationsRepository.loadNotifications()
                val newItems = notifications!!.map { NotificationItem(it) }
                cachedItems.addAll(newItems)
                notificationItems.postValue(cachedItems)
            } catch (e: RepositoryException) {
                errors.postValue(Event(e.message!!))
            }
        }
    }
}
