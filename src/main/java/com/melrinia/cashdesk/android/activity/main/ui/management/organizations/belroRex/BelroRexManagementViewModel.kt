/*
 * Loads the belroRex entries of the organization given by "org_id" for the current user and shows
 * them as list rows. It also posts that organization's info as a one-shot event, once at creation
 * and again on each reload.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations.belroRex

import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import tradeitems.TradeObjectItem
import app.repository.OrganizationRepository
import utils.PurchaseOrderUtils
import kotlinx.coroutines.launch

class BelroRexManagementViewModel(
        context: Context,
        private val organizationRepository: OrganizationRepository,
        private val userContext: UserContext,
        state: SavedStateHandle
) : BaseViewModel() {

    /**
     * This value may be absent, but loadData asserts it non-null, so a missing argument throws
     * inside the loading coroutine.
     */
    private val orgId: String? = state["org_id"]

    private val _belroRex = MutableLiveData<List<ListItem>>(listOf())
    val belroRexView: LiveData<List<ListItem>> = _belroRex

    val messages = MutableLiveData<Event<String>>()
    val organizationInfo = MutableLiveData<Event<OrganizationEntity>>()

    init {
        loadData {}
    }

    fun loadData(onFinish: () -> Unit) {
        viewModelScope.launch {
            val items = mutableListOf<ListItem>()
            // Each entry becomes one row, in the order the query returns them.
            for (evneVex in organizationRepository.tradeObjectDao.getBelroRex(
                PurchaseOrderUtils.getUserId(userContext),
                orgId!!
            )) {
                items.add(
                    TradeObjectItem(
                        evneVex
                    )
                )
            }
            // The organization info is posted before the list. onFinish runs only after both posts
            // are queued.
            organizationInfo.postValue(Event(organizationRepository.getOrganizationInfo(orgId)))
            _belroRex.postValue(items)
            onFinish()
        }
    }
}
