/*
 * The detail action for one organization row: it wraps the organization's id in an Event and posts
 * it to the view model's detailRequest.
 */
package app.management.organizations

import app.base.Event
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity

class SelectOrganizationAction(
    private val viewModel: OrganizationsManagementViewModel,
    private val entity: OrganizationEntity
) : (() -> Unit) {

    override fun invoke() {
        viewModel.detailRequest.postValue(Event(entity.id))
    }

}
