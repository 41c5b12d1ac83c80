/*
 * Holds the organization management list for the signed-in user. Creating the view model starts a
 * load inside viewModelScope. The load reads the user's organizations through the repository's
 * DAO, maps each one to a row model and posts the list to organizations. Row clicks come back
 * through SelectOrganizationAction and EditOrganizationAction, which post the organization id to
 * detailRequest or editRequest.
 */
package app.management.organizations

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.base.ListItem
import app.repository.OrganizationRepository
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import kotlinx.coroutines.launch

class OrganizationsManagementViewModel(
    context: Context,
    organizationRepository: OrganizationRepository,
    userContext: UserContext
) : BaseViewModel() {

    private val organizationRepository: OrganizationRepository

    private val userContext: UserContext

    private val context: Context

    private val mutableOrganizations = MutableLiveData<List<ListItem>>(listOf())

    val organizations: LiveData<List<ListItem>> = mutableOrganizations

    /**
     * Can be called again to reload. onFinish runs once the post is queued, so observers may not
     * have the new list yet.
     */
    fun loadOrganizations(onFinish: () -> Unit) {
        viewModelScope.launch {
            val items = mutableListOf<ListItem>()
            val organizationsEntities =
                organizationRepository.organizationDao.findByUserId(userContext.userId!!)
            items.addAll(organizationsEntities.map { organization ->
                OrganizationManagementItemModel(
                                context,
                                organization.name,
                                organization.address ?: "",
                                organization.id == userContext.currentOrganization!!,
                                userContext.hasPermission(Permission.ORGANIZATIONS_EDIT),
                                SelectOrganizationAction(this@OrganizationsManagementViewModel, organization),
                                EditOrganizationAction(this@OrganizationsManagementViewModel, organization))
            })
            mutableOrganizations.postValue(items)
            onFinish()
        }
    }

    val editRequest = MutableLiveData<Event<String>>()

    val detailRequest = MutableLiveData<Event<String>>()

    init {
        this.organizationRepository = organizationRepository
        this.userContext = userContext
        this.context = context
        // This runs last so that the three fields are assigned before the coroutine reads them.
        loadOrganizations(NoOpCallback)
    }
}
