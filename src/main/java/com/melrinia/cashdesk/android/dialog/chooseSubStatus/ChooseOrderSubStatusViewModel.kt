/*
 * Backs a dialog for choosing an online order sub-status. Loading starts from init in
 * viewModelScope. selectSubStatus keeps at most one list item checked and remembers the chosen id
 * in selectedId.
 */
package com.melrinia.cashdesk.android.dialog.chooseSubStatus

import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.OnlineOrderSubStatusEntity
import d8.SubStatusRepository
import app.repository.OnlineOrdersRepository
import app.ui.radio.ChooseOrderSubStatusItemViewModel
import kotlinx.coroutines.launch

class ChooseOrderSubStatusViewModel constructor(
    context: Context,
    state: SavedStateHandle,
    val userContext: UserContext,
    val subStatusRepository: SubStatusRepository,
    val onlineOrdersRepository: OnlineOrdersRepository
) : BaseViewModel() {

    var selectedId: Long? = null
    val selectedIdLiveData = MutableLiveData<Event<Long>>()
    val eventLiveData = MutableLiveData<Event<Any?>>()
    val subStatusesLiveData = MutableLiveData<List<ChooseOrderSubStatusItemViewModel>>(ArrayList())
    val subStatusesAlias = subStatusesLiveData

    init {
        val subStatuses = ArrayList<OnlineOrderSubStatusEntity>()
        viewModelScope.launch {
            subStatusLoader()
        }
    }

    fun selectSubStatus(view: View?, item: ListItem?) {
        // Throws if item is null or of another type.
        item as ChooseOrderSubStatusItemViewModel
        // Only items whose checked state actually changes are updated and notified. Example: with
        // ids 1, 2, 3 and 2 checked, selecting 3 checks and notifies 3, unchecks and notifies 2,
        // and leaves 1 alone.
        subStatusesLiveData.value?.forEach {
            if (item.subStatus.id == it.subStatus.id && !it.isChecked) {
                it.isChecked = true
                // Tells the bound view that this item's property has changed so it redraws.
                it.notifyPropertyChanged(90)
            } else if (item.subStatus.id != it.subStatus.id && it.isChecked) {
                it.isChecked = false
                it.notifyPropertyChanged(90)
            }
        }
        // Set even when the item was already checked, so repeated taps keep the same id.
        selectedId = item.subStatus.id
    }
}
