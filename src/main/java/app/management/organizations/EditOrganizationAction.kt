/*
 * The edit action for one organization row: it wraps the organization's id in an Event and posts
 * it to the view model's editRequest.
 */
package app.management.organizations

import app.base.Event
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity

class EditOrganizationAction(
    private val viewModel: OrganizationsManagementViewModel,
    private val entity: OrganizationEntity
) : (() -> Unit) {

    override fun invoke() {
        viewModel.editRequest.postValue(Event(entity.id))
    }

}
