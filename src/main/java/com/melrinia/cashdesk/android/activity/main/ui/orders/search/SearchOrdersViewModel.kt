/*
 * Holds the list of found orders and an error-message event for the order search screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem

import com.melrinia.cashdesk.android.context.UserContext

import app.repository.OnlineOrdersRepository

class SearchOrdersViewModel(
    val userContext: UserContext ,
    val onlineOrdersRepository: OnlineOrdersRepository
) : BaseViewModel() {

    /**
     * Starts as an empty list, so observers get a non-null value before any search has run.
     */
    val ordersList =
        MutableLiveData<List<ListItem>>(listOf())
    val orders: LiveData<List<ListItem>> get() = ordersList

    val errorEvent = MutableLiveData<Event<String>>()
}
