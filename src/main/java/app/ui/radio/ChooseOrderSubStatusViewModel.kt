/*
 * Loads the organization's sub-statuses for refused online orders into a bound list and keeps only
 * the clicked one marked selected. The init coroutine builds row view models whose click callbacks
 * route back into selectSubStatus. That method flips the selected flags, notifies bindings and
 * records the chosen id in selectedId, which the submit extension reads.
 */
package app.ui.radio

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import app.db.dao.OnlineOrderSubStatusDao
import app.repository.OnlineOrdersRepository

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType

import kotlinx.coroutines.launch

class ChooseOrderSubStatusViewModel(
        context: Context,
        state: SavedStateHandle,
        val userContext: UserContext,
        private val orgRepository: OnlineOrderSubStatusDao,
        val onlineOrdersRepository: OnlineOrdersRepository,
) : BaseViewModel() {

    /**
     * Null until a row is clicked; submitSubStatus force-unwraps it in its trailing callback.
     */
    var selectedId: Long? = null

    val selectedIdLiveData = MutableLiveData<Event<Long>>()

    val resultLiveData = MutableLiveData<Event<Any>>()

    val itemsLiveData = MutableLiveData<List<ChooseOrderSubStatusItemViewModel>>(arrayListOf())
    val items get() = itemsLiveData

    init {
        viewModelScope.launch {
            // Runs on viewModelScope, so the list starts empty and fills after the DAO call; only
            // REFUSED sub-statuses are kept.
            val filtered = orgRepository
                    .getByOrganizationId(userContext.requiredOrgId())
                    .filter { it.status == OnlineOrderStatusType.REFUSED }

            items.postValue(
                    filtered.map { item ->
                        ChooseOrderSubStatusItemViewModel(
                                item = item,
                                click = { itemViewModel ->
                                    selectSubStatus(null, itemViewModel)
                                },
                        )
                    }
            )
        }
    }

    // Selects the clicked sub-status and clears the selection of every other one.
    fun selectSubStatus(view: View?, listItem: ListItem?) {
        val item = listItem as ChooseOrderSubStatusItemViewModel
        // Only rows whose flag actually changes are notified, so clicking the already selected row
        // triggers no binding update, though selectedId is still reassigned.
        items.value?.forEach { it ->
            if (item.item.id == it.item.id && !it.selected) {
                it.selected = true
                // data-binding property id
                it.notifyPropertyChanged(114)
            } else if (item.item.id != it.item.id && it.selected) {

                it.selected = false
                it.notifyPropertyChanged(114)
            }
        }

        selectedId = item.item.id
    }
}
