/*
 * Builds the list rows for the organization management screen from the organizations stored for
 * the current user. Each row carries two callbacks, and these turn taps into one-shot events that
 * observers of the two id streams consume. The list loads once at creation, and callers can reload
 * it with a completion callback.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations

import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import app.repository.OrganizationRepository
import utils.PurchaseOrderUtils
import kotlinx.coroutines.launch
import app.management.organizations.OrganizationManagementItemModel

class OrganizationsManagementViewModel(
        private val context: Context,
        private val organizationRepository: OrganizationRepository,
        private val userContext: UserContext
) : BaseViewModel() {

    private val _organizations = MutableLiveData<List<ListItem>>(listOf())
    val organizationsView: LiveData<List<ListItem>> = _organizations

    val editOrganizationId = MutableLiveData<Event<String>>()
    val selectOrganizationId = MutableLiveData<Event<String>>()

    /**
     * The first load runs at creation with no completion work.
     */
    init {
        loadData {}
    }

    /**
     * Queries the organizations in a coroutine, wraps each one in a row, posts the whole list and
     * then calls onFinish. The call comes after the post is queued, so onFinish may run before
     * observers receive the new list.
     */
    fun loadData(onFinish: () -> Unit) {
        viewModelScope.launch {
            val items = mutableListOf<ListItem>()
            for (organization in organizationRepository.organizationDao.findByUserId(
                PurchaseOrderUtils.getUserId(
                    userContext
                )
            )) {
                // Throws if no current organization is set. The edit permission is read once per
                // row at load time, so a permission change shows only after a reload.
                items.add(
                    OrganizationManagementItemModel(
                        context,
                        organization.name,
                        organization.address ?: "",
                        organization.id == userContext.currentOrganization!!,
                        userContext.hasPermission(Permission.ORGANIZATIONS_EDIT),
                        { selectOrganizationId.postValue(Event(organization.id)) },
                        { editOrganizationId.postValue(Event(organization.id)) }
                    )
                )
            }
            // Replaces the whole list, and an empty query result posts an empty list.
            _organizations.postValue(items)
            onFinish()
        }
    }
}
