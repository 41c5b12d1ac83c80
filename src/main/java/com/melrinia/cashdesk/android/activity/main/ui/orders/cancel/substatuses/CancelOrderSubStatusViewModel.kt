/*
 * Prepares the choice of a cancel sub-status for one order. The order id and a JSON list of the
 * allowed sub-statuses are read from saved state while the ViewModel is built, and a failed read
 * of either stops construction. The init block then copies the parsed list into currentSubStatuses
 * inside a coroutine. LiveData fields hold the items shown in the list and one-shot boolean events
 * for the cancel result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.substatuses

import app.base.BaseViewModel
import app.base.Event
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.OnlineOrderSubStatusEntity
import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.reflect.TypeToken
import d8.SubStatusRepository
import app.repository.OnlineOrdersRepository
import f8.OnlineOrderSubStatusItem
import kotlinx.coroutines.launch
import q3.SubStatusSelection

class CancelOrderSubStatusViewModel(
    private val context: Context,
    state: SavedStateHandle,
    userContext: UserContext,
    private val subStatusRepository: SubStatusRepository,
    private val onlineOrdersRepository: OnlineOrdersRepository
) : BaseViewModel() {
    private val selectionState = SubStatusSelection()

    /**
     * A Long or Int argument both work because the value is read as Number; a missing id throws
     * IllegalStateException.
     */
    private val orderId = checkNotNull(state.get<Number>("orderId")).toLong()
    /**
     * The type is built with getParameterized because Kotlin erases the generic argument, and Gson
     * would otherwise fill the list with plain maps; a missing "statuses" key or a JSON "null"
     * both fail checkNotNull.
     */
    private val availableSubStatuses =
        checkNotNull(gson.fromJson<List<OnlineOrderSubStatusEntity>>(checkNotNull(state.get<String>("statuses")),
            TypeToken.getParameterized(List::class.java, OnlineOrderSubStatusEntity::class.java).type
        ))

    /**
     * The value is assigned only inside the coroutine launched from init, so reading it before
     * that coroutine has run throws UninitializedPropertyAccessException.
     */
    private lateinit var currentSubStatuses: List<OnlineOrderSubStatusEntity>

    /**
     * Starting with an empty list means observers never receive null before any items are set.
     */
    private val subStatusesLiveData = MutableLiveData<List<OnlineOrderSubStatusItem>>(mutableListOf())
    val subStatusesView = subStatusesLiveData

    private val updatedSubStatuses = mutableListOf<OnlineOrderSubStatusItem>()

    private val cancelResult = MutableLiveData<Event<Boolean>>()
    val cancelResultView = cancelResult

    init {
        viewModelScope.launch {
            currentSubStatuses = availableSubStatuses
        }
    }
}
